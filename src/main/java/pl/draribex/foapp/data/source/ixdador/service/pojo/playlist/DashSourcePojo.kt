/*
 * Holds an optional source string from the JSON key "src", null by default.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashSourcePojo(
    @Json(name = "src")
    val src: String? = null
)
