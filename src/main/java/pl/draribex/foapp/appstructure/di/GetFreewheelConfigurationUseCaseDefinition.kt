/*
 * Builds a GetFreewheelConfigurationUseCase for Koin from two dependencies looked up in the
 * provided scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.interactor.ixdador.ads.GetFreewheelConfigurationUseCase

internal object GetFreewheelConfigurationUseCaseDefinition : Function2<Scope, DefinitionParameters, GetFreewheelConfigurationUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFreewheelConfigurationUseCase {
        // The two lookups run left to right, and Koin throws if either type has no definition.
        return GetFreewheelConfigurationUseCase(scope.get(), scope.get())
    }
}
