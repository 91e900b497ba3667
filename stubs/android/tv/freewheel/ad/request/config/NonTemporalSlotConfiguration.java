// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.request.config;

/** A display (banner) slot asked for in a request; compatible dimensions as "w,h|w,h". */
public class NonTemporalSlotConfiguration {
    private final String customId;
    private final String adUnit;
    private final int width;
    private final int height;
    private String compatibleDimensions;

    public NonTemporalSlotConfiguration(String customId, String adUnit, int width, int height) {
        this.customId = customId;
        this.adUnit = adUnit;
        this.width = width;
        this.height = height;
    }

    public String getCompatibleDimensions() {
        return compatibleDimensions;
    }

    public void setCompatibleDimensions(String compatibleDimensions) {
        this.compatibleDimensions = compatibleDimensions;
    }

    @Override
    public String toString() {
        return "nonTemporalSlot(" + customId + ", " + adUnit + ", " + width + "x" + height
                + (compatibleDimensions == null ? "" : ", " + compatibleDimensions) + ")";
    }
}
