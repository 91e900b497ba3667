/*
 * Null-tolerant string conversion that reuses the JSON adapter, so stored strings match the JSON
 * format.
 */
package pl.draribex.foapp.apputils.datetime

import org.threeten.bp.ZonedDateTime

class ZonedDateTimeConverter {

    fun toString(value: ZonedDateTime?): String? = value?.let { ZonedDateTimeAdapter.toJson(it) }

    fun fromString(value: String?): ZonedDateTime? = value?.let(ZonedDateTimeAdapter::fromJson)
}
