/*
 * Holds the settings for one playback: time-shift start, rating, intro and credits timing, the
 * video session and optional tracking config.
 */
package pl.draribex.foapp.domain.model.player

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.analytics.tracking.TrackingBoSessionConfig
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX

data class PlayerConfig(
        val timeShiftStart: ZonedDateTime,
        val displayRating: Int,

        val introStartTime: Int,
        val introFinishTime: Int,
        val creditsTime: Int,

        val videoSession: VideoSession,
        val trackingBoSessionConfig: TrackingBoSessionConfig? = null
) {

    /**
     * True only once the start lies before the current server time, so EMPTY's maximal start never
     * reports a time shift.
     */
    fun hasTimeShift(): Boolean = timeShiftStart.isBefore(ServerTime.asZonedDateTime())

    companion object {
        // Sentinel with MIN_VALUE intro bounds, MAX_VALUE credits time and an empty session.
        val EMPTY = PlayerConfig(zonedDateTimeMAX, 0, Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, VideoSession.EMPTY, null)
    }
}
