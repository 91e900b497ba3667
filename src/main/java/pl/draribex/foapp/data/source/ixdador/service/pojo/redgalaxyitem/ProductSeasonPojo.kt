package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so an absent key yields null; id and serial can be filled in
 * after parsing. The JSON key number feeds seasonNumber.
 */
@JsonClass(generateAdapter = true)
data class ProductSeasonPojo(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "serial")
    var serial: ProductSeasonSerialPojo? = null,
    @Json(name = "number")
    val seasonNumber: Int? = null
)
