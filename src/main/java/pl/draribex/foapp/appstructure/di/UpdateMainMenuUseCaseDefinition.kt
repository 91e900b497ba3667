/*
 * Provides an UpdateMainMenuUseCase to Koin, built on the MainMenuRepo resolved from the scope.
 * Parameters supplied at lookup are not read.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.repo.MainMenuRepo

internal object UpdateMainMenuUseCaseDefinition : Function2<Scope, DefinitionParameters, UpdateMainMenuUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateMainMenuUseCase = UpdateMainMenuUseCase(
        scope.get<MainMenuRepo>(),
    )
}
