package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * relatedProductItemType is typed IxdaDorItemTypePojo here, while ClipRelatedSeasonPojo keeps it
 * a plain String.
 */
@JsonClass(generateAdapter = true)
data class ClipRelatedSeriesPojo(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "relatedProductItemType") val relatedProductItemType: IxdaDorItemTypePojo? = null,
    @Json(name = "relatedProductMainCategory") val relatedProductMainCategory: String? = null,
    @Json(name = "relatedProductSlug") val relatedProductSlug: String? = null,
    @Json(name = "relatedProductTitle") val relatedProductTitle: String? = null,
)
