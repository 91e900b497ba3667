/*
 * Koin definition that assembles the iPresso analytics delegate from six scope-resolved
 * collaborators and returns it typed as AnalyticsDelegate.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.ipresso.IpressoDelegateImpl
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate

internal object IpressoAnalyticsDelegateDefinition :
    (Scope, DefinitionParameters) -> AnalyticsDelegate {
    /**
     * Each named argument is resolved by Koin from its declared parameter type, so every one of
     * these six types needs a registration in the graph.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnalyticsDelegate =
        IpressoDelegateImpl(
            ipressoService = scope.get(),
            contactDao = scope.get(),
            ipressoRepo = scope.get(),
            trackCurrentProfile = scope.get(),
            getSubscriberDetail = scope.get(),
            parametersProvider = scope.get()
        )
}
