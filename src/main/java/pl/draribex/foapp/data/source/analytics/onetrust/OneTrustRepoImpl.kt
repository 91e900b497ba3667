/*
 * Wraps the OneTrust headless SDK to answer consent checks for categories, purposes, SDK ids and
 * vendors, and reads the stored IAB TCF consent string from default shared preferences. Every
 * yes/no check first requires non-empty domain info, domain group data and common data from the
 * SDK, and only then treats status 1 (GIVEN) as allowed. A BehaviorSubject seeded with Unit emits
 * again whenever the user confirms vendor choices. The track* observables map each emission to a
 * fresh check, so subscribers get a value at once and again after each confirmation. Construction
 * logs every status and loads the vendor list once.
 */
package pl.draribex.foapp.data.source.analytics.onetrust

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.data.source.analytics.onetrust.model.VendorPojo
import pl.draribex.foapp.domain.model.analytics.onetrust.ConsentCategory
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustPurpose
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustSdkId
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustVendor
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo
import timber.log.Timber

class OneTrustRepoImpl(
    private val context: Context,
) : OneTrustRepo {

    /**
     * The SDK instance is created from the application context, not from the context passed in.
     */
    private val otPublishersSDK = OTPublishersHeadlessSDK(context.applicationContext)
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Cache of parsed vendor entries. updateVendors replaces its contents wholesale and
     * isVendorSupported reads them. It is a plain mutable list with no locking.
     */
    private val vendors = mutableListOf<VendorPojo>()
    /**
     * Because of createDefault(Unit), each new subscriber gets one emission immediately, so both
     * track* streams produce a first value without waiting for a user action.
     */
    private val otPermitsChanged = BehaviorSubject.createDefault(Unit)

    init {
        Timber.d("init()")
        // This runs before the listener below is registered, so it logs whatever consent state the
        // SDK already holds at construction.
        checkAllStatuses()

        otPublishersSDK.addEventListener(object : OTEventListener() {
            override fun onShowBanner() {
                Timber.w("onShowBanner: Not yet implemented")
            }

            override fun onHideBanner() {
                Timber.w("onHideBanner: Not yet implemented")
            }

            override fun onBannerClickedAcceptAll() =
                Timber.w("onBannerClickedAcceptAll: Not yet implemented")

            override fun onBannerClickedRejectAll() =
                Timber.w("onBannerClickedRejectAll: Not yet implemented")

            override fun onShowPreferenceCenter() {
                Timber.w("onShowPreferenceCenter: Not yet implemented")
            }

            override fun onHidePreferenceCenter() {
                Timber.w("onHidePreferenceCenter: Not yet implemented")
            }

            override fun onPreferenceCenterAcceptAll() {
                Timber.w("onPreferenceCenterAcceptAll: Not yet implemented")
            }

            override fun onPreferenceCenterRejectAll() {
                Timber.w("onPreferenceCenterRejectAll: Not yet implemented")
            }

            override fun onPreferenceCenterConfirmChoices() {
                Timber.w("onPreferenceCenterConfirmChoices: Not yet implemented")
            }

            override fun onShowVendorList() {
                Timber.w("onShowVendorList: Not yet implemented")
            }

            override fun onHideVendorList() {
                Timber.w("onHideVendorList: Not yet implemented")
            }

            override fun onVendorConfirmChoices() {
                Timber.w("onVendorConfirmChoices")
                // This is the only callback that signals subscribers; each emission makes
                // trackIsVendorAllowed and trackIsSkdIdAllowed re-evaluate.
                otPermitsChanged.onNext(Unit)
            }

            override fun allSDKViewsDismissed(dismissedType: String) {
                Timber.w("allSDKViewsDismissed $dismissedType")
            }

            override fun onVendorListVendorConsentChanged(vendorId: String, value: Int) {
                Timber.w(
                    "onVendorListVendorConsentChanged: $vendorId $value Not yet implemented"
                )
            }

            override fun onVendorListVendorLegitimateInterestChanged(vendorId: String, value: Int) {
                Timber.w(
                    "onVendorListVendorLegitimateInterestChanged: $vendorId $value Not yet implemented"
                )
            }

            override fun onPreferenceCenterPurposeConsentChanged(purposeId: String, value: Int) {
                Timber.w(
                    "onPreferenceCenterPurposeConsentChanged: $purposeId $value Not yet implemented"
                )
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                purposeId: String,
                value: Int
            ) {
                Timber.w(
                    "onPreferenceCenterPurposeLegitimateInterestChanged: $purposeId $value Not yet implemented"
                )
            }

        })
    }

    /**
     * If any of the three SDK JSON objects has no keys, every check in this class returns false
     * regardless of the stored status.
     */
    private fun isOtSdkDataAvailable(): Boolean = with(otPublishersSDK) {
        domainInfo.length() > 0 && domainGroupData.length() > 0 && commonData.length() > 0
    }

    override fun shouldShowBanner(): Boolean {
        val isOtSdkDataAvailable = isOtSdkDataAvailable()
        val shouldShow = isOtSdkDataAvailable && otPublishersSDK.shouldShowBanner()
        Timber.d("shouldShowBanner() $shouldShow isOtSdkDataAvailable=$isOtSdkDataAvailable")
        return shouldShow
    }

    override fun shouldShowPreferencesCenter(): Boolean {
        val isOtSdkDataAvailable = isOtSdkDataAvailable()
        // This is the complement of the SDK's banner decision. Once data is present, exactly one
        // of the banner and the preference center is offered; with no data, neither is.
        val shouldShow = isOtSdkDataAvailable && !otPublishersSDK.shouldShowBanner()
        Timber.d("shouldShowPreferencesCenter() $shouldShow isOtSdkDataAvailable=$isOtSdkDataAvailable")
        return shouldShow
    }

    override fun getGdprConsent(): String =
        (sharedPreferences.getString("IABTCF_TCString", "") ?: "").also {
            Timber.d("getConsentString $it")
        }

    override fun isCategoryAllowed(consentCategory: ConsentCategory): Boolean {
        val isOtSdkDataAvailable = isOtSdkDataAvailable()
        val status =
            otPublishersSDK.getConsentStatusForGroupId(consentCategory.name)
        // Only status 1 counts as allowed; 0, -1 or any other value is denied. toConsentStatus is
        // used only for the log line.
        val isAllowed = isOtSdkDataAvailable && status == ConsentStatus.GIVEN.value
        Timber.d("isCategoryAllowed=$consentCategory ${status.toConsentStatus()} isOtSdkDataAvailable=$isOtSdkDataAvailable")
        return isAllowed
    }

    override fun isPurposeAllowed(purpose: OneTrustPurpose): Boolean {
        val isOtSdkDataAvailable = isOtSdkDataAvailable()
        val status =
            otPublishersSDK.getPurposeConsentLocal(purpose.name)
        val isAllowed = isOtSdkDataAvailable && status == ConsentStatus.GIVEN.value
        Timber.d("isPurposeAllowed=$purpose ${status.toConsentStatus()} isOtSdkDataAvailable=$isOtSdkDataAvailable")
        return isAllowed
    }

    override fun trackIsVendorAllowed(vendor: OneTrustVendor): Observable<Boolean> =
        otPermitsChanged.map {
            // The vendor cache is re-parsed from the SDK on every emission before the lookup, so a
            // confirmation is reflected in the next value.
            updateVendors()
            isVendorSupported(vendor)
        }

    override fun trackIsSkdIdAllowed(sdkId: OneTrustSdkId): Observable<Boolean> =
        otPermitsChanged.map {
            // Nothing is cached here; the SDK status is read again on every emission.
            isSdkIdAllowed(sdkId)
        }

    override fun isSdkIdAllowed(sdkId: OneTrustSdkId): Boolean {
        val isOtSdkDataAvailable = isOtSdkDataAvailable()
        // The SDK is queried with OneTrustSdkId.id; the enum name appears only in the log.
        val status = otPublishersSDK.getConsentStatusForSDKId(sdkId.id)
        val isAllowed = isOtSdkDataAvailable && status == ConsentStatus.GIVEN.value
        Timber.d("isSdkIdAllowed=${sdkId.name} ${status.toConsentStatus()} isOtSdkDataAvailable=$isOtSdkDataAvailable")
        return isAllowed
    }

    private fun isVendorSupported(vendor: OneTrustVendor): Boolean {
        // A vendor passes only if its entry lists exactly as many purposes as OneTrustPurpose has
        // constants, compared by count alone. If the enum had four constants, an entry with four
        // purposes would pass and one with three or five would fail. A vendor absent from the
        // cache returns false.
        val matchingVendorPojo = vendors.firstOrNull { it.id == vendor.id }
        val isVendorSupported = matchingVendorPojo?.purposes != null &&
                matchingVendorPojo.purposes?.size == OneTrustPurpose.values().count()
        Timber.d("isVendorSupported $vendor hasAllPurposes=$isVendorSupported")
        return isVendorSupported
    }

    private fun getSdkIds(): List<OneTrustSdkId> {
        // The bundled asset is read in full. If it is missing, open throws, and because
        // checkAllStatuses calls this from init, construction of the repo fails.
        val json = context.resources.assets
            .open("oneTrust_sdk_ids.json").bufferedReader().use { it.readText() }

        val type = Types.newParameterizedType(List::class.java, OneTrustSdkId::class.java)
        val adapter: JsonAdapter<List<OneTrustSdkId>> =
            Moshi.Builder().build().adapter<List<OneTrustSdkId>>(type)
        // A JSON null document yields an empty list.
        return adapter.fromJson(json) ?: listOf()
    }

    private fun updateVendors() {
        // The SDK's vendor list is turned into text by string interpolation, then parsed as a map
        // from vendor key to VendorPojo. The keys are dropped and only the values are kept.
        val json = "${otPublishersSDK.vendorListData}"
        val type = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            VendorPojo::class.java
        )
        val adapter: JsonAdapter<Map<String, VendorPojo>> =
            Moshi.Builder().build().adapter<Map<String, VendorPojo>>(type)
        val vendorsMap: Map<String, VendorPojo> = adapter.fromJson(json) ?: mapOf()
        // The cache is cleared only after parsing has succeeded, so a parse exception leaves the
        // previous vendors in place.
        vendors.clear()
        vendors.addAll(vendorsMap.values.toList())
    }

    /**
     * Any raw status other than 1, 0 or -1 becomes NOT_KNOW, so the log always shows a named
     * status.
     */
    private fun Int.toConsentStatus(): ConsentStatus =
        ConsentStatus.values().firstOrNull { it.value == this }
            ?: ConsentStatus.NOT_KNOW

    /**
     * Each check is called only for its log output, and the returned booleans are discarded. The
     * final updateVendors call fills the vendor cache at construction.
     */
    private fun checkAllStatuses() {
        Timber.d("checkAllStatuses()")
        OneTrustPurpose.values().forEach {
            isPurposeAllowed(it)
        }
        ConsentCategory.values().forEach {
            isCategoryAllowed(it)
        }
        getSdkIds().forEach {
            isSdkIdAllowed(it)
        }
        updateVendors()
        Timber.d("vendor list = $vendors")
    }

    /**
     * These are the raw integers that the SDK consent getters are compared against. NOT_KNOW is
     * never compared; it is only the fallback produced by toConsentStatus.
     */
    enum class ConsentStatus(val value: Int) {
        GIVEN(1),
        NOT_GIVEN(0),
        NOT_COLLECTED(-1),
        NOT_KNOW(Int.MIN_VALUE)
    }
}
