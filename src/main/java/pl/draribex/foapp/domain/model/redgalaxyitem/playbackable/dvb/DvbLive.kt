/*
 * Holds one DVB live item as an immutable-by-default data class whose constructor values are
 * forwarded positionally to Live, with the item type fixed to IxdaDorItem.Type.DVB_LIVE. Only id
 * and title are required. Every other field has a default, so a caller can build a minimal item
 * and fill the rest through named arguments or copy. The body adds one derived key, uniqueId.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.dvb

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
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

/**
 * Being a data class, equals, hashCode, toString and copy cover only the primary-constructor
 * properties listed here. When since and till are omitted, they take the zonedDateTimeMIN and
 * zonedDateTimeMAX helpers, which gives the widest window those helpers define. previewDataUrl is
 * the only var. Because it takes part in the generated hashCode, changing it while the item sits
 * in a hash-based set or map can make the item impossible to find there. The argument order passed
 * to Live is positional and must match that constructor's parameter order, not the order declared
 * here.
 */
data class DvbLive(
    override val id: Int,
    override val title: String,
    override val since: ZonedDateTime = zonedDateTimeMIN,
    override val till: ZonedDateTime = zonedDateTimeMAX,
    override val displaySchedules: List<DisplaySchedule> = emptyList(),
    override val isEventProgramme: Boolean = false,
    override val hasAudio: Boolean = false,
    override val hasVideo: Boolean = true,
    override val hasTrailer: Boolean = false,
    override val rating: Int = 0,
    override var previewDataUrl: String = "",
    override val originalTitle: String = "",
    override val duration: Int = 0,
    override val lead: String = "",
    override val description: String = "",
    override val verticalCoverImageUri: String = "",
    override val shareUrl: String = "",
    override val urlApp: Deeplink = Deeplink.Unknown,
    override val year: Int = 0,
    override val logoImageUri: String = "",
    override val coverImageUri: String = "",
    override val bigBgImageUri: String = "",
    override val genres: List<Genre> = emptyList(),
    override val actors: List<String> = emptyList(),
    override val directors: List<String> = emptyList(),
    override val provider: ProductProvider? = null,
    override val production: ProductProduction? = null,
    override val mainCategory: Category = Category.EMPTY,
    override val originals: Boolean = false,
    override val onlyOnTvPlayPremium: Boolean = false,
    override val specialOffer: Boolean = false,
    override val payableSince: ZonedDateTime? = null,
    override val payableTill: ZonedDateTime? = null,
    override val paymentSchedules: List<PaymentSchedule> = emptyList(),
    override val loginRequired: Boolean = false,
    override val visibleOnEpg: Boolean = true,
    override val screenWriters: List<String> = emptyList(),
    override val audioLanguages: List<String> = emptyList(),
    override val subtitleLanguages: List<String> = emptyList(),
    override val countries: List<String> = emptyList(),
    override val slug: String = "",
    override val adBreaks: AdBreaks = AdBreaks.EMPTY,
    override val links: List<RelatedLink> = emptyList()
) : Live(
    id,
    IxdaDorItem.Type.DVB_LIVE,
    title,
    since,
    till,
    displaySchedules,
    isEventProgramme,
    hasAudio,
    hasVideo,
    hasTrailer,
    rating,
    previewDataUrl,
    originalTitle,
    duration,
    lead,
    description,
    verticalCoverImageUri,
    "",
    urlApp,
    year,
    logoImageUri,
    coverImageUri,
    bigBgImageUri,
    genres,
    actors,
    directors,
    null,
    null,
    mainCategory,
    originals,
    onlyOnTvPlayPremium,
    specialOffer,
    payableSince,
    payableTill,
    paymentSchedules,
    loginRequired,
    countries,
    screenWriters,
    audioLanguages,
    subtitleLanguages,
    slug,
    adBreaks,
    links,
    visibleOnEpg,
    title
){
    // Built once at construction from the inherited type and this id, joined by a single space. It
    // is declared in the body, so equals and hashCode ignore it, but copy recomputes it. For id
    // 42, the key is the string form of type, then a space, then 42.
    override val uniqueId: String = "$type $id"
}
