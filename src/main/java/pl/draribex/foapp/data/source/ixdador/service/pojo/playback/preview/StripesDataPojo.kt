/*
 * A list of Long values under "dts" and an image path under "path", both optional and defaulting
 * to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripesDataPojo(
    @Json(name = "dts")
    val dts: List<Long>? = null,
    @Json(name = "path") val path: String?  = null,
)
