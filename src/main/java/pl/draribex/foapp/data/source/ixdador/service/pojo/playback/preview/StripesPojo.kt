/*
 * Stripe metadata: an optional size config plus a list of stripe entries read from a nested
 * "sprites" array.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripesPojo(
    @Json(name = "config")
    val config: StripesConfigPojo? = null,
    @Json(name = "sprites")
    val data: List<StripesDataPojo>? = null,
)
