/*
 * Holds one display schedule read from JSON with Moshi. Every field is nullable and defaults to
 * null, so a missing key leaves that property null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class DisplaySchedulePojo(
    @Json(name = "since") val since: ZonedDateTime? = null,
    @Json(name = "till") val till: ZonedDateTime? = null,
    @Json(name = "tenant") val tenant: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "active") val active: Boolean? = null
)
