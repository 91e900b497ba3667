/*
 * Holds one page of results: optional paging metadata under meta and an optional list of
 * IxdaDorItemPojo under items, both null when absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
data class PagePojo(
    @Json(name = "meta") val meta: PageMetadataPojo? = null,
    @Json(name = "items") val items: List<IxdaDorItemPojo>? = null
)
