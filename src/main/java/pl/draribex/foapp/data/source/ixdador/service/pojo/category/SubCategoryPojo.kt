package pl.draribex.foapp.data.source.ixdador.service.pojo.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing id gives 0; the other fields default to null.
 */
@JsonClass(generateAdapter = true)
data class SubCategoryPojo(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "key") val key: String? = null,
    @Json(name = "slug") val slug: String? = null
)
