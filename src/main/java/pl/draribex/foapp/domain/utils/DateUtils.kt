/*
 * Formats ZonedDateTime values as display strings, converting them to ServerTime.zoneId first, so
 * the output shows server wall-clock time. The formatters that print month or weekday names are
 * nullable vars built in init and rebuilt by updateLocale, because ofPattern captures the default
 * locale when it is called.
 */
package pl.draribex.foapp.domain.utils

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime

object DateUtils {

    /**
     * The zone is read once here; later changes to ServerTime.zoneId reach only the formatters
     * rebuilt by updateLocale.
     */
    private val SHORT_TIME: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm")
            .withZone(ServerTime.zoneId)

    private val DAY_DATE: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM")
            .withZone(ServerTime.zoneId)

    private var LOCAL_SHORT_DATE_WITH_TIME: DateTimeFormatter? = null

    private var LOCAL_DAY_LABEL_DATE: DateTimeFormatter? = null

    private var LOCAL_LONG_DATE: DateTimeFormatter? = null

    private var GEMIUS_STREAM_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")

    init {
        initLocalizedFormatters()
    }

    private fun initLocalizedFormatters() {
        LOCAL_SHORT_DATE_WITH_TIME =
            DateTimeFormatter.ofPattern("dd MMM HH:mm")
                .withZone(ServerTime.zoneId)

        LOCAL_LONG_DATE =
            DateTimeFormatter.ofPattern("MMM dd, yyyy")
                .withZone(ServerTime.zoneId)

        LOCAL_DAY_LABEL_DATE =
            DateTimeFormatter.ofPattern("eee")
                .withZone(ServerTime.zoneId)
    }

    /**
     * Call this after the default locale changes, or month and weekday names stay in the old
     * locale.
     */
    fun updateLocale() {
        initLocalizedFormatters()
    }

    fun toShortDateWithTime(time: ZonedDateTime): String =
        LOCAL_SHORT_DATE_WITH_TIME?.format(time).orEmpty()

    fun toShortTime(time: ZonedDateTime): String =
        SHORT_TIME.format(time).orEmpty()

    /**
     * Example: 14:05 and 15:30 server time give "14:05 - 15:30".
     */
    fun toPeriodOfTime(start: ZonedDateTime, end: ZonedDateTime): String =
        "${toShortTime(start)} - ${toShortTime(end)}"

    fun toLongDate(time: ZonedDateTime): String =
        LOCAL_LONG_DATE?.format(time).orEmpty()

    fun toDayLabel(time: ZonedDateTime): String =
        LOCAL_DAY_LABEL_DATE?.format(time).orEmpty()

    fun toDayDate(time: ZonedDateTime): String =
        DAY_DATE.format(time).orEmpty()

    /**
     * This formatter has no zone override, so the eight-digit year-month-day uses the argument's
     * own zone.
     */
    fun toGemiusStreamDate(time: ZonedDateTime): String =
        GEMIUS_STREAM_DATE.format(time).orEmpty()
}
