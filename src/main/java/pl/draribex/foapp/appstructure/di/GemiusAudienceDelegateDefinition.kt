/*
 * Koin definition that builds the Gemius audience delegate and returns it as the shared
 * AnalyticsDelegate interface, like the other analytics delegate definitions.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.gemius.GemiusAudienceDelegate
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate

internal object GemiusAudienceDelegateDefinition :
    (Scope, DefinitionParameters) -> AnalyticsDelegate {
    /**
     * Both arguments resolve from the scope by the parameter types the constructor declares; the
     * definition parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnalyticsDelegate =
        GemiusAudienceDelegate(
            context = scope.get(),
            getGemiusInfo = scope.get()
        )
}
