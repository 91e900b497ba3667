/*
 * Answers consent questions: whether to show the banner or the preferences center, and whether a
 * vendor, SDK id, category or purpose is allowed. Vendors and SDK ids can also be tracked as
 * Boolean streams, and the consent string is returned as text.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.analytics.onetrust.ConsentCategory
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustPurpose
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustSdkId
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustVendor

interface OneTrustRepo {
    fun shouldShowBanner(): Boolean
    fun shouldShowPreferencesCenter(): Boolean

    fun trackIsVendorAllowed(vendor: OneTrustVendor): Observable<Boolean>
    fun trackIsSkdIdAllowed(sdkId: OneTrustSdkId): Observable<Boolean>
    fun isSdkIdAllowed(sdkId: OneTrustSdkId): Boolean
    fun isCategoryAllowed(consentCategory: ConsentCategory): Boolean
    fun isPurposeAllowed(purpose: OneTrustPurpose): Boolean
    fun getGdprConsent(): String
}
