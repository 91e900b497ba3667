/*
 * Holds raw values that UI code turns into widget content, with one data subclass per display
 * format and no formatting logic here. Because the class is sealed, all its subtypes are declared
 * in this file, so a Kotlin when over a UiRawData can cover every case without an else branch.
 */
package pl.draribex.foapp.view.mobile.gui.util

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * ## Raw data with capabilities to present data in different UI widgets format.
 *
 *
 * Every data carries information to desired UI format.
 *
 */
sealed class UiRawData {

    data class Text(val data: String): UiRawData()

    /**
     * showSecs defaults to true, so a caller must pass false to turn it off.
     */
    data class Duration(val duration: Int, val showSecs: Boolean = true): UiRawData()

    data class Year(val year: Int): UiRawData()
    data class Rating(val rating: Int): UiRawData()

    data class Episode(val episodeNo: Int): UiRawData()
    data class Season(val seasonNo: Int): UiRawData()
    data class SeasonAndEpisode(val seasonNo: Int, val episodeNo: Int): UiRawData()

    /**
     * useSingleGenre defaults to false, and nothing here checks that genres is non-empty.
     */
    data class Genre(val genres: List<String>, val useSingleGenre: Boolean = false): UiRawData()

    data class Period(val start: ZonedDateTime, val till: ZonedDateTime): UiRawData()
    data class Time(val time: ZonedDateTime): UiRawData()
    data class LongStartTime(val time: ZonedDateTime): UiRawData()

    data class ChatMessageTime(val timestamp: Long): UiRawData()

    data class EpgHorizontalListItemText(
        val title: String,
        val day: String,
        val from: ZonedDateTime,
        val to: ZonedDateTime
    ): UiRawData()

    data class Qualities(val qualities: List<String>): UiRawData()
    data class AgeRestriction(val ageRestriction: Int): UiRawData()
    data class CountryOfOrigin(val countries: List<String>): UiRawData()
    /**
     * Nests three other subtypes instead of raw fields, so one value carries year, rating and
     * countries together.
     */
    data class DetailSubtitle(
        val year: Year,
        val rating: Rating,
        val countryOfOrigin: CountryOfOrigin
    ): UiRawData()

    data class Category(val category: String): UiRawData()

    data class Price(val price: Int): UiRawData()

    data class SearchSectionWithCount(val count: Int, val sectionName: String): UiRawData()

    data class Link(val url: String, val description: String): UiRawData()

    /**
     * The formatter may be null, and this class supplies no fallback for it.
     */
    data class EpgProgrammeStartTime(val startTime: ZonedDateTime, val formatter: DateTimeFormatter?): UiRawData()
}
