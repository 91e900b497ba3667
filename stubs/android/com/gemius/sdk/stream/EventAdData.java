// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk.stream;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra data of one ad event: its place in the break; duration in seconds. */
public class EventAdData {
    private final Map<String, String> customParameters = new LinkedHashMap<>();
    private Integer adPosition;
    private Integer breakSize;
    private boolean autoPlay;
    private Integer adDuration;

    public Integer getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(Integer adPosition) {
        this.adPosition = adPosition;
    }

    public Integer getBreakSize() {
        return breakSize;
    }

    public void setBreakSize(Integer breakSize) {
        this.breakSize = breakSize;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public Integer getAdDuration() {
        return adDuration;
    }

    public void setAdDuration(Integer adDuration) {
        this.adDuration = adDuration;
    }

    public void addCustomParameter(String key, String value) {
        customParameters.put(key, value);
    }

    @Override
    public String toString() {
        return "{position=" + adPosition + ", breakSize=" + breakSize + ", autoPlay=" + autoPlay
                + ", duration=" + adDuration + ", params=" + customParameters + "}";
    }
}
