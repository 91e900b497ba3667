/*
 * Moshi's generated adapter reads the JSON keys "name" and "key" into nullable strings, and a
 * missing key leaves null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenrePojo(
    @Json(name = "name") val name: String? = null,
    @Json(name = "key") val key: String? = null
)
