/*
 * Serves as the shared base for live playback items. One constructor gathers schedule, payment,
 * media-description and playback metadata, and each value is exposed as an override of
 * IxdaDorItem, PlaybackableItem, PayableItem or MediaDescriptionItem. Concrete subclasses must
 * supply uniqueId and may override visibleOnEpg and groupingName. Inherited interface defaults
 * such as defaultVideoType read these stored values, so the type passed in decides which VideoType
 * the item reports.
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
 * Every stored value comes from a constructor parameter. Only provider and production default to
 * null, so callers may omit them, while payableSince and payableTill are nullable but must still
 * be passed. previewDataUrl is a var because PlaybackableItem declares it mutable, so it can be
 * reassigned after construction.
 */
abstract class Live(
    override val id: Int,
    override val type: IxdaDorItem.Type,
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
    override val originalTitle: String,
    override val duration: Int,
    override val lead: String,
    override val description: String,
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
    open val visibleOnEpg: Boolean,
    open val groupingName: String
) : IxdaDorItem, PlaybackableItem, PayableItem, MediaDescriptionItem {
    // Left abstract so each subclass defines its own string identifier, separate from the integer
    // id.
    abstract val uniqueId: String
}
