/*
 * Koin definition that builds a fresh AnalyticsRepo with no dependencies, ignoring both the scope
 * and the definition parameters it receives.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object AnalyticsRepoDefinition : (Scope, DefinitionParameters) -> AnalyticsRepo {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnalyticsRepo =
        AnalyticsRepo()
}
