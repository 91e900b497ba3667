package unnamed

import org.threeten.bp.ZonedDateTime

/**
 * inclusive range
 */
fun ZonedDateTime.isBetween(start: ZonedDateTime, end: ZonedDateTime) = !isBefore(start) && !isAfter(end)
