/*
 * Turns the Freewheel configuration plus per-content ad context into a FreewheelRequestConfig.
 * Server URL, network id and profile come from the configuration, and the site section comes from
 * the configured template filled with the context label. Content id, duration and player size come
 * from the context.
 */
package pl.draribex.foapp.data.source.ad.freewheel

import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelRequestConfigFactory
import pl.draribex.foapp.domain.model.apiinfo.FreeWheelInfo
import pl.draribex.ixdador.freewheel.request.FreewheelRequestConfig
import tv.freewheel.ad.request.config.utils.Size

internal class FreewheelRequestConfigFactoryImpl(
    private val fwConfig: FreeWheelInfo,
): FreewheelRequestConfigFactory {

    /**
     * Built once per factory, so every create call fills the same site section template.
     */
    private val siteSectionFactory = FreewheelSiteSectionFactory(fwConfig.siteSectionId)

    override fun create(adContextData: AdContextData): FreewheelRequestConfig {
        val freewheelServerUrl = fwConfig.freewheelServerUrl
        val networkId = fwConfig.networkId
        val profile = fwConfig.profile
        val siteSection = siteSectionFactory.createForLabel(adContextData.siteSectionLabel)
        val videoAssetId = adContextData.contentId?.toString()
        val videoDuration = adContextData.contentDurationMs
        // Player size is used only when both sides are positive; a missing size or one like 0x720
        // becomes Size(-1, -1).
        val playerSize = adContextData.playerDimensions?.let { dimensions ->
            if (dimensions.width > 0 && dimensions.height > 0) {
                Size(dimensions.width, dimensions.height)
            } else null
        } ?: Size(-1, -1)

        return FreewheelRequestConfig(
            adserverUrl = freewheelServerUrl,
            networkId = networkId,
            profile = profile,
            siteSectionId = siteSection,
            videoAssetId = videoAssetId,
            contentDurationMs = videoDuration,
            playerDimensions = playerSize,
        )
    }
}
