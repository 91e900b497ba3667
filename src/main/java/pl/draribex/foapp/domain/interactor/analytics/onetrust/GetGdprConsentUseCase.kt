/*
 * Returns the stored GDPR consent string from OneTrustRepo unchanged.
 */
package pl.draribex.foapp.domain.interactor.analytics.onetrust

import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

class GetGdprConsentUseCase(private val repo: OneTrustRepo) {
    operator fun invoke(): String = repo.getGdprConsent()
}
