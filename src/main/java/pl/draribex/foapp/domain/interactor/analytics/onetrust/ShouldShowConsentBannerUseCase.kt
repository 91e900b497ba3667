/*
 * Asks OneTrustRepo whether the consent banner should be shown, with no extra logic here.
 */
package pl.draribex.foapp.domain.interactor.analytics.onetrust

import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

class ShouldShowConsentBannerUseCase(private val repo: OneTrustRepo) {
    operator fun invoke(): Boolean = repo.shouldShowBanner()
}
