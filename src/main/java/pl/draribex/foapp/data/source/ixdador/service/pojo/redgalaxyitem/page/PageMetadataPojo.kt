/*
 * Carries the paging numbers totalCount, firstResult and maxResults read from JSON, each an
 * optional Int that stays null when its key is absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PageMetadataPojo(
    @Json(name = "totalCount") val totalCount: Int? = null,
    @Json(name = "firstResult") val firstResult: Int? = null,
    @Json(name = "maxResults") val maxResults: Int? = null
)
