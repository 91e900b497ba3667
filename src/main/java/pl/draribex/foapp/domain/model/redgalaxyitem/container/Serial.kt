/*
 * Holds the catalogue data of a serial as one Kotlin data class whose constructor fills the
 * members required by ContainerItem<Season>, MediaDescriptionItem and PayableItem. Every field is
 * fixed at construction except previewDataUrl, which is a var. Provider and production default to
 * null, and payableSince, payableTill and scoreCounter are nullable, so readers must handle their
 * absence.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.container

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
 * As a data class, its equals, hashCode, toString and copy are generated from these constructor
 * properties only. Because previewDataUrl is among them, assigning it after the object has been
 * put in a hash-based set or map changes the object's hash code.
 */
data class Serial(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime,
    override val till: ZonedDateTime,
    override val displaySchedules: List<DisplaySchedule>,
    override val originalTitle: String,
    override val duration: Int,

    override val lead: String,
    override val description: String,/*item description*/

    override val verticalCoverImageUri: String,
    override val shareUrl: String,
    override val urlApp: Deeplink,

    override val year: Int,
    override val logoImageUri: String,
    override val coverImageUri: String,
    override val bigBgImageUri: String,
    override val genres: List<Genre>,
    override val actors: List<String>,
    override val directors: List<String>,

    override val provider: ProductProvider? = null,

    override val production: ProductProduction? = null,

    override val mainCategory: Category,
    override val isEventProgramme: Boolean,

    override val hasTrailer: Boolean,
    override val hasAudio: Boolean,
    override val hasVideo: Boolean,

    override val rating: Int,

    override var previewDataUrl: String,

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

    val scoreCounter: Long?,

    val scoreDenominator: Long,

) : ContainerItem<Season>, MediaDescriptionItem, PayableItem {
    // Declared in the body rather than the constructor, so every instance reports SERIAL, copy
    // cannot change it, and it takes no part in equals or hashCode.
    override val type: IxdaDorItem.Type = IxdaDorItem.Type.SERIAL/*hardcoded*/
}
