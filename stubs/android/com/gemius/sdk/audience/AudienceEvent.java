// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk.audience;

import android.content.Context;

import com.gemius.sdk.StandInLog;

import java.util.LinkedHashMap;
import java.util.Map;

/** One audience hit (e.g. a page view) to a hit collector. */
public class AudienceEvent extends BaseEvent {
    private String hitCollectorHost;
    private String scriptIdentifier;
    private EventType eventType;
    private Map<String, String> extraParameters = new LinkedHashMap<>();

    public AudienceEvent(Context context) {
    }

    public String getHitCollectorHost() {
        return hitCollectorHost;
    }

    public void setHitCollectorHost(String hitCollectorHost) {
        this.hitCollectorHost = hitCollectorHost;
    }

    public String getScriptIdentifier() {
        return scriptIdentifier;
    }

    public void setScriptIdentifier(String scriptIdentifier) {
        this.scriptIdentifier = scriptIdentifier;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public void setExtraParameters(Map<String, String> extraParameters) {
        this.extraParameters = new LinkedHashMap<>(extraParameters);
    }

    public void sendEvent() {
        StandInLog.record("audience " + eventType + " host=" + hitCollectorHost + " script=" + scriptIdentifier
                + " params=" + extraParameters);
    }
}
