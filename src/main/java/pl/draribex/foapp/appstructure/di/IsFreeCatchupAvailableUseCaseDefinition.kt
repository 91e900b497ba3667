/*
 * Tells Koin how to build IsFreeCatchupAvailableUseCase from two resolved dependencies: the
 * IxdaDorRepo and a DevLogger.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.player.IsFreeCatchupAvailableUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object IsFreeCatchupAvailableUseCaseDefinition : Function2<Scope, DefinitionParameters,
    IsFreeCatchupAvailableUseCase> {
  override fun invoke(scope: Scope, it: DefinitionParameters): IsFreeCatchupAvailableUseCase {
    // Both lookups must succeed. The repo is resolved first and then the logger, matching the
    // constructor's parameter order.
    return IsFreeCatchupAvailableUseCase(
        scope.get<IxdaDorRepo>(),
        scope.get<DevLogger>(),
    )
  }
}
