/*
 * Declares the descriptive metadata a playable media item exposes on top of PlaybackableItem:
 * texts, image addresses, credits, languages, schedules and links. Its EMPTY companion supplies a
 * placeholder whose texts are blank, whose lists are empty and whose nested models are set to
 * their own empty values.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.DisplaySchedule
import pl.draribex.foapp.domain.model.Genre
import pl.draribex.foapp.domain.model.ProductProduction
import pl.draribex.foapp.domain.model.ProductProvider
import pl.draribex.foapp.domain.model.RelatedLink
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

interface MediaDescriptionItem : PlaybackableItem {

    val originalTitle: String
    val lead: String
    val description: String
    val verticalCoverImageUri: String
    val coverImageUri: String
    val bigBgImageUri: String
    val shareUrl: String
    val urlApp: Deeplink
    val logoImageUri: String
    val genres: List<Genre>
    val actors: List<String>
    val directors: List<String>
    val screenWriters: List<String>
    val mainCategory: Category
    val duration: Int
    val year: Int
    val countries: List<String>
    val onlyOnTvPlayPremium: Boolean
    val displaySchedules: List<DisplaySchedule>
    val specialOffer: Boolean
    val originals: Boolean
    val audioLanguages: List<String>
    val subtitleLanguages: List<String>
    val links: List<RelatedLink>
    /**
     * provider and production are the only nullable members here, so callers must handle their
     * absence.
     */
    val provider: ProductProvider?
    val production: ProductProduction?
    val slug: String

    companion object {
        /**
         * Shared anonymous placeholder that also fills the PlaybackableItem members such as id,
         * type, since, till and adBreaks, using the empty values of IxdaDorItem, Category,
         * Deeplink and AdBreaks.
         */
        val EMPTY = object : MediaDescriptionItem {
            override val id = IxdaDorItem.NO_ID
            override val type = IxdaDorItem.Type.NOT_KNOWN
            override var hasAudio = false
            override var isEventProgramme = false
            override val title = ""
            override val rating = -1
            override var hasTrailer = false
            override var previewDataUrl: String = ""
            override var hasVideo = false
            override val originalTitle = ""
            override val lead = ""
            override val description = ""
            override val verticalCoverImageUri = ""
            override val shareUrl = ""
            override val urlApp: Deeplink = Deeplink.Unknown
            override val logoImageUri = ""
            override val genres = listOf<Genre>()
            override val actors = listOf<String>()
            override val directors = listOf<String>()
            override val mainCategory = Category.EMPTY
            override var duration = 0
            override var year = 0
            override val countries = listOf<String>()
            override var onlyOnTvPlayPremium = false
            override val displaySchedules = listOf<DisplaySchedule>()
            override var specialOffer = false
            override var originals = false
            // since is the latest representable time and till the earliest, so since lies after
            // till and no instant is both at or after since and at or before till.
            override val since: ZonedDateTime = zonedDateTimeMAX
            override val till: ZonedDateTime = zonedDateTimeMIN
            // AdBreaks.EMPTY has the tag UNDEFINED, so it expands to no slots and toLinearAdsArray
            // returns an empty list.
            override val adBreaks = AdBreaks.EMPTY
            override val screenWriters = listOf<String>()
            override val audioLanguages = listOf<String>()
            override val subtitleLanguages = listOf<String>()
            override val links = listOf<RelatedLink>()
            override val slug = ""
            // Left null rather than set to an empty object, matching the nullable types in the
            // interface.
            override var provider: ProductProvider? = null
            override var production: ProductProduction? = null
            override val coverImageUri = ""
            override val bigBgImageUri = ""
        }
    }
}
