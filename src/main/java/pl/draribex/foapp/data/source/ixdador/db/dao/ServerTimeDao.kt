/*
 * Tracks server time by pairing the last reported server timestamp with the device's monotonic
 * clock. It also exposes a fixed Europe/Vilnius zone and that zone's UTC offset.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.os.SystemClock
import org.threeten.bp.ZoneId
import timber.log.Timber
import java.util.TimeZone

class ServerTimeDao {

    private var serverTime: Long? = null
    private var updateTime: Long? = null

    /**
     * Time zone offset from UTC in milliseconds
     */
    val timeZoneOffset: Int
        get() = Companion.timeZoneOffset

    val timeZone: ZoneId
        get() = TIME_ZONE_ID

    init {
        Timber.d("time zone offset= ${Companion.timeZoneOffset}")
    }

    fun updateServerTime(serverTime: Long) {
        this.serverTime = serverTime
        Companion.timeZoneOffset = calculateTimeZoneOffset()
        updateTime = SystemClock.elapsedRealtime()
    }

    fun currentTimeInMillis(): Long {
        var time = System.currentTimeMillis()
        if (serverTime != null && updateTime != null) {
            // Adds the time elapsed since the update to the server value: server 1,000,000 stored
            // at elapsed 5,000 and read at elapsed 8,000 gives 1,003,000; before any update the
            // device clock is used.
            time = (SystemClock.elapsedRealtime() - updateTime!!) + serverTime!!
        }
        return time
    }

    companion object {
        val TIME_ZONE_ID: ZoneId = ZoneId.of("Europe/Vilnius")

        /**
         * Shared by all instances and recalculated on each updateServerTime, so a daylight-saving
         * change shows up after the next update.
         */
        var timeZoneOffset: Int = calculateTimeZoneOffset()

        private fun calculateTimeZoneOffset() =
            TimeZone.getTimeZone(TIME_ZONE_ID.id).getOffset(System.currentTimeMillis())
    }
}
