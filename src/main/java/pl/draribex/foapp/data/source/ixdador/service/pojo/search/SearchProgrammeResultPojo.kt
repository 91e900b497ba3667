package pl.draribex.foapp.data.source.ixdador.service.pojo.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

/**
 * One page of search hits. A missing items key gives an empty list.
 */
@JsonClass(generateAdapter = true)
data class SearchProgrammeResultPojo(
    @Json(name = "items") val items: List<IxdaDorItemPojo> = emptyList()
)
