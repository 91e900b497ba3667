package pl.draribex.foapp.data.source.ixdador

import org.threeten.bp.format.DateTimeFormatter

/**
 * Minute precision with no seconds; Z prints the offset without a colon, for example +0200.
 */
val OFFSET_DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ")
