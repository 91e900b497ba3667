/*
 * Builds a GetCurrentProfileUidUseCase for Koin; its one constructor argument is resolved from the
 * scope by the parameter's inferred type.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.profile.GetCurrentProfileUidUseCase

internal object GetCurrentProfileUidUseCaseFactory :
  (Scope, DefinitionParameters) -> GetCurrentProfileUidUseCase {
  override fun invoke(scope: Scope, it: DefinitionParameters) =
    GetCurrentProfileUidUseCase(
      scope.get(),
    )
}
