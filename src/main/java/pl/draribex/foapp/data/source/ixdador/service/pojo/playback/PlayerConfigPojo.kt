/*
 * Describes the player configuration read from JSON: an optional video session, a timeshift start,
 * rating and intro and credits timing numbers, and tracking details. Every property is nullable
 * and defaults to null, so a missing key gives null, and each nested type is marked for its own
 * generated Moshi adapter.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PlayerConfigPojo(
    val videoSession: VideoSessionPojo? = null,
    val timeshift: TimeShift? = null,
    val displayRating: Int? = null,
    val introStartTime: Int? = null,
    val introFinishTime: Int? = null,
    val creditsTime: Int? = null,
    val tracking: TrackingConfigPojo? = null
) {
    @JsonClass(generateAdapter = true)
    data class TimeShift(val start: ZonedDateTime? = null)

    @JsonClass(generateAdapter = true)
    class TrackingConfigPojo(
        val url: String? = null,
        val sessionId: String? = null,
        val customerId: Int? = null,
        val subscriberId: Int? = null,
        val contentId: Int? = null,
        val customData: CustomDataPojo? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class CustomDataPojo(val productType: String? = null)
    }
}
