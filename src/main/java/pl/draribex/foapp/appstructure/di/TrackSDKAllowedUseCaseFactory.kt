/*
 * Builds TrackSDKAllowedUseCase for Koin, resolving its single dependency from the scope;
 * resolution fails if that dependency type is not registered.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.onetrust.TrackSDKAllowedUseCase

internal object TrackSDKAllowedUseCaseFactory : (Scope, DefinitionParameters) -> TrackSDKAllowedUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        TrackSDKAllowedUseCase(scope.get())
}
