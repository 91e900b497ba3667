/*
 * Data class for the optional "preview" and "sprites" parts of a playback preview JSON payload,
 * with every field defaulting to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaybackPreviewPojo(
    @Json(name = "preview")
    val videoPreview: VideoPreviewPojo? = null,
    @Json(name = "sprites")
    val stripes: StripesPojo? = null,
)
