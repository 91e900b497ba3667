// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless): no registry reachable
// here serves it, so this small replacement lets the app's consent code compile and run. It gives
// no consent for anything (every category, purpose and SDK is "not given"), shows no banner or
// preference centre, and starts successfully without any network.
package com.onetrust.otpublishers.headless.Public.Response;

/** The SDK's answer to a start: a type, a code and a message. */
public class OTResponse {
    private final String responseType;
    private final int responseCode;
    private final String responseMessage;

    public OTResponse(String responseType, int responseCode, String responseMessage) {
        this.responseType = responseType;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    @Override
    public String toString() {
        return "OTResponse{type=" + responseType + ", code=" + responseCode + ", message=" + responseMessage + "}";
    }
}
