/*
 * Episode is an immutable-by-default record of one episode: its availability and payment windows,
 * media flags, descriptive text, images and credits, plus where it sits within a season and
 * serial. It implements four item interfaces, so one instance can be passed to code expecting any
 * of those contracts. Only previewDataUrl and nextEpisode are var, so they can be set after
 * construction. nextEpisode starts as null.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.RelatedLink
import pl.draribex.foapp.domain.model.payment.PaymentSchedule
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.PayableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * The generated equals, hashCode and copy cover every constructor property, including nextEpisode,
 * so comparing two episodes also compares their linked next episodes in turn. copy keeps the same
 * nextEpisode reference rather than duplicating it. provider and production default to null and
 * may be left out. scoreCounter is nullable, but scoreDenominator is not. The properties after
 * links are specific to episodes and override nothing.
 */
data class Episode(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule>,
    override val isEventProgramme: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    override val hasTrailer: Boolean,
    override val rating: Int,
    override var previewDataUrl: String,
    override val payableSince: ZonedDateTime?,
    override val payableTill: ZonedDateTime?,
    override val paymentSchedules: List<PaymentSchedule>,
    override val loginRequired: Boolean,
    override val description: String,
    override val verticalCoverImageUri: String,
    override val shareUrl: String,
    override val urlApp: Deeplink,
    override val year: Int,
    override val logoImageUri: String,
    override val mainCategory: Category,
    override val originalTitle: String,
    override val duration: Int,
    override val lead: String,
    override val coverImageUri: String,
    override val bigBgImageUri: String,
    override val genres: List<Genre>,
    override val actors: List<String>,
    override val directors: List<String>,
    override val provider: ProductProvider? = null,
    override val production: ProductProduction? = null,
    override val originals: Boolean,
    override val onlyOnTvPlayPremium: Boolean,
    override val specialOffer : Boolean,
    override val countries: List<String>,
    override val screenWriters: List<String>,
    override val audioLanguages: List<String>,
    override val subtitleLanguages: List<String>,
    override val slug: String,
    override val adBreaks: AdBreaks,
    override val links: List<RelatedLink>,
    val bookmarkWatchedMinimumDuration: Int,
    val episodeNumber: Int,
    val seasonId: Int,
    val serialId: Int,
    val seasonNumber: Int,
    val serialCoverImageUri: String,
    val serialTitle: String,
    val originalSerialTitle: String,
    val showSeasonNumber: Boolean,
    val showEpisodeNumber: Boolean,
    var nextEpisode: Episode? = null,
    val scoreCounter: Long?,
    val scoreDenominator: Long
): IxdaDorItem, PlaybackableItem, PayableItem, MediaDescriptionItem {

    // type is fixed to EPISODE for every instance. Because it is declared in the body, it is left
    // out of equals, hashCode, toString and copy.
    override val type= IxdaDorItem.Type.EPISODE
}
