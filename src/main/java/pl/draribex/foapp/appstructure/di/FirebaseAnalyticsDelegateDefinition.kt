/*
 * Koin definition that builds the Firebase-backed analytics delegate and exposes it only as the
 * AnalyticsDelegate interface.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.google.FirebaseAnalyticsDelegateImpl
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate

internal object FirebaseAnalyticsDelegateDefinition :
    (Scope, DefinitionParameters) -> AnalyticsDelegate {
    /**
     * Each scope.get() infers its type from the constructor parameter, so context, parameters
     * provider and tenant DAO must all be resolvable or creation fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnalyticsDelegate =
        FirebaseAnalyticsDelegateImpl(
            context = scope.get(),
            parametersProvider = scope.get(),
            tenantDao = scope.get()
        )
}
