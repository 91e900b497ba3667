/*
 * Models one item of the service's JSON as a single flat Moshi type whose fields cover several
 * kinds of payload: products with titles, schedules and credits, seasons through number and
 * display, sections through layout, contentType and elements, and clips through the related keys.
 * Moshi's generated adapter maps each JSON key named in @Json to its property, so Kotlin names can
 * differ from the keys, as with dvb, previewUrl, number, episode and configuration. Every field is
 * a mutable var and most are nullable, so callers must null-check what they read; only type,
 * layout, contentType and elements carry non-null defaults. The live programme is read into the
 * nested ProgrammeLivePojo.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.data.source.ixdador.service.pojo.GenrePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionElementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionLayoutPojo

/**
 * Because the adapter is generated, a key missing from the JSON leaves the constructor default in
 * place: an item with no type key gets NOT_DEFINED, and one with no elements key gets an empty
 * list rather than null. The non-nullable type, layout, contentType and elements properties reject
 * an explicit JSON null, as Moshi's generated adapters do for non-null Kotlin types, so the whole
 * item fails to parse in that case. The ZonedDateTime fields since, till, payableSince,
 * payableTill and catchupTill can only be read if the Moshi instance has an adapter for that
 * threeten type registered, since Moshi has none built in. The class is open, so it can be
 * subclassed.
 */
@JsonClass(generateAdapter = true)
open class IxdaDorItemPojo(
    @Json(name = "id") var id: Int? = null,
    @Json(name = "title") var title: String? = null,
    @Json(name = "originalTitle") var originalTitle: String? = null,
    @Json(name = "dvb") var dvbGroupingName: String? = null,
    @Json(name = "lead") var lead: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "rating") var rating: Int? = null,
    @Json(name = "duration") var duration: Int? = null,
    @Json(name = "type") var type: IxdaDorItemTypePojo = IxdaDorItemTypePojo.NOT_DEFINED,
    @Json(name = "event") var isEvent: Boolean? = null,
    @Json(name = "since") var since: ZonedDateTime? = null,
    @Json(name = "till") var till: ZonedDateTime? = null,
    @Json(name = "logos") var logos: ImageSetPojo? = null,
    @Json(name = "images") var images: ImageSetPojo? = null,
    @Json(name = "mainCategory") var mainCategory: MainCategoryPojo? = null,
    @Json(name = "genres") var genres: List<GenrePojo>? = null,
    @Json(name = "displaySchedules") var displaySchedules: List<DisplaySchedulePojo>? = null,
    @Json(name = "shareUrl") var shareUrl: String? = null,
    @Json(name = "urlApp") var urlApp: String? = null,
    @Json(name = "paymentSchedules") var paymentSchedules: List<PaymentSchedulesPojo>? = null,
    @Json(name = "payableSince") var payableSince: ZonedDateTime? = null,
    @Json(name = "payableTill") var payableTill: ZonedDateTime? = null,
    @Json(name = "year") var year: Int? = null,
    @Json(name = "loginRequired") var loginRequired: Boolean? = null,
    @Json(name = "artworks") var artworks: ImageSetPojo? = null,
    @Json(name = "audio") var hasAudio: Boolean? = null,
    @Json(name = "video") var hasVideo: Boolean? = null,
    @Json(name = "trailer") var hasTrailer: Boolean? = null,
    @Json(name = "countries") var countries: List<CountryPojo>? = null,
    @Json(name = "slug") var slug: String? = null,
    @Json(name = "season") var season: ProductSeasonPojo? = null,
    @Json(name = "nextEpisode") var nextEpisode: NextEpisodePojo? = null,
    @Json(name = "actors") var actors: List<ProductActorPojo>? = null,
    @Json(name = "provider") var provider: ProductProviderPojo? = null,
    @Json(name = "production") var production: ProductProductionPojo? = null,
    @Json(name = "scriptwriters") var scriptwriters: List<ProductScriptWriterPojo>? = null,
    @Json(name = "directors") var directors: List<ProductDirectorPojo>? = null,
    @Json(name = "originals") var originals: Boolean? = null,
    @Json(name = "onlyOnTvPlayPremium") var onlyOnTvPlayPremium: Boolean? = null,
    @Json(name = "specialOffer") var specialOffer: Boolean? = null,
    @Json(name = "bookmarkWatchedMinimumDuration") var bookmarkWatchedMinimumDuration: Int? = null,
    @Json(name = "episode") var episodeNumber: Int? = null,
    @Json(name = "visibleOnEpg") var visibleOnEpg: Boolean? = null,
    @Json(name = "catchupTill") var catchupTill: ZonedDateTime? = null,
    @Json(name = "programRecordingId") var programRecordingId: Int? = null,
    @Json(name = "live") var live: ProgrammeLivePojo? = null,
    @Json(name = "number") var seasonNumber: Int? = null,
    @Json(name = "display") var seasonDisplayNumber: String? = null,
    @Json(name = "layout") var layout: SectionLayoutPojo = SectionLayoutPojo.NOT_DEFINED,
    @Json(name = "contentType") var contentType: SectionContentTypePojo = SectionContentTypePojo.NOT_DEFINED,
    @Json(name = "autoplay") var autoplay: Boolean? = null,
    @Json(name = "elements") var elements: List<SectionElementPojo> = listOf(),
    @Json(name = "previewUrl") var stripesDescriptionUrl: String? = null,
    @Json(name = "audioLanguages") var audioLanguages: List<ProductLanguagePojo>? = null,
    @Json(name = "subtitleLanguages") var subtitleLanguages: List<ProductLanguagePojo>? = null,
    @Json(name = "adBreak") var adBreaks: AdBreakPojo? = null,
    @Json(name = "configuration") var customSectionConfig: CustomSectionConfigPojo? = null,
    @Json(name = "relatedProductId") var clipRelatedId: Int? = null,
    @Json(name = "relatedSeasonId") var relatedSeasonId: Int? = null,
    @Json(name = "relatedProductItemType") var clipRelatedItemType: IxdaDorItemTypePojo? = null,
    @Json(name = "relatedEpisodeDto") var clipRelatedEpisode: ClipRelatedEpisodePojo? = null,
    @Json(name = "relatedSeriesDto") var clipRelatedSeries: ClipRelatedSeriesPojo? = null,
    @Json(name = "relatedSeasonDto") var clipRelatedSeason: ClipRelatedSeasonPojo? = null,
    @Json(name = "showSeasonNumber") var showSeasonNumber: Boolean? = null,
    @Json(name = "showEpisodeNumber") var showEpisodeNumber: Boolean? = null,
    @Json(name = "scoreCounter") var scoreCounter: Long? = null,
    @Json(name = "scoreDenominator") var scoreDenominator: Long? = null,
    @Json(name = "links") var links: List<RelatedLinkPojo>? = null
) {

    // Holds the object under the live key; having no @Json annotations, its properties read the
    // JSON keys id and title directly, and both stay null when absent. As a data class it compares
    // and hashes by value.
    @JsonClass(generateAdapter = true)
    data class ProgrammeLivePojo(
        val id: Int? = null,
        val title: String? = null
    )
}
