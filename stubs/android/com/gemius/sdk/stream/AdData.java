// Stand-in for the Gemius SDK (com.gemius.sdk): no registry reachable here serves it, so this
// small replacement lets the app's measurement code compile and run. Nothing is sent anywhere:
// each hit is written to StandInLog (an in-memory list tests can read) and to the Android log.
package com.gemius.sdk.stream;

/** Description of an ad; duration in seconds. */
public class AdData {
    /** The kind of an ad. */
    public enum AdType { PROMO, BREAK, SPOT }

    private int adFormat;
    private AdType adType;
    private Integer duration;

    public void setAdFormat(int adFormat) {
        this.adFormat = adFormat;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "{format=" + adFormat + ", type=" + adType + ", duration=" + duration + "}";
    }
}
