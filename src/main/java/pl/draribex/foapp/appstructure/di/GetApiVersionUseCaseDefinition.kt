/*
 * Registers with Koin how to build a GetApiVersionUseCase, passing it the IxdaDorRepo that the
 * requesting scope resolves.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiVersionUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object GetApiVersionUseCaseDefinition : Function2<Scope, DefinitionParameters, GetApiVersionUseCase> {
  override fun invoke(scope: Scope, it: DefinitionParameters): GetApiVersionUseCase {
    // The repo is looked up on every call, so the scope's binding decides which instance is
    // passed.
    return GetApiVersionUseCase(scope.get<IxdaDorRepo>())
  }
}
