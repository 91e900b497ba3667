// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless): no registry reachable
// here serves it, so this small replacement lets the app's consent code compile and run. It gives
// no consent for anything (every category, purpose and SDK is "not given"), shows no banner or
// preference centre, and starts successfully without any network.
package com.onetrust.otpublishers.headless.Public;

/**
 * What the user does in the SDK's banner, preference centre and vendor list. The stand-in shows
 * none of them, so it calls none of these.
 */
public abstract class OTEventListener {
    public abstract void onShowBanner();

    public abstract void onHideBanner();

    public abstract void onBannerClickedAcceptAll();

    public abstract void onBannerClickedRejectAll();

    public abstract void onShowPreferenceCenter();

    public abstract void onHidePreferenceCenter();

    public abstract void onPreferenceCenterAcceptAll();

    public abstract void onPreferenceCenterRejectAll();

    public abstract void onPreferenceCenterConfirmChoices();

    public abstract void onPreferenceCenterPurposeConsentChanged(String purposeId, int consentStatus);

    public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int legitInterestStatus);

    public abstract void onShowVendorList();

    public abstract void onHideVendorList();

    public abstract void onVendorConfirmChoices();

    public abstract void onVendorListVendorConsentChanged(String vendorId, int consentStatus);

    public abstract void onVendorListVendorLegitimateInterestChanged(String vendorId, int legitInterestStatus);

    public abstract void allSDKViewsDismissed(String interactionType);
}
