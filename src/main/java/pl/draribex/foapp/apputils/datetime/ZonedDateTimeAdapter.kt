/*
 * Converts ZonedDateTime to and from UTC instant strings for Moshi. Output goes through the
 * instant, so every zone is normalized to Z. Parsing first tries a fixed-position fast path that
 * memoizes dates, times and whole values in maps shared by all callers. If that throws, it logs a
 * warning and retries with the full formatter; if that also fails, it logs an error and returns
 * null instead of throwing.
 */
package pl.draribex.foapp.apputils.datetime

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.security.InvalidParameterException
import java.util.concurrent.ConcurrentHashMap

/**
 * Moshi adapter for UTC date time:
 * "yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z'", e.g. "1990-04-23T18:25:43.511Z".
 */
object ZonedDateTimeAdapter {

    /**
     * Lazy because zuluZone is declared below: object properties initialize in order, so an eager
     * read here would see zuluZone still null.
     */
    private val instantDateTimeFormatter by lazy {
        DateTimeFormatter.ISO_INSTANT.withZone(zuluZone)
    }

    internal val zuluZone = ZoneId.of("Z")

    /**
     * Keys are the exact substrings: "yyyy-MM-dd" for dates, "HH:mm:ss" for times and the whole
     * 20-character string for full values. Concurrent maps let parallel parses read and write
     * without extra locking; two threads racing on one key just store equal values.
     */
    private val dateCache: MutableMap<String, LocalDate> = ConcurrentHashMap(512)
    private val timeCache: MutableMap<String, LocalTime> = ConcurrentHashMap(1024)
    private val dateTimeCache: MutableMap<String, ZonedDateTime> = ConcurrentHashMap(2048)

    /**
     * Converting to the instant shifts the time to UTC, e.g. 2011-12-03T12:15:30+02:00 becomes
     * "2011-12-03T10:15:30Z". ISO_INSTANT adds a fraction only when nanoseconds are non-zero.
     */
    @ToJson
    fun toJson(value: ZonedDateTime): String = value
        .toInstant()
        .let { instant: Instant -> instantDateTimeFormatter.format(instant) }

    /**
     * A fast-path failure is only a warning because the fallback may still succeed, e.g. for
     * values with milliseconds. Only a double failure is an error, and it yields null.
     */
    @FromJson
    fun fromJson(value: String): ZonedDateTime? =
        runCatching { parseWithCache(value) }
            .onFailure { ex -> Timber.w(ex) }
            .recoverCatching { parseFallback(value) }
            .onFailure { ex -> Timber.e(ex) }
            .getOrNull()

    @Suppress("SAFE_CALL_WILL_CHANGE_NULLABILITY", "UNNECESSARY_SAFE_CALL", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    fun parseWithCache(value: String): ZonedDateTime = runCatching {
        // Only the plain "yyyy-MM-ddTHH:mm:ssZ" shape has 20 characters.
        // "1990-04-23T18:25:43.511Z" has 24, so it throws here and goes to the fallback.
        if (value.length != 20) throw InvalidParameterException("Invalid length: should be 20, was ${value.length}")

        dateTimeCache[value]
            ?: run {
                // For "1990-04-23T18:25:43Z" this gives "1990-04-23" and "18:25:43". The
                // characters at indexes 10 and 19 are skipped.
                val dateString = value.substring(0, 10)
                val timeString = value.substring(11, 19)

                val date = dateCache[dateString]
                    ?: run {
                        // Non-digit text makes toInt throw, and out-of-range fields such as month
                        // 13 make LocalDate.of throw. The outer runCatching rethrows both as
                        // DateTimeParseException.
                        LocalDate.of(
                            dateString.substring(0, 4).toInt(),
                            dateString.substring(5, 7).toInt(),
                            dateString.substring(8, 10).toInt()
                        )
                            .also { dateCache[dateString] = it }
                    }

                val time = timeCache[timeString]
                    ?: run {
                        LocalTime.of(
                            timeString.substring(0, 2).toInt(),
                            timeString.substring(3, 5).toInt(),
                            timeString.substring(6, 8).toInt()
                        )
                            .also { timeCache[timeString] = it }
                    }

                ZonedDateTime.of(date, time, zuluZone).also { dateTimeCache[value] = it }
            }
    }.getOrElse { cause -> throw DateTimeParseException(
        "parseWithCache() only supports ISO instant date format in UTC (e.g. \"2011-12-03T10:15:30Z\")",
        value, 0, cause
    ) }

    /**
     * Handles fractional seconds and any other form that ISO_INSTANT accepts. The formatter's zone
     * override supplies the Z zone that ZonedDateTime needs.
     */
    private fun parseFallback(value: String): ZonedDateTime = value
        .let { ZonedDateTime.parse(value, instantDateTimeFormatter) }
}
