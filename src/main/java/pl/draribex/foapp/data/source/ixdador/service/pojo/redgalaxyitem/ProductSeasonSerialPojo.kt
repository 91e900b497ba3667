/*
 * Holds a season's serial data read from JSON. Every property is nullable and defaults to null, so
 * a missing key and an explicit null produce the same value. Only id is declared var.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo

@JsonClass(
    generateAdapter = true,
)
data class ProductSeasonSerialPojo(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "images")
    internal val images: ImageSetPojo? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "originalTitle")
    val originalTitle: String? = null,
    @Json(name = "showSeasonNumber")
    val showSeasonNumber: Boolean? = null,
    @Json(name = "showEpisodeNumber")
    val showEpisodeNumber: Boolean? = null,
)
