/*
 * Holds one clip as a Kotlin data class that implements four item interfaces, so the same object
 * can be passed wherever an IxdaDorItem, PlaybackableItem, PayableItem or MediaDescriptionItem is
 * expected. Most interface properties come straight from the constructor. Properties without
 * override describe the related item and a score. previewDataUrl is the only var, so it can be
 * reassigned in place without copy().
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
 * Being a data class, equals, hashCode, toString and copy use every constructor parameter,
 * including the mutable previewDataUrl. provider and production default to null and may be
 * omitted. relatedSeasonId, relatedSeasonNumber, relatedEpisodeNumber and scoreCounter accept
 * null, while scoreDenominator does not.
 */
data class Clip(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule>,
    override val isEventProgramme: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,
    override val rating: Int,
    override val hasTrailer: Boolean,
    override var previewDataUrl: String,
    override val originalTitle: String,
    override val duration: Int,
    override val lead: String,
    override val description: String,
    override val verticalCoverImageUri: String,
    override val logoImageUri: String,
    override val coverImageUri: String,
    override val bigBgImageUri: String,
    override val genres: List<Genre>,
    override val mainCategory: Category,
    override val shareUrl: String,
    override val urlApp: Deeplink,
    override val year: Int,
    override val actors: List<String>,
    override val directors: List<String>,
    override val provider: ProductProvider? = null,
    override val production: ProductProduction? = null,
    override val originals: Boolean,
    override val onlyOnTvPlayPremium: Boolean,
    override val specialOffer: Boolean,
    override val payableSince: ZonedDateTime?,
    override val payableTill: ZonedDateTime?,
    override val paymentSchedules: List<PaymentSchedule>,
    override val loginRequired: Boolean,
    override val countries: List<String>,
    override val screenWriters: List<String>,
    override val audioLanguages: List<String>,
    override val subtitleLanguages: List<String>,
    override val slug: String,
    override val adBreaks: AdBreaks,
    override val links: List<RelatedLink>,
    val relatedItemId: Int,
    val relatedItemType: IxdaDorItem.Type,
    val relatedSerialId: Int,
    val relatedProductTitle: String,
    val relatedSeasonId: Int?,
    val relatedSeasonNumber: Int?,
    val relatedEpisodeNumber: Int?,
    val scoreCounter: Long?,
    val scoreDenominator: Long
) : IxdaDorItem, PlaybackableItem, PayableItem, MediaDescriptionItem {

    // Declared in the body rather than the constructor, so it is CLIP for every instance and is
    // left out of equals, hashCode, toString and copy.
    override val type: IxdaDorItem.Type = IxdaDorItem.Type.CLIP
}
