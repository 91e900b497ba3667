/*
 * Models one live OTT programme as a value in the shared Live hierarchy. Every instance hands its
 * constructor values up to Live with the item type fixed to OTT_LIVE. Its equality and hashing
 * read this class's own overriding properties, and they stay consistent only while both methods
 * list the same properties. The one mutable property is previewDataUrl. EMPTY gives code a shared
 * placeholder instance before real data is known.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.ott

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
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

/**
 * [uniqueId] should always be the product type + it's id
 */
data class OttLive(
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
    override val visibleOnEpg: Boolean,
    override val groupingName: String,
    override val screenWriters: List<String> = emptyList(),
    override val audioLanguages: List<String> = emptyList(),
    override val subtitleLanguages: List<String> = emptyList(),
    override val countries: List<String> = emptyList(),
    override val slug: String,
    override val adBreaks: AdBreaks,
    override val links: List<RelatedLink> = emptyList()
) : Live(
    id = id,
    type = IxdaDorItem.Type.OTT_LIVE,
    title = title,
    since = since,
    till = till,
    displaySchedules = displaySchedules,
    isEventProgramme = isEventProgramme,
    hasAudio = hasAudio,
    hasVideo = hasVideo,
    hasTrailer = hasTrailer,
    rating = rating,
    previewDataUrl = previewDataUrl,
    originalTitle = originalTitle,
    duration = duration,
    lead = lead,
    description = description,
    verticalCoverImageUri = verticalCoverImageUri,
    shareUrl = "",
    urlApp = urlApp,
    year = year,
    logoImageUri = logoImageUri,
    coverImageUri = coverImageUri,
    bigBgImageUri = bigBgImageUri,
    genres = genres,
    actors = actors,
    directors = directors,
    mainCategory = mainCategory,
    originals = originals,
    onlyOnTvPlayPremium = onlyOnTvPlayPremium,
    specialOffer = specialOffer,
    payableSince = payableSince,
    payableTill = payableTill,
    paymentSchedules = paymentSchedules,
    loginRequired = loginRequired,
    countries = countries,
    screenWriters = screenWriters,
    audioLanguages = audioLanguages,
    subtitleLanguages = subtitleLanguages,
    slug = slug,
    adBreaks = adBreaks,
    links = links,
    visibleOnEpg = visibleOnEpg,
    groupingName = title
) {

    // Computed once during construction and stored, not recomputed on each read. It joins the item
    // type and the id with a space. Every OttLive passes the same type up to Live, so the string
    // differs between instances only through id, and two instances with equal ids get the same
    // uniqueId whatever their other fields hold.
    override val uniqueId = "$type $id"

    // Replaces data-class equality with a comparison of every constructor property. Type and
    // uniqueId are left out because type is the same for every OttLive and uniqueId is built from
    // type and id. Because previewDataUrl is a var, changing it changes both equals and hashCode.
    // An instance already stored in a hash-based set, or used as a map key, can then no longer be
    // found.
    override fun equals(other: Any?): Boolean {
        // A reference to the same object skips the long property chain below.
        if (this === other) return true

        // The is-check makes an instance of any other Live subclass unequal, even when every value
        // matches. The && chain stops at the first mismatch. Lists such as genres or
        // paymentSchedules are equal only when they hold equal elements in the same order. The
        // ZonedDateTime fields compare date-time, offset and zone, so one instant written in two
        // zones counts as different. Nullable fields such as provider are equal when both are
        // null.
        return other is OttLive &&
                id == other.id &&
                title == other.title &&
                since == other.since &&
                till == other.till &&
                displaySchedules == other.displaySchedules &&
                isEventProgramme == other.isEventProgramme &&
                hasAudio == other.hasAudio &&
                hasVideo == other.hasVideo &&
                hasTrailer == other.hasTrailer &&
                rating == other.rating &&
                previewDataUrl == other.previewDataUrl &&
                originalTitle == other.originalTitle &&
                duration == other.duration &&
                lead == other.lead &&
                description == other.description &&
                verticalCoverImageUri == other.verticalCoverImageUri &&
                shareUrl == other.shareUrl &&
                urlApp == other.urlApp &&
                year == other.year &&
                logoImageUri == other.logoImageUri &&
                coverImageUri == other.coverImageUri &&
                bigBgImageUri == other.bigBgImageUri &&
                genres == other.genres &&
                actors == other.actors &&
                directors == other.directors &&
                provider == other.provider &&
                production == other.production &&
                mainCategory == other.mainCategory &&
                originals == other.originals &&
                onlyOnTvPlayPremium == other.onlyOnTvPlayPremium &&
                specialOffer == other.specialOffer &&
                payableSince == other.payableSince &&
                payableTill == other.payableTill &&
                paymentSchedules == other.paymentSchedules &&
                loginRequired == other.loginRequired &&
                visibleOnEpg == other.visibleOnEpg &&
                groupingName == other.groupingName &&
                screenWriters == other.screenWriters &&
                audioLanguages == other.audioLanguages &&
                subtitleLanguages == other.subtitleLanguages &&
                countries == other.countries &&
                slug == other.slug &&
                adBreaks == other.adBreaks &&
                links == other.links
    }

    // Folds the same properties as equals, in the same order, into one Int by repeatedly
    // multiplying by 31 and adding the next hash. This keeps equal instances hashing alike. A
    // property added to equals must be added here as well. Int arithmetic wraps silently on
    // overflow, which only scrambles the result further.
    override fun hashCode(): Int {
        // Seeds the fold with the raw id. For example, id 5 gives 5, and a title of "A" (String
        // hash 65) then gives 31 * 5 + 65 = 220 on the next line.
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + since.hashCode()
        result = 31 * result + till.hashCode()
        result = 31 * result + displaySchedules.hashCode()
        // Each Boolean adds 1 for true and 0 for false. Only its position in the fold separates
        // one flag from another.
        result = 31 * result + (if (isEventProgramme) 1 else 0)
        result = 31 * result + (if (hasAudio) 1 else 0)
        result = 31 * result + (if (hasVideo) 1 else 0)
        result = 31 * result + (if (hasTrailer) 1 else 0)
        // Int properties such as rating, duration and year are added as they are, without hashing.
        result = 31 * result + rating
        result = 31 * result + previewDataUrl.hashCode()
        result = 31 * result + originalTitle.hashCode()
        result = 31 * result + duration
        result = 31 * result + lead.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + verticalCoverImageUri.hashCode()
        result = 31 * result + shareUrl.hashCode()
        result = 31 * result + urlApp.hashCode()
        result = 31 * result + year
        result = 31 * result + logoImageUri.hashCode()
        result = 31 * result + coverImageUri.hashCode()
        result = 31 * result + bigBgImageUri.hashCode()
        result = 31 * result + genres.hashCode()
        result = 31 * result + actors.hashCode()
        result = 31 * result + directors.hashCode()
        // Nullable properties add 0 when null, so two instances that both lack a provider still
        // hash alike, matching equals.
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (production?.hashCode() ?: 0)
        result = 31 * result + mainCategory.hashCode()
        result = 31 * result + (if (originals) 1 else 0)
        result = 31 * result + (if (onlyOnTvPlayPremium) 1 else 0)
        result = 31 * result + (if (specialOffer) 1 else 0)
        result = 31 * result + (payableSince?.hashCode() ?: 0)
        result = 31 * result + (payableTill?.hashCode() ?: 0)
        result = 31 * result + paymentSchedules.hashCode()
        result = 31 * result + (if (loginRequired) 1 else 0)
        result = 31 * result + (if (visibleOnEpg) 1 else 0)
        result = 31 * result + groupingName.hashCode()
        result = 31 * result + screenWriters.hashCode()
        result = 31 * result + audioLanguages.hashCode()
        result = 31 * result + subtitleLanguages.hashCode()
        result = 31 * result + countries.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + adBreaks.hashCode()
        result = 31 * result + (links?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * A single shared placeholder built from NO_ID, zonedDateTimeMIN for both since and till,
         * empty lists, a null payment window, and the Unknown or EMPTY values of the nested types.
         * Provider, production and the writer, language, country and link lists take their
         * constructor defaults. The first 25 arguments are positional, so reordering the leading
         * constructor parameters can reassign them without a compile error wherever the types
         * still match. Assigning previewDataUrl on EMPTY changes it for every holder of this
         * instance.
         */
        val EMPTY = OttLive(
            IxdaDorItem.NO_ID, "", zonedDateTimeMIN, zonedDateTimeMIN, emptyList(), false,
            false, false, false, 0, "", "", 0, "",
            "", "", "", Deeplink.Unknown, 0, "", "",
            "", emptyList(), emptyList(), emptyList(),
            mainCategory = Category.EMPTY, originals = false, onlyOnTvPlayPremium = false,
            specialOffer = false, payableSince = null, payableTill = null, paymentSchedules = emptyList(),
            loginRequired = false, visibleOnEpg = false, groupingName = "", slug = "", adBreaks = AdBreaks.EMPTY
        )
    }
}
