/*
 * Formats dates and times for display, using threeten formatters pinned to the system zone plus a
 * few SimpleDateFormat instances for java.util.Date. Formatters that print day or month names are
 * nullable vars built by initLocalizedFormatters at object init and rebuilt by updateLocale, so
 * callers must invoke updateLocale after a locale change for those names to follow it. Each format
 * call separately asks isLithuanian, which reads the current resource configuration, to choose
 * between month-first or year-first Lithuanian patterns and the day-first default. Numeric-only
 * patterns are vals built once.
 */
package pl.draribex.foapp.view.mobile.gui.util

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import pl.draribex.foapp.app.ResProvider

object DateUtils {

    /**
     * Resolved once on first use, so any later change of the device time zone never reaches the
     * formatters built from it.
     */
    private val zoneId: ZoneId by lazy { ZoneId.systemDefault() }

    private var LOCAL_SHORT_DATE: DateTimeFormatter? = null
    private var LOCAL_LONG_DATE: DateTimeFormatter? = null
    private var LOCAL_DAY_LABEL_DATE: DateTimeFormatter? = null
    private val LOCAL_DAY_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM")
        .withZone(zoneId)
    var LOCAL_dd_MMM_HH_mm: DateTimeFormatter? = null
    var LOCAL_dd_MMM_HH_mm_LT: DateTimeFormatter? = null
    var LOCAL_SHORT_MMM_dd: DateTimeFormatter? = null
    var LOCAL_SHORT_MMM_dd_LT: DateTimeFormatter? = null
    private var FORMAT_TV_PLAY_SINCE: SimpleDateFormat? = null
    private var FORMAT_TV_PLAY_SINCE_LT: SimpleDateFormat? = null
    private val LOCAL_HOUR_DATE = DateTimeFormatter.ofPattern("HH:mm dd.MM.yyyy")
        .withZone(zoneId)
    private val LOCAL_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        .withZone(zoneId)
    private val LOCAL_DATE_YEAR_MONTH_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        .withZone(zoneId)

    private val LOCAL_SHORT_TIME = DateTimeFormatter.ofPattern("HH:mm")
        .withZone(zoneId)

    val LOCAL_DATE_WITH_HOUR: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
        .withZone(zoneId)

    private const val LITHUANIAN = "lt"
    var AVAILABLE_TILL_DATE_FORMAT: SimpleDateFormat? = null
    var AVAILABLE_TILL_DATE_LT_FORMAT: SimpleDateFormat? = null

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this must stay below
     * the declarations above; placed earlier, their null defaults would overwrite the formatters
     * it builds.
     */
    init {
        initLocalizedFormatters()
    }

    /**
     * DateTimeFormatter.ofPattern and SimpleDateFormat(pattern) take the default locale when
     * created, which is why these are rebuilt rather than made once as vals.
     */
    private fun initLocalizedFormatters() {
        LOCAL_SHORT_DATE = DateTimeFormatter.ofPattern("eee  dd.MM")
            .withZone(zoneId)
        LOCAL_LONG_DATE = DateTimeFormatter.ofPattern("eee  dd.MM.yyyy")
            .withZone(zoneId)
        LOCAL_DAY_LABEL_DATE = DateTimeFormatter.ofPattern("eee")
            .withZone(zoneId)
        LOCAL_dd_MMM_HH_mm = DateTimeFormatter.ofPattern("dd MMM | HH:mm")
            .withZone(zoneId)
        LOCAL_dd_MMM_HH_mm_LT = DateTimeFormatter.ofPattern("MMM dd | HH:mm")
            .withZone(zoneId)
        LOCAL_SHORT_MMM_dd_LT = DateTimeFormatter.ofPattern("MMM dd")
            .withZone(zoneId)
        LOCAL_SHORT_MMM_dd = DateTimeFormatter.ofPattern("dd MMM")
            .withZone(zoneId)
        FORMAT_TV_PLAY_SINCE = SimpleDateFormat("dd MMM | HH:mm")
        FORMAT_TV_PLAY_SINCE_LT = SimpleDateFormat("MMM dd | HH:mm")
        AVAILABLE_TILL_DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy")
        AVAILABLE_TILL_DATE_LT_FORMAT = SimpleDateFormat("yyyy.MM.dd")
    }

    /**
     * Until this is called, day and month names keep the locale that was default at the last
     * build.
     */
    fun updateLocale() {
        initLocalizedFormatters()
    }

    fun toShortDateWithTime(time: ZonedDateTime): String =
        getLocalShortDateWithTimeFormatter()?.format(time) ?: ""

    fun toShortDateWithTime(time: ZonedDateTime, formatter: DateTimeFormatter): String =
        formatter.format(time)

    fun toShortDateWithTime(time: Date): String {
        return getTvPlaySinceFormat()?.format(time) ?: ""

    }

    fun toShortTime(time: ZonedDateTime): String =
        LOCAL_SHORT_TIME.format(time)

    /**
     * Uses "yyyy-MM-dd" for Lithuanian and "dd.MM.yyyy" otherwise, chosen by
     * getFullDateTimeFormatter.
     */
    fun toFullDate(time: ZonedDateTime): String =
        getFullDateTimeFormatter().format(time) ?: ""

    fun toFullDate(time: LocalDateTime): String =
        getFullDateTimeFormatter().format(time) ?: ""

    fun toFullDateYearMonthDay(time: LocalDateTime): String =
        LOCAL_DATE_YEAR_MONTH_DAY.format(time).toString()

    /**
     * A LocalDate carries no instant, so the formatter's override zone is not applied and the date
     * fields print as given.
     */
    fun toFullDate(time: LocalDate): String =
        getFullDateTimeFormatter().format(time) ?: ""

    /**
     * A null date and a missing formatter both give an empty string; Lithuanian uses "yyyy.MM.dd",
     * others "dd.MM.yyyy".
     */
    fun toTillDate(date: Date?): String =
        date?.let {
            getAvailableTillDateFormat()?.format(it) ?: ""
        } ?: ""


    fun toPeriodOfTime(start: ZonedDateTime, end: ZonedDateTime) =
        "${toShortTime(start)} - ${toShortTime(end)}"

    fun toShortDate(time: ZonedDateTime) =
        LOCAL_SHORT_DATE?.format(time) ?: ""

    fun toLongDate(time: ZonedDateTime) =
        LOCAL_LONG_DATE?.format(time) ?: ""

    fun toDayLabel(time: ZonedDateTime) =
        LOCAL_DAY_LABEL_DATE?.format(time) ?: ""

    fun toDayDate(time: ZonedDateTime) =
        LOCAL_DAY_DATE.format(time)

    /**
     * An Instant has no date fields of its own; the formatter's zone turns it into a local
     * date-time before "HH:mm dd.MM.yyyy" is applied.
     */
    fun toHourDate(time: Instant) =
        LOCAL_HOUR_DATE.format(time)

    fun toFullDateWithHour(time: LocalDateTime) =
        LOCAL_HOUR_DATE.format(time)

    fun getDateWithHour(time: LocalDateTime): String =
        LOCAL_DATE_WITH_HOUR.format(time)


    /**
     * Epoch milliseconds are placed in the system zone before formatting, so the printed day is
     * the local day, which near midnight can differ from the UTC day.
     */
    fun getFullDate(time: Date): String =
        Instant.ofEpochMilli(time.time)
            .atZone(zoneId)
            .toLocalDateTime()
            .format(getFullDateTimeFormatter())

    fun convertDateToZonedDateTime(date: Date): ZonedDateTime =
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(date.time), zoneId)

    private fun getFullDateTimeFormatter(): DateTimeFormatter {
        return if (isLithuanian()) {
            LOCAL_DATE_YEAR_MONTH_DAY
        } else {
            LOCAL_DATE
        }
    }

    private fun getAvailableTillDateFormat(): SimpleDateFormat? {
        return if (isLithuanian()) {
            AVAILABLE_TILL_DATE_LT_FORMAT
        } else {
            AVAILABLE_TILL_DATE_FORMAT
        }
    }

    fun getLocalMonthDayDateWithTimeFormatter(): DateTimeFormatter? {
        return if (isLithuanian()) {
            LOCAL_SHORT_MMM_dd_LT
        } else {
            LOCAL_SHORT_MMM_dd
        }
    }

    private fun getTvPlaySinceFormat(): SimpleDateFormat? {
        return if (isLithuanian()) FORMAT_TV_PLAY_SINCE_LT else FORMAT_TV_PLAY_SINCE
    }

    fun getLocalShortDateWithTimeFormatter(): DateTimeFormatter? {
        return if (isLithuanian()) {
            LOCAL_dd_MMM_HH_mm_LT
        } else {
            LOCAL_dd_MMM_HH_mm
        }
    }

    /**
     * Reads the first locale of the resource configuration (a LocaleList from API 24, the
     * deprecated single locale before) and compares only its language code, so any Lithuanian
     * region variant counts.
     */
    private fun isLithuanian(): Boolean {
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ResProvider.get().configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            ResProvider.get().configuration.locale
        }
        return locale.language == LITHUANIAN
    }

}
