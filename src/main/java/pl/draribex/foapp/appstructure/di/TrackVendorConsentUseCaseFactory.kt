/*
 * Builds TrackVendorConsentUseCase for Koin; its one constructor argument comes from scope.get()
 * by type inference, while definition parameters are unused.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.onetrust.TrackVendorConsentUseCase

internal object TrackVendorConsentUseCaseFactory : (Scope, DefinitionParameters) -> TrackVendorConsentUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters) =
        TrackVendorConsentUseCase(scope.get())
}
