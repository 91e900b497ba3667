/*
 * Supplies Koin with a ReportShowAppViewUseCase whose single dependency, an AnalyticsRepo, is
 * looked up in the requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

internal object ReportShowAppViewUseCaseDefinition : Function2<Scope, DefinitionParameters, ReportShowAppViewUseCase> {
    /**
     * The definition parameters are ignored, and resolution fails when no AnalyticsRepo definition
     * is reachable here.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ReportShowAppViewUseCase =
        ReportShowAppViewUseCase(scope.get<AnalyticsRepo>())
}
