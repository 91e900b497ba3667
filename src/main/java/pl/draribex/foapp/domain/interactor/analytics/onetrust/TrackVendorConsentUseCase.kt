/*
 * Exposes OneTrustRepo's Boolean stream saying whether the given vendor is allowed. Each
 * subscriber gets whatever the repository emits, with no filtering here.
 */
package pl.draribex.foapp.domain.interactor.analytics.onetrust

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustVendor
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

class TrackVendorConsentUseCase(private val repo: OneTrustRepo) {
    operator fun invoke(v: OneTrustVendor): Observable<Boolean> {
        return repo.trackIsVendorAllowed(v)
    }
}
