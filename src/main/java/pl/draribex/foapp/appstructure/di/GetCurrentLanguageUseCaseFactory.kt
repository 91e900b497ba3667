/*
 * Builds a GetCurrentLanguageUseCase for the Koin container, resolving its single dependency from
 * the requesting scope and ignoring any definition parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.GetCurrentLanguageUseCase

internal object GetCurrentLanguageUseCaseFactory :
  (Scope, DefinitionParameters) -> GetCurrentLanguageUseCase {
  override fun invoke(scope: Scope, it: DefinitionParameters) =
    GetCurrentLanguageUseCase(scope.get())
}
