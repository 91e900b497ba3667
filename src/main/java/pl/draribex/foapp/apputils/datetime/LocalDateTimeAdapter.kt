package pl.draribex.foapp.apputils.datetime

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime

/**
 * Moshi adapter for date time treated as UTC, serialized in the same format as [ZonedDateTimeAdapter],
 * e.g. "1990-04-23T18:25:43Z".
 */
object LocalDateTimeAdapter {

    /**
     * The local value is taken as UTC wall time, so formatting applies no offset shift.
     */
    @ToJson
    fun toJson(value: LocalDateTime): String = value
        .atZone(ZonedDateTimeAdapter.zuluZone)
        .let(ZonedDateTimeAdapter::toJson)

    /**
     * Returns null whenever ZonedDateTimeAdapter cannot parse the string.
     */
    @FromJson
    fun fromJson(value: String): LocalDateTime? = value
        .let(ZonedDateTimeAdapter::fromJson)
        ?.toLocalDateTime()
}
