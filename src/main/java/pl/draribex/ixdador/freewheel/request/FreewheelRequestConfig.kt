/*
 * Holds the ad server URL, network id, profile and the optional site section, video asset, content
 * duration and player size for one ad request.
 */
package pl.draribex.ixdador.freewheel.request

import tv.freewheel.ad.request.config.utils.Size

data class FreewheelRequestConfig(
    val adserverUrl: String,
    val networkId: Int,
    val profile: String,
    val siteSectionId: String? = null,
    val videoAssetId: String? = null,
    val contentDurationMs: Long? = null,
    val playerDimensions: Size? = null
)
