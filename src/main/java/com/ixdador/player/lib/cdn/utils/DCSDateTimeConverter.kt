/*
 * Holds one UTC calendar set to midnight, 1 January 2001, against which dates are measured in
 * milliseconds.
 */
package com.ixdador.player.lib.cdn.utils

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DCSDateTimeConverter {

    private val UTC_TIME_ZONE = TimeZone.getTimeZone("UTC")

    val DCS_MILLENIUM: Calendar = Calendar.getInstance(UTC_TIME_ZONE, Locale.ENGLISH).also {
        it[Calendar.YEAR] = 2001
        it[Calendar.MONTH] = 0 // January
        it[Calendar.DAY_OF_MONTH] = 1
        it[Calendar.HOUR_OF_DAY] = 0
        it[Calendar.MINUTE] = 0
        it[Calendar.SECOND] = 0
        // Every field down to milliseconds is set, because getInstance starts from the current
        // time.
        it[Calendar.MILLISECOND] = 0
    }
}
