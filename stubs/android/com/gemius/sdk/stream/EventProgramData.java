// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk.stream;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra data of one program event. */
public class EventProgramData {
    private final Map<String, String> customParameters = new LinkedHashMap<>();

    public void addCustomParameter(String key, String value) {
        customParameters.put(key, value);
    }

    @Override
    public String toString() {
        return "{params=" + customParameters + "}";
    }
}
