/*
 * Builds a TrackGemiusInfoUseCase for Koin from a single dependency found in the scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.analytics.gemius.TrackGemiusInfoUseCase

internal object TrackGemiusInfoUseCaseDefinition : Function2<Scope, DefinitionParameters, TrackGemiusInfoUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackGemiusInfoUseCase {
        // The requested type is inferred from the constructor parameter, so no explicit type
        // argument is needed.
        return TrackGemiusInfoUseCase(scope.get())
    }
}
