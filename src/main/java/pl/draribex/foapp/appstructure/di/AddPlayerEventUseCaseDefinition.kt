/*
 * Supplies Koin with an AddPlayerEventUseCase built around the AnalyticsRepo found in the
 * requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object AddPlayerEventUseCaseDefinition : Function2<Scope, DefinitionParameters, AddPlayerEventUseCase> {
    /**
     * The definition parameters are ignored, and resolution fails if no AnalyticsRepo definition
     * is reachable from this scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): AddPlayerEventUseCase =
        AddPlayerEventUseCase(scope.get<AnalyticsRepo>())
}
