package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.analytics.RefreshIpressoAnalyticsCredentialsUseCase
import pl.draribex.foapp.domain.repo.analytics.IpressoRepo

/**
 * Needs IpressoRepo rather than AnalyticsRepo or IxdaDorRepo, so that binding must exist in the
 * resolving scope.
 */
internal object RefreshIpressoAnalyticsCredentialsUseCaseDefinition : Function2<Scope, DefinitionParameters, RefreshIpressoAnalyticsCredentialsUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RefreshIpressoAnalyticsCredentialsUseCase {
        return RefreshIpressoAnalyticsCredentialsUseCase(
            scope.get<IpressoRepo>()
        )
    }
}
