// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless): no registry reachable
// here serves it, so this small replacement lets the app's consent code compile and run. It gives
// no consent for anything (every category, purpose and SDK is "not given"), shows no banner or
// preference centre, and starts successfully without any network.
package com.onetrust.otpublishers.headless.Public.DataModel;

/** Optional settings for starting the SDK (none are set by the app). */
public class OTSdkParams {
    private OTSdkParams() {
    }

    /** Builds OTSdkParams. */
    public static class SdkParamsBuilder {
        private SdkParamsBuilder() {
        }

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public OTSdkParams build() {
            return new OTSdkParams();
        }
    }
}
