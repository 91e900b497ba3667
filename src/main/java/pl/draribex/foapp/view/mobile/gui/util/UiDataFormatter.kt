/*
 * Turns typed UiRawData entries into display strings for the mobile UI. createMetaData picks a
 * formatter for each entry by its subtype and stores the results in order in an array.
 * internalCreateMetaData then joins the non-empty results with " | ". concat runs createMetaData
 * on one entry at a time, so nested entries such as DetailSubtitle use the same rules. Most
 * formatters return an empty string when resources are null or a number is not positive, which
 * drops that entry from the joined text. Date and time text comes from DateUtils.
 */
package pl.draribex.foapp.view.mobile.gui.util

import android.content.res.Resources
import java.text.Normalizer
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import pl.draribex.foapp.view.mobile.R

object UiDataFormatter {

    private val HOURS_IN_DAY: Long by lazy { TimeUnit.DAYS.toHours(1) }
    private val SECONDS_IN_DAY: Long by lazy { TimeUnit.DAYS.toSeconds(1) }
    /**
     * Evaluates to 3600 and is the divisor that turns a duration in seconds into whole hours.
     */
    private val SECONDS_IN_HOUR: Long by lazy { TimeUnit.HOURS.toSeconds(1) }
    private val SECONDS_IN_MINUTE: Long by lazy { TimeUnit.MINUTES.toSeconds(1) }
    /**
     * The amount is filled in from cents divided by 100, so 1999 cents prints as "€19.99".
     */
    private const val PRICE_FORMATTER_TEMPLATE = "€%.2f"
    /**
     * internalCreateMetaData writes it with a space on each side, so each separator adds three
     * characters, and that count is what gets trimmed at the end.
     */
    private const val SEPARATOR = "|"

    /**
     * The array has one slot per argument, so the output keeps the argument order; an empty slot
     * is skipped later rather than removed here.
     */
    fun createMetaData(res: Resources?, vararg rawData: UiRawData): String {
        val data = Array<String>(rawData.size) { "" }
        rawData.forEachIndexed { index, uiRawData ->
            data[index] = when (uiRawData) {
                is UiRawData.Text -> uiRawData.data
                is UiRawData.Duration -> createDurationText(res, uiRawData.duration.toLong(), uiRawData.showSecs)
                is UiRawData.Rating -> createRatingText(rating = uiRawData.rating)
                is UiRawData.Year -> createYearText(year = uiRawData.year)
                is UiRawData.Episode -> createEpisodeText(res, uiRawData.episodeNo)
                is UiRawData.Season -> createSeasonText(res, uiRawData.seasonNo)
                is UiRawData.SeasonAndEpisode -> createSeasonAndEpisodeText(res, uiRawData.seasonNo, uiRawData.episodeNo)
                is UiRawData.Genre -> createGenreText(uiRawData.genres, uiRawData.useSingleGenre)
                is UiRawData.Period -> createPeriodText(uiRawData.start, uiRawData.till)
                is UiRawData.Time -> createTimeText(uiRawData.time)
                is UiRawData.LongStartTime -> createShortDateWithTime(uiRawData.time)
                is UiRawData.ChatMessageTime -> createChateMessageTime(uiRawData.timestamp)
                is UiRawData.EpgHorizontalListItemText -> createEpgHorizontalListItemText(
                    uiRawData.title, uiRawData.day, uiRawData.from, uiRawData.to
                )
                is UiRawData.Qualities -> createQualitiesText(uiRawData.qualities)
                is UiRawData.AgeRestriction -> createAgeRestrictionText(uiRawData.ageRestriction)
                is UiRawData.CountryOfOrigin -> createCountryOfOriginText(uiRawData.countries)
                is UiRawData.Category -> createCategoryText(uiRawData.category)
                is UiRawData.Price -> createPriceText(uiRawData.price)
                is UiRawData.SearchSectionWithCount -> createSectionSearchNameWithCount(
                    uiRawData.sectionName,
                    uiRawData.count
                )
                is UiRawData.DetailSubtitle -> createDetailSubtitleText(
                    res,
                    uiRawData.year,
                    uiRawData.rating,
                    uiRawData.countryOfOrigin
                )
                is UiRawData.EpgProgrammeStartTime -> createShortDateWithTime(uiRawData.startTime, uiRawData.formatter)
                is UiRawData.Link -> createLink(uiRawData.url, uiRawData.description)
            }
        }
        return internalCreateMetaData(data)
    }

    private fun createLink(url: String, description: String) = """<a href='$url'>$description</a>"""

    private fun createDetailSubtitleText(
        res: Resources?,
        year: UiRawData.Year,
        rating: UiRawData.Rating,
        countryOfOrigin: UiRawData.CountryOfOrigin
    ) = concat(res, " | ", year, rating, countryOfOrigin)

    private fun createCountryOfOriginText(countries: List<String>) = countries.joinToString("/")

    /**
     * Public entry that fixes the separator to " | "; it differs from createMetaData only in
     * dropping empties before joining.
     */
    fun concat(resources: Resources?, vararg uiRawData: UiRawData) = concat(resources, " | ", *uiRawData)

    private fun concat(resources: Resources?, separator: String, vararg uiRawData: UiRawData): String {
        // Each entry is formatted alone through createMetaData, and any entry whose text is empty
        // is dropped, so no doubled separators appear.
        return uiRawData.mapNotNull {
            val text = createMetaData(resources, it)
            if (text.isNotEmpty()) text
            else null
        }.joinToString(separator)
    }

    /**
     * Needs both resources and a positive number; otherwise it returns "", which removes the
     * episode from the metadata.
     */
    private fun createEpisodeText(res: Resources?, episodeNo: Int): String {
        return if (res != null && episodeNo > 0) res.getString(R.string.episode_number, episodeNo)
        else ""
    }

    private fun createSeasonText(res: Resources?, seasonNo: Int): String {
        return if (res != null && seasonNo > 0) res.getString(R.string.season_number, seasonNo)
        else ""
    }

    /**
     * Text is produced only when resources exist and both numbers are positive; a season of 0
     * hides the whole label, not just the season part.
     */
    private fun createSeasonAndEpisodeText(res: Resources?, seasonNo: Int, episodeNo: Int) = when {
        res == null -> ""
        episodeNo <= 0 -> ""
        seasonNo <= 0 -> ""
        else -> res.getString(R.string.season_and_episode_no, seasonNo, episodeNo)
    }

    private fun createYearText(year: Int) = if (year > 0) "$year" else ""

    /**
     * A rating of 0 or below gives "", while 12 gives "12+".
     */
    private fun createRatingText(rating: Int): String {
        return if (rating > 0) "$rating+" else ""
    }

    /**
     * The timestamp is read as epoch seconds; 0 or a negative value is treated as absent.
     */
    private fun createChateMessageTime(timestamp: Long): String {
        return if (timestamp > 0) {
            DateUtils.toHourDate(Instant.ofEpochSecond(timestamp))
        } else {
            ""
        }
    }

    private fun createEpgHorizontalListItemText(
        title: String,
        day: String,
        from: ZonedDateTime,
        to: ZonedDateTime
    ): String {
        // Builds two lines: the day and time range first, then the title on the next line.
        return "$day ${createTimeText(from)} - ${createTimeText(to)}\n$title"
    }

    private fun createDurationText(res: Resources?, durationInSec: Long, showSecs: Boolean): String {
        if (res == null) return ""
        // Integer division: 3725 seconds gives 1 hour.
        val hours = durationInSec / SECONDS_IN_HOUR
        var text = ""
        if (hours > 0) {
            // If the formatted hours text starts with "0", that one character is removed.
            text += res.getString(R.string.formatted_time_hours, hours).removePrefix("0")
        }
        // The total is turned into minutes and reduced modulo 60: 3725 / 60 = 62, and 62 % 60 = 2
        // minutes.
        val mins = (durationInSec / SECONDS_IN_MINUTE) % SECONDS_IN_MINUTE
        if (mins > 0) text += " " + res.getString(R.string.formatted_time_mins, mins)
        if (showSecs) {
            // The remainder after whole minutes: 3725 % 60 = 5 seconds, shown only when showSecs
            // is true.
            val secs = (durationInSec % SECONDS_IN_MINUTE)
            if (secs > 0) text += " " + res.getString(R.string.formatted_time_secs, secs)
        }
        // Each part after the first is added with a leading space, and trim removes that space
        // when the hours part was empty.
        return text.trim()
    }

    private fun createGenreText(genres: List<String>, useSingleGenre: Boolean): String = when {
        genres.isEmpty() -> ""
        // With several genres, only the first item in the list is shown.
        useSingleGenre -> genres.first()
        else -> genres.joinToString(", ")
    }

    private fun createQualitiesText(qualities: List<String>): String = when {
        qualities.isEmpty() -> ""
        else -> qualities.joinToString(", ")
    }

    /**
     * Unlike the rating, a value of 0 still prints as "0+".
     */
    private fun createAgeRestrictionText(ageRestriction: Int) = "$ageRestriction+"

    private fun createShortDateWithTime(time: ZonedDateTime) = DateUtils.toShortDateWithTime(time)

    private fun createPeriodText(start: ZonedDateTime, till: ZonedDateTime) = DateUtils.toPeriodOfTime(start, till)

    private fun createTimeText(time: ZonedDateTime): String = DateUtils.toShortTime(time)

    fun createFullDate(time: Date?): String {
        return if (time != null) {
            DateUtils.getFullDate(time)
        } else {
            ""
        }
    }

    fun createFullDateWithHour(time: LocalDateTime): String {
        return DateUtils.toFullDateWithHour(time)
    }

    fun createDate(time: LocalDateTime): String {
        return DateUtils.toFullDate(time)
    }

    fun createDateYearMonthDay(time: LocalDateTime): String {
        return DateUtils.toFullDateYearMonthDay(time)
    }

    fun createDate(date: ZonedDateTime?): String {
        return if (date != null) {
            DateUtils.toFullDate(date)
        } else {
            ""
        }
    }

    fun createDate(time: LocalDate): String {
        return DateUtils.toFullDate(time)
    }

    fun normaliztext(text: String): String {
        // NFD splits accented letters into a base letter plus combining marks, and the regex then
        // removes the marks, so "é" becomes "e".
        return Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
    }

    fun createFullDate(year: Int, month: Int, dayOfMonth: Int): LocalDate {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Month and day are padded to two digits to match the "MM" and "dd" fields, so 3 becomes
        // "03". An impossible date such as month 13 makes parse throw.
        return LocalDate.parse("$year-${numberFormat(month)}-${numberFormat(dayOfMonth)}", formatter)
    }


    private fun createSectionSearchNameWithCount(
        originalName: String,
        itemsCount: Int
    ): String {
        return "$originalName ($itemsCount)"
    }

    /**
     * Pads to at least two digits with a leading zero; values of two or more digits stay as they
     * are.
     */
    private fun numberFormat(number: Int) = "%02d".format(number)

    // Joins the non-empty entries with " | ", dropping the trailing separator
    private fun internalCreateMetaData(data: Array<String>): String {
        var new = ""
        data.forEach {
            if (!it.isEmpty()) {
                new += "$it $SEPARATOR "
            }
        }
        // Removes the final " | ". Given "a" and "b", new is "a | b | " and cutting three
        // characters leaves "a | b".
        return if (new.isNotEmpty()) new.substring(0, new.length - 3) else ""
    }


    fun createAvailabilityTillDate(res: Resources?, till: LocalDateTime): String {
        return ""
    }

    fun createSinceDate(res: Resources?, since: LocalDateTime): String {
        return ""
    }

    fun createTillDate(res: Resources?, till: LocalDateTime): String {
        return ""
    }

    private fun createShortDateWithTime(time: ZonedDateTime, formatter: DateTimeFormatter?): String {
        // A null formatter gives "" instead of a default format, so the entry drops out of the
        // metadata.
        return formatter?.let { DateUtils.toShortDateWithTime(time, it) } ?: ""
    }

    private fun createPriceText(price: Int) =
        PRICE_FORMATTER_TEMPLATE.format(null as Locale?, price.toDouble() / 100)

    private fun createCategoryText(category: String) = category

}
