/*
 * Builds GetSettingsDetailsUseCase for Koin from the SettingsRepo and DocumentRepo bindings,
 * passed positionally. A missing binding for either one throws.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.settings.GetSettingsDetailsUseCase
import pl.draribex.foapp.domain.repo.DocumentRepo
import pl.draribex.foapp.domain.repo.SettingsRepo

internal object GetSettingsDetailsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetSettingsDetailsUseCase> {
    /**
     * Arguments resolve left to right, so a missing SettingsRepo fails before DocumentRepo is
     * looked up.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetSettingsDetailsUseCase(
            scope.get<SettingsRepo>(),
            scope.get<DocumentRepo>(),
        )
}
