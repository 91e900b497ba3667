/*
 * Holds eight optional platform settings decoded from JSON; every field is nullable and defaults
 * to null, so any key may be missing.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlatformSettingsPojo(
    val minBufferingTimeMilliseconds: Int? = null,
    val playerTvTutorialAutoHideSec: Int? = null,
    val playerEpgAutoHideSec: Int? = null,
    val maxContinueWatchingAgeInHours: Int? = null,

    val freewheelDetailScreenAdUnit: String? = null,
    val adOceanDetailScreenPlacementId: String? = null,

    val subtitlesPhoneSize: Int? = null,
    val subtitlesTabletSize: Int? = null
)
