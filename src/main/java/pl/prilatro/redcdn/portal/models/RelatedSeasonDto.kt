/*
 * Season reference carrying only an optional number, read and written by Moshi.
 */
package pl.prilatro.redcdn.portal.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedSeasonDto(
    val number: Int? = null,
)
