/*
 * Holds a season's number and related product item type, both optional and null when absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClipRelatedSeasonPojo(
    @Json(name = "number") val number: Int? = null,
    @Json(name = "relatedProductItemType") val relatedProductItemType: String? = null
)
