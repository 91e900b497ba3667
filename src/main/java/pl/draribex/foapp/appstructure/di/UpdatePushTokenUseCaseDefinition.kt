/*
 * Supplies Koin with an UpdatePushTokenUseCase built on the AnalyticsRepo resolved from the
 * requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object UpdatePushTokenUseCaseDefinition : Function2<Scope, DefinitionParameters, UpdatePushTokenUseCase> {
    /**
     * The definition parameters are ignored, and resolution fails if no AnalyticsRepo definition
     * is reachable from this scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UpdatePushTokenUseCase =
        UpdatePushTokenUseCase(scope.get<AnalyticsRepo>())
}
