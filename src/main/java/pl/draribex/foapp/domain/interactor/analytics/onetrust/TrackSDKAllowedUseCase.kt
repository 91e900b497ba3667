/*
 * Exposes OneTrustRepo's Boolean stream saying whether the given SDK id is allowed. Callers can
 * observe consent for that SDK instead of reading it once.
 */
package pl.draribex.foapp.domain.interactor.analytics.onetrust

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustSdkId
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

class TrackSDKAllowedUseCase(private val repo: OneTrustRepo) {
    operator fun invoke(sdkId: OneTrustSdkId): Observable<Boolean> {
        return repo.trackIsSkdIdAllowed(sdkId)
    }
}
