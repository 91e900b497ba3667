/*
 * Holds one image's small and main URL strings, both optional and null when absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.img

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImagePojo(
    @Json(name = "miniUrl")
    val miniUrl: String? = null,

    @Json(name = "mainUrl")
    val mainUrl: String? = null
)
