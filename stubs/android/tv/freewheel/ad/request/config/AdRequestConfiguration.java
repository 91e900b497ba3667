// Stand-in for the FreeWheel ad SDK (tv.freewheel.ad): no registry reachable here serves it, so
// this small replacement lets the app's ad code compile and run. It serves no ads: every request
// completes successfully with an empty ad list (no slots).
package tv.freewheel.ad.request.config;

import java.util.ArrayList;
import java.util.List;

import tv.freewheel.ad.request.config.utils.Size;

/** Everything one ad request asks the ad server for. */
public class AdRequestConfiguration {
    private final String serverUrl;
    private final String profile;
    private final Size playerDimensions;
    private final ConsentConfiguratons consentConfiguration = new ConsentConfiguratons();
    private final List<Object> slotConfigurations = new ArrayList<>();
    private final List<CapabilityConfiguration> capabilityConfigurations = new ArrayList<>();
    private SiteSectionConfiguration siteSectionConfiguration;
    private VideoAssetConfiguration videoAssetConfiguration;

    public AdRequestConfiguration(String serverUrl, String profile, Size playerDimensions) {
        this.serverUrl = serverUrl;
        this.profile = profile;
        this.playerDimensions = playerDimensions;
    }

    public SiteSectionConfiguration getSiteSectionConfiguration() {
        return siteSectionConfiguration;
    }

    public void setSiteSectionConfiguration(SiteSectionConfiguration siteSectionConfiguration) {
        this.siteSectionConfiguration = siteSectionConfiguration;
    }

    public VideoAssetConfiguration getVideoAssetConfiguration() {
        return videoAssetConfiguration;
    }

    public void setVideoAssetConfiguration(VideoAssetConfiguration videoAssetConfiguration) {
        this.videoAssetConfiguration = videoAssetConfiguration;
    }

    public ConsentConfiguratons getConsentConfiguration() {
        return consentConfiguration;
    }

    public void addSlotConfiguration(TemporalSlotConfiguration slotConfiguration) {
        slotConfigurations.add(slotConfiguration);
    }

    public void addSlotConfiguration(NonTemporalSlotConfiguration slotConfiguration) {
        slotConfigurations.add(slotConfiguration);
    }

    public void addCapabilityConfiguration(CapabilityConfiguration capabilityConfiguration) {
        capabilityConfigurations.add(capabilityConfiguration);
    }

    @Override
    public String toString() {
        return "AdRequestConfiguration{server=" + serverUrl + ", profile=" + profile
                + ", player=" + playerDimensions + ", " + siteSectionConfiguration + ", " + videoAssetConfiguration
                + ", slots=" + slotConfigurations + ", capabilities=" + capabilityConfigurations
                + ", consent=" + consentConfiguration + "}";
    }
}
