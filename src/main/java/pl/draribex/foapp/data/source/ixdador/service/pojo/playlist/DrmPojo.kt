/*
 * Holds the optional Widevine entry from the JSON key "WIDEVINE", null by default.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrmPojo(
    @Json(name = "WIDEVINE")
    val widevine: WidevinePojo? = null
)
