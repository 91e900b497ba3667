/*
 * Supplies extreme ZonedDateTime bounds and helpers that snap a time to the start of its day, the
 * end of its day or the start of its minute, all within its own zone.
 */
package pl.draribex.foapp.domain.utils

import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoField.NANO_OF_DAY

val ZonedDateTimeMAX: ZonedDateTime = Instant.ofEpochMilli(Long.MAX_VALUE).atZone(ZoneOffset.UTC)
val ZonedDateTimeMIN: ZonedDateTime = Instant.ofEpochMilli(Long.MIN_VALUE).atZone(ZoneOffset.UTC)

fun ZonedDateTime.atStartOfDay(): ZonedDateTime =
    with(NANO_OF_DAY, LocalTime.MIDNIGHT.toNanoOfDay())

/**
 * LocalTime.MAX sets 23:59:59.999999999, the last nanosecond of the day.
 */
fun ZonedDateTime.atEndOfDay(): ZonedDateTime =
    with(NANO_OF_DAY, LocalTime.MAX.toNanoOfDay())

fun ZonedDateTime.atMinuteStart(): ZonedDateTime =
    withSecond(0).withNano(0)
