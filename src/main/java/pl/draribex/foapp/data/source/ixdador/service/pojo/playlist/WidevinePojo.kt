/*
 * Holds the optional "src" string of a JSON object, null when absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidevinePojo(
    @Json(name = "src")
    val src: String? = null
)
