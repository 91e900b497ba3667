/*
 * Adapts the OneTrust headless SDK listener to a single RxJava Action, so a caller can react when
 * the consent UI closes without handling any other consent event. The listener holds no state of
 * its own and can be registered with the SDK like any OTEventListener.
 */
package pl.draribex.foapp.data.source.analytics.onetrust

import com.onetrust.otpublishers.headless.Public.OTEventListener
import io.reactivex.functions.Action

/**
 * Runs [action] once all OneTrust SDK views are dismissed; every other callback is ignored.
 */
public class OTTabletOrientationFixEventListener(
    private val action: Action,
) : OTEventListener() {
    /**
     * The result string is not read. action.run() is called directly inside the SDK callback, so
     * it runs on whatever thread the SDK uses for this event, and any exception it throws goes
     * back into the SDK.
     */
    override fun allSDKViewsDismissed(result: String?) {
        action.run()
    }

    /**
     * Banner, preference-center and vendor events all fall through to empty bodies like this one.
     */
    override fun onBannerClickedAcceptAll() {
    }

    override fun onBannerClickedRejectAll() {
    }

    override fun onHideBanner() {
    }

    override fun onHidePreferenceCenter() {
    }

    override fun onHideVendorList() {
    }

    override fun onPreferenceCenterAcceptAll() {
    }

    override fun onPreferenceCenterConfirmChoices() {
    }

    override fun onPreferenceCenterPurposeConsentChanged(groupId: String?, hostId: Int) {
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
        groupId: String?,
        hostId: Int,
    ) {
    }

    override fun onPreferenceCenterRejectAll() {
    }

    override fun onShowBanner() {
    }

    override fun onShowPreferenceCenter() {
    }

    override fun onShowVendorList() {
    }

    override fun onVendorConfirmChoices() {
    }

    override fun onVendorListVendorConsentChanged(vendorId: String?, hostId: Int) {
    }

    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, hostId: Int) {
    }
}
