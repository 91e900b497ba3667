// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.request.config;

/** A slot in the video's timeline asked for in a request; time position in seconds. */
public class TemporalSlotConfiguration {
    private final String customId;
    private final String adUnit;
    private final double timePosition;

    public TemporalSlotConfiguration(String customId, String adUnit, double timePosition) {
        this.customId = customId;
        this.adUnit = adUnit;
        this.timePosition = timePosition;
    }

    @Override
    public String toString() {
        return "temporalSlot(" + customId + ", " + adUnit + ", " + timePosition + "s)";
    }
}
