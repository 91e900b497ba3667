package pl.draribex.foapp.domain.utils

import org.threeten.bp.ZonedDateTime

/**
 * The open-ended bounds [ZonedDateTimeMIN] and [ZonedDateTimeMAX] under the names most callers use.
 */
val zonedDateTimeMIN: ZonedDateTime get() = ZonedDateTimeMIN
val zonedDateTimeMAX: ZonedDateTime get() = ZonedDateTimeMAX

@JvmName("zonedDateTimeMinimum")
fun getZonedDateTimeMIN(): ZonedDateTime = ZonedDateTimeMIN

@JvmName("zonedDateTimeMaximum")
fun getZonedDateTimeMAX(): ZonedDateTime = ZonedDateTimeMAX
