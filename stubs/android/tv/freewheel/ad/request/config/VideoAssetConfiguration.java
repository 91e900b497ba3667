// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.request.config;

import tv.freewheel.ad.interfaces.IConstants;

/** The video an ad request is made for; duration in seconds. */
public class VideoAssetConfiguration {
    private final String id;
    private final IConstants.IdType idType;
    private final double duration;
    private final IConstants.VideoAssetDurationType durationType;
    private final IConstants.VideoAssetAutoPlayType autoPlayType;

    public VideoAssetConfiguration(String id, IConstants.IdType idType, double duration,
            IConstants.VideoAssetDurationType durationType, IConstants.VideoAssetAutoPlayType autoPlayType) {
        this.id = id;
        this.idType = idType;
        this.duration = duration;
        this.durationType = durationType;
        this.autoPlayType = autoPlayType;
    }

    @Override
    public String toString() {
        return "videoAsset(" + id + ", " + idType + ", " + duration + "s " + durationType + ", " + autoPlayType + ")";
    }
}
