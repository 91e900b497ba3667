/*
 * Builds a FreeWheel AdRequestConfiguration from a FreewheelRequestConfig. The ad server URL,
 * profile and player size go to the constructor, and the site section and video asset settings are
 * attached only when their ids are non-null. Both ids are sent with the CUSTOM id type. Each
 * create() call builds a new configuration object.
 */
package pl.draribex.ixdador.freewheel.request

import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.request.config.AdRequestConfiguration
import tv.freewheel.ad.request.config.SiteSectionConfiguration
import tv.freewheel.ad.request.config.VideoAssetConfiguration

class FreewheelRequestFactory(private val config: FreewheelRequestConfig) {
    fun create(): AdRequestConfiguration {
        val adRequestConfiguration = AdRequestConfiguration(config.adserverUrl, config.profile,
            config.playerDimensions).apply {
            config.siteSectionId?.let {
                siteSectionConfiguration = SiteSectionConfiguration(
                    it,
                    IConstants.IdType.CUSTOM
                )
            }
            config.videoAssetId?.let {
                // Milliseconds become seconds, so 90500 ms gives 90.5. The duration is marked
                // EXACT and autoplay is NONE.
                videoAssetConfiguration = VideoAssetConfiguration(
                    it, IConstants.IdType.CUSTOM,
                    // duration in seconds, -1.0 when unknown
                    config.contentDurationMs?.let { duration ->
                        duration.toDouble() / 1000
                    } ?: -1.0,
                    IConstants.VideoAssetDurationType.EXACT,
                    IConstants.VideoAssetAutoPlayType.NONE
                )
            }
        }
        return adRequestConfiguration
    }

    companion object {
        const val REQ_DEFAULT_TIMEOUT_SEC = 5.0
    }

}
