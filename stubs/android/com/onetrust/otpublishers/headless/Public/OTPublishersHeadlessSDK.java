// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless): no registry reachable
// here serves it, so this small replacement lets the app's consent code compile and run. It gives
// no consent for anything (every category, purpose and SDK is "not given"), shows no banner or
// preference centre, and starts successfully without any network.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The consent SDK. Its data is shared by every instance in the process, as the SDK keeps it on the
 * device. Once started, the domain, group and common data hold what the start was given (with no
 * consent groups); before that they are empty. Every consent status is 0 (not given), so nothing
 * is allowed; the vendor list is empty.
 */
public class OTPublishersHeadlessSDK {
    private static final String TAG = "OneTrustStandIn";
    /** Consent status "not given" (1 is given, -1 not collected). */
    private static final int CONSENT_NOT_GIVEN = 0;

    private static JSONObject domainInfo = new JSONObject();
    private static JSONObject domainGroupData = new JSONObject();
    private static JSONObject commonData = new JSONObject();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OTPublishersHeadlessSDK(Context context) {
    }

    /** Starts the SDK for a domain, app id and language; the callback is called on the main thread. */
    public void startSDK(String domainUrl, String appId, String language, OTSdkParams params, OTCallback callback) {
        Log.i(TAG, "startSDK domain=" + domainUrl + " appId=" + appId + " language=" + language);
        try {
            JSONObject domain = new JSONObject().put("domain", domainUrl).put("appId", appId);
            JSONObject groups = new JSONObject().put("groups", new JSONArray());
            JSONObject common = new JSONObject().put("language", language);
            synchronized (OTPublishersHeadlessSDK.class) {
                domainInfo = domain;
                domainGroupData = groups;
                commonData = common;
            }
            mainHandler.post(() -> callback.onSuccess(new OTResponse("OT_SUCCESS", 200, "SDK started for " + language)));
        } catch (JSONException e) {
            mainHandler.post(() -> callback.onFailure(new OTResponse("OT_ERROR", 500, e.toString())));
        }
    }

    /** The stand-in shows no banner, preference centre or vendor list, so it never calls a listener. */
    public void addEventListener(OTEventListener listener) {
        Log.d(TAG, "addEventListener " + listener);
    }

    public JSONObject getDomainInfo() {
        synchronized (OTPublishersHeadlessSDK.class) {
            return domainInfo;
        }
    }

    public JSONObject getDomainGroupData() {
        synchronized (OTPublishersHeadlessSDK.class) {
            return domainGroupData;
        }
    }

    public JSONObject getCommonData() {
        synchronized (OTPublishersHeadlessSDK.class) {
            return commonData;
        }
    }

    /** The stand-in has no banner to show. */
    public boolean shouldShowBanner() {
        return false;
    }

    public int getConsentStatusForGroupId(String groupId) {
        return CONSENT_NOT_GIVEN;
    }

    public int getPurposeConsentLocal(String purposeId) {
        return CONSENT_NOT_GIVEN;
    }

    public int getConsentStatusForSDKId(String sdkId) {
        return CONSENT_NOT_GIVEN;
    }

    /** The vendors by id; none here. */
    public JSONObject getVendorListData() {
        return new JSONObject();
    }

    public void showBannerUI(Activity activity) {
        Log.i(TAG, "showBannerUI: no banner in the stand-in");
    }

    public void showPreferenceCenterUI(Activity activity) {
        Log.i(TAG, "showPreferenceCenterUI: no preference centre in the stand-in");
    }
}
