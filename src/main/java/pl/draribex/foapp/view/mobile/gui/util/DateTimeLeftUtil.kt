/*
 * Formats a remaining duration as units joined by " : ", such as "1d : 1h : 1m : 1s" for 90061000
 * ms or "1m : 5s" for 65000 ms. Leading zero units are dropped. Once one unit is written, every
 * smaller one follows through the started flag that appendNext returns.
 */
package pl.draribex.foapp.view.mobile.gui.util

object DateTimeLeftUtil {

    val SECONDS_PER_MINUTE = 60
    val SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60
    val SECONDS_PER_DAY = SECONDS_PER_HOUR * 24
    val SEPARATOR = " : "

    fun getTimeLeft(remainingMillis: Long): String {
        val remainingSeconds = remainingMillis / 1000

        var rest = remainingSeconds

        val days = rest / SECONDS_PER_DAY
        rest %= SECONDS_PER_DAY
        val hours = rest / SECONDS_PER_HOUR
        rest %= SECONDS_PER_HOUR
        val minutes = rest / SECONDS_PER_MINUTE
        val seconds = remainingSeconds % SECONDS_PER_MINUTE

        val time = StringBuilder(22)
        var started = false
        if (days > 0) {
            started = appendNext(started, time, SEPARATOR, days, "d")
        }
        if (started || hours > 0) {
            started = appendNext(started, time, SEPARATOR, hours, "h")
        }
        if (started || minutes > 0) {
            started = appendNext(started, time, SEPARATOR, minutes, "m")
        }
        // Seconds are written even when zero, so 0 ms gives "0s". A negative duration leaves every
        // unit non-positive and returns an empty string.
        if (started || seconds >= 0) {
            appendNext(started, time, SEPARATOR, seconds, "s")
        }

        return time.toString()
    }

    private fun appendNext(
        started: Boolean,
        buf: StringBuilder,
        separator: String,
        time: Long,
        timeUnit: String
    ): Boolean {
        if (started) {
            buf.append(separator)
        }
        buf.append(time).append(timeUnit)
        // Always true, so the caller marks output as started.
        return true
    }
}
