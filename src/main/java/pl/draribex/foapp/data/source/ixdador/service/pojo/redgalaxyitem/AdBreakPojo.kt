/*
 * Describes one ad break: its placement, an optional list of cue points each holding a required
 * time, and the "skipMidrollSeek" flag under another property name.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdBreakPojo(

    val placement: String? = null,

    val cuePoints: List<CuePointPojo>? = null,

    @Json(name = "skipMidrollSeek")
    val allowSeekForwardWithoutShowingAd: Boolean? = null
) {
    @JsonClass(generateAdapter = true)
    data class CuePointPojo(
        val time: Long
    )
}
