/*
 * Builds a TrackSupportedLanguagesUseCase from a Koin scope as a Function2, resolving its
 * repository and subscriber-tracking use case and ignoring the passed parameters.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

internal object TrackSupportedLanguagesUseCaseDefinition : Function2<Scope,
    DefinitionParameters, TrackSupportedLanguagesUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackSupportedLanguagesUseCase {
        // The leading false is a fixed constructor argument and never comes from parameters, so
        // every instance built here gets the same value.
        return TrackSupportedLanguagesUseCase(false, scope.get<LanguageRepo>(), scope.get<TrackSubscriberDetailUseCase>())
    }
}
