/*
 * Builds GetSettingsUseCase for Koin from a TrackSupportedLanguagesUseCase and a SettingsRepo.
 * Resolving it also resolves the language use case's own dependencies, and any missing binding
 * throws.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.settings.GetSettingsUseCase
import pl.draribex.foapp.domain.repo.SettingsRepo

internal object GetSettingsUseCaseDefinition :
    Function2<Scope, DefinitionParameters, GetSettingsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetSettingsUseCase(
            scope.get<TrackSupportedLanguagesUseCase>(),
            scope.get<SettingsRepo>(),
        )
}
