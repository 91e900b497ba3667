/*
 * Supplies Koin with a LoginEventUseCase built on the AnalyticsRepo resolved from the requesting
 * scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.LoginEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object LoginEventUseCaseDefinition : Function2<Scope, DefinitionParameters, LoginEventUseCase> {
    /**
     * The definition parameters are ignored, and resolution fails if no AnalyticsRepo definition
     * is reachable here.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginEventUseCase =
        LoginEventUseCase(scope.get<AnalyticsRepo>())
}
