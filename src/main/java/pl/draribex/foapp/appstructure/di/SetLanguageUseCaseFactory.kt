/*
 * Builds a SetLanguageUseCase for Koin from six scope lookups, ignoring definition parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLanguageUseCase

internal object SetLanguageUseCaseFactory : (Scope, DefinitionParameters) -> SetLanguageUseCase {
  /**
   * Each get() infers its type from the matching constructor parameter, so all six of those types
   * must be registered in the scope.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) =
    SetLanguageUseCase(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
    )
}
