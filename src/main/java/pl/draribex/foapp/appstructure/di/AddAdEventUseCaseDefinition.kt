package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.ads.AddAdEventUseCase
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

/**
 * Takes AnalyticsRepo, not IxdaDorRepo, so ad events need the analytics binding registered in
 * the resolving scope.
 */
internal object AddAdEventUseCaseDefinition : Function2<Scope, DefinitionParameters, AddAdEventUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AddAdEventUseCase {
        return AddAdEventUseCase(
            scope.get<AnalyticsRepo>()
        )
    }
}
