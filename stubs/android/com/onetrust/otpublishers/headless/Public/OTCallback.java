// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless): no registry reachable
// here serves it, so this small replacement lets the app's consent code compile and run. It gives
// no consent for anything (every category, purpose and SDK is "not given"), shows no banner or
// preference centre, and starts successfully without any network.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

/** The result of starting the SDK. */
public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
