/*
 * Supplies Koin with a ShouldShowConsentBannerUseCase whose single dependency, a OneTrustRepo, is
 * looked up in the requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.onetrust.ShouldShowConsentBannerUseCase
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

internal object ShouldShowConsentBannerUseCaseDefinition : Function2<Scope, DefinitionParameters, ShouldShowConsentBannerUseCase> {
    /**
     * The definition parameters are ignored, and resolution fails when no OneTrustRepo definition
     * is reachable from this scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ShouldShowConsentBannerUseCase =
        ShouldShowConsentBannerUseCase(scope.get<OneTrustRepo>())
}
