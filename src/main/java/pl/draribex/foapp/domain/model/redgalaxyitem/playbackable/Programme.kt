/*
 * Describes one scheduled programme as a value that can stand as a listed item, a playable item
 * and a media description at once, through the three interfaces it implements. Callers must supply
 * the identity, the title, the since..till airing window, the OTT and DVB identifiers, the
 * catch-up end and the related links. Every other property falls back to an empty or neutral
 * default.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.RelatedLink
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * As a data class, its equality, hashCode and copy cover every constructor property, so changing
 * previewDataUrl, the only var, changes how an instance compares and hashes. The duration default
 * is computed from since and till, which are declared before it. For example, since 20:00 and till
 * 21:30 give 5,400,000 ms, which division by 1000 turns into 5400 seconds; the integer division
 * drops any leftover milliseconds.
 */
data class Programme(
    override val id: Int,
    override val type: IxdaDorItem.Type,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule> = emptyList(),
    override val isEventProgramme: Boolean = false,
    override val hasAudio: Boolean = false,
    override val hasVideo: Boolean = true,
    override val hasTrailer: Boolean = false,
    override val rating: Int = 0,
    override var previewDataUrl: String = "",
    override val logoImageUri: String = "",
    override val coverImageUri: String = "",
    override val bigBgImageUri: String = "",
    override val genres: List<Genre> = emptyList(),
    override val mainCategory: Category = Category.EMPTY,
    override val originalTitle: String = "",
    override val lead: String = "",
    override val description: String = "",
    override val verticalCoverImageUri: String = "",
    override val shareUrl: String = "",
    override val urlApp: Deeplink = Deeplink.Unknown,
    override val year: Int = 0,
    override val actors: List<String> = emptyList(),
    override val directors: List<String> = emptyList(),
    override val provider: ProductProvider? = null,
    override val production: ProductProduction? = null,
    override val originals: Boolean = false,
    override val onlyOnTvPlayPremium: Boolean = false,
    override val specialOffer: Boolean = false,
    override val countries: List<String> = emptyList(),
    override val screenWriters: List<String> = emptyList(),
    override val audioLanguages: List<String> = emptyList(),
    override val subtitleLanguages: List<String> = emptyList(),
    override val slug: String = "",
    override val adBreaks: AdBreaks = AdBreaks.EMPTY,
    val ottLiveId: Int,
    val ottLiveTitle: String,
    val ottRecordingId: Int,
    val dvbLiveId: Long,
    val catchupTill: ZonedDateTime,
    // Length in seconds, taken from the since..till span by default
    override val duration: Int = Duration.between(since, till).toMillis().toInt() / 1000,
    override val links: List<RelatedLink>
) : IxdaDorItem, PlaybackableItem, MediaDescriptionItem
