/*
 * Supplies Koin with a ReportShowSignUpFormEventUseCase whose single dependency, an AnalyticsRepo,
 * is looked up in the requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowSignUpFormEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object ReportShowSignUpFormEventUseCaseDefinition : Function2<Scope, DefinitionParameters, ReportShowSignUpFormEventUseCase> {
    /**
     * The definition parameters are ignored, and resolution fails when no AnalyticsRepo definition
     * is reachable from this scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ReportShowSignUpFormEventUseCase =
        ReportShowSignUpFormEventUseCase(scope.get<AnalyticsRepo>())
}
