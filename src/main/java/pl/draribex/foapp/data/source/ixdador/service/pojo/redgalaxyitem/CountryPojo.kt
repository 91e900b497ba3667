package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds a country code read from the JSON key externalUid, null when absent.
 */
@JsonClass(generateAdapter = true)
data class CountryPojo(
    @Json(name = "externalUid")
    val code: String? = null
)
