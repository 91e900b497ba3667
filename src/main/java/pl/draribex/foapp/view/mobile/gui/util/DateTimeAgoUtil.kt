/*
 * Turns a past epoch timestamp into a localized "time ago" phrase measured against server time.
 * Elapsed whole minutes are checked against rising thresholds. Below twice a unit, the single-unit
 * string is used; at or above it, the count is the minutes divided by that unit, rounded down. A
 * month is taken as 30 days and a year as 365.
 */
package pl.draribex.foapp.view.mobile.gui.util

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.view.mobile.R
import kotlin.math.roundToInt

object DateTimeAgoUtil {

    private const val MINUTES_IN_DAY = 1440
    private const val MINUTES_IN_HOUR = 60
    private const val MINUTES_IN_MONTH = 43200
    private const val MINUTES_IN_WEEK = 10080
    private const val MINUTES_IN_YEAR = 525600

    fun getDateTimeAgo(dateTimeMs: Long): String {

        val ms = ServerTime.asZonedDateTime().toInstant().toEpochMilli()

        val diffMs = ms - dateTimeMs

        // Long division truncates toward zero, so a timestamp up to 59 seconds ahead still gives 0
        // minutes and the moment-ago text.
        val diffSeconds = diffMs / 1000

        var minutes = diffSeconds / 60L

        // Only timestamps a minute or more in the future reach this and get an empty string.
        if (minutes < 0L) {
            return ""
        } else if (minutes < 1L) {
            return ResProvider.getString(R.string.moment_ago)
        } else if (minutes < 2L) {
            return ResProvider.getString(R.string.one_minute_ago)
        } else if (minutes < MINUTES_IN_HOUR.toLong()) {
            minutes = Math.floor(minutes.toDouble()).roundToInt().toLong()
            return ResProvider.getString(R.string.minutes_ago, minutes.toString())
        } else if (minutes < 2 * MINUTES_IN_HOUR.toLong()) {
            return ResProvider.getString(R.string.one_hour_ago)
        } else if (minutes < MINUTES_IN_DAY.toLong()) {
            // The integer division already rounds down, for example 179 minutes gives 2 hours;
            // floor and roundToInt keep that value.
            minutes = Math.floor((minutes / MINUTES_IN_HOUR.toLong()).toDouble()).roundToInt().toLong()
            return ResProvider.getString(R.string.hours_ago, minutes.toString())
        } else if (minutes < 2 * MINUTES_IN_DAY.toLong()) {
            return ResProvider.getString(R.string.one_day_ago)
        } else if (minutes < MINUTES_IN_WEEK.toLong()) {
            minutes = Math.floor((minutes / MINUTES_IN_DAY.toLong()).toDouble()).roundToInt().toLong()
            return ResProvider.getString(R.string.days_ago, minutes.toString())
        } else if (minutes < 2 * MINUTES_IN_WEEK.toLong()) {
            return ResProvider.getString(R.string.one_week_ago)
        } else if (minutes < MINUTES_IN_MONTH.toLong()) {
            minutes = Math.floor((minutes / MINUTES_IN_WEEK.toLong()).toDouble()).roundToInt().toLong()
            return ResProvider.getString(R.string.weeks_ago, minutes.toString())
        } else if (minutes < 2 * MINUTES_IN_MONTH.toLong()) {
            return ResProvider.getString(R.string.one_month_ago)
        } else if (minutes < MINUTES_IN_YEAR.toLong()) {
            minutes = Math.floor((minutes / MINUTES_IN_MONTH.toLong()).toDouble()).roundToInt().toLong()
            return ResProvider.getString(R.string.months_ago, minutes.toString())
        } else if (minutes < 2 * MINUTES_IN_YEAR.toLong()) {
            return ResProvider.getString(R.string.one_year_ago)
        } else if (minutes >= 2 * MINUTES_IN_YEAR.toLong()) {
            minutes = Math.floor((minutes / MINUTES_IN_YEAR.toLong()).toDouble()).roundToInt().toLong()
            return ResProvider.getString(R.string.years_ago, minutes.toString())
        }
        return ""
    }

}
