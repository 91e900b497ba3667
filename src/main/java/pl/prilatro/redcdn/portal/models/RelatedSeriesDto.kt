/*
 * Holds a related series' id and item type, both nullable, defaulting to null.
 */
package pl.prilatro.redcdn.portal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedSeriesDto(
    val id: Int? = null,
    val relatedProductItemType: String? = null
)
