/*
 * Maps one flat JSON object of 70 keys onto NextEpisodePojo. Several keys carry JSON names unlike
 * the property they fill, for example "event" into isEvent and "number" into seasonNumber.
 * fromJson first collects every value into locals, whatever order the keys arrive in, and builds
 * the result only after the object has closed. Key presence is tracked two ways: bits of mask0 for
 * the two constructor keys, and Boolean Set flags for the rest. toJson writes every key back under
 * its JSON name in the order of options.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.GenrePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionContentTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionElementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.section.SectionLayoutPojo

/**
 * Reads and writes NextEpisodePojo. Its own two keys go to the constructor; the keys of
 * IxdaDorItemPojo it inherits are set on the result afterwards, only when they were present.
 */
class NextEpisodePojoJsonAdapter(moshi: Moshi) : JsonAdapter<NextEpisodePojo>() {
  /**
   * selectName returns the index of a matched name here, and branch N of fromJson handles index N;
   * names that match none return -1. The JSON key "seasonNumber" (index 1) fills
   * episodeSeasonNumber, while "number" (index 48) fills seasonNumber. Likewise "display" fills
   * seasonDisplayNumber, "episode" fills episodeNumber, "previewUrl" fills stripesDescriptionUrl
   * and "relatedProductId" fills clipRelatedId. Adding a name anywhere but the end shifts every
   * later branch number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("seasonId",
      "seasonNumber",
      "id",
      "title",
      "originalTitle",
      "dvb",
      "lead",
      "description",
      "rating",
      "duration",
      "type",
      "event",
      "since",
      "till",
      "logos",
      "images",
      "mainCategory",
      "genres",
      "displaySchedules",
      "shareUrl",
      "urlApp",
      "paymentSchedules",
      "payableSince",
      "payableTill",
      "year",
      "loginRequired",
      "artworks",
      "audio",
      "video",
      "trailer",
      "countries",
      "slug",
      "season",
      "nextEpisode",
      "actors",
      "provider",
      "production",
      "scriptwriters",
      "directors",
      "originals",
      "onlyOnTvPlayPremium",
      "specialOffer",
      "bookmarkWatchedMinimumDuration",
      "episode",
      "visibleOnEpg",
      "catchupTill",
      "programRecordingId",
      "live",
      "number",
      "display",
      "layout",
      "contentType",
      "autoplay",
      "elements",
      "previewUrl",
      "audioLanguages",
      "subtitleLanguages",
      "adBreak",
      "configuration",
      "relatedProductId",
      "relatedSeasonId",
      "relatedProductItemType",
      "relatedEpisodeDto",
      "relatedSeriesDto",
      "relatedSeasonDto",
      "showSeasonNumber",
      "showEpisodeNumber",
      "scoreCounter",
      "scoreDenominator",
      "links")

  /**
   * One adapter serves every Int? key, from seasonId to relatedSeasonId. The last argument is only
   * a label for lookup errors, and several labels name properties rather than JSON keys.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Both this adapter and nullableIxdaDorItemTypePojoAdapter come from the same class lookup; the
   * difference lies in fromJson. A null under "type" throws, while a null under
   * "relatedProductItemType" is stored.
   */
  private val ixdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo> =
      moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEvent")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "since")

  private val nullableImageSetPojoAdapter: JsonAdapter<ImageSetPojo?> =
      moshi.adapter(ImageSetPojo::class.java, emptySet(), "logos")

  private val nullableMainCategoryPojoAdapter: JsonAdapter<MainCategoryPojo?> =
      moshi.adapter(MainCategoryPojo::class.java, emptySet(), "mainCategory")

  private val nullableListOfGenrePojoAdapter: JsonAdapter<List<GenrePojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GenrePojo::class.java), emptySet(),
      "genres")

  private val nullableListOfDisplaySchedulePojoAdapter: JsonAdapter<List<DisplaySchedulePojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DisplaySchedulePojo::class.java),
      emptySet(), "displaySchedules")

  private val nullableListOfPaymentSchedulesPojoAdapter:
      JsonAdapter<List<PaymentSchedulesPojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentSchedulesPojo::class.java),
      emptySet(), "paymentSchedules")

  private val nullableListOfCountryPojoAdapter: JsonAdapter<List<CountryPojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CountryPojo::class.java), emptySet(),
      "countries")

  private val nullableProductSeasonPojoAdapter: JsonAdapter<ProductSeasonPojo?> =
      moshi.adapter(ProductSeasonPojo::class.java, emptySet(), "season")

  /**
   * A nested "nextEpisode" object is read by the adapter Moshi supplies for NextEpisodePojo, so it
   * goes through the same key rules, to whatever depth the JSON nests.
   */
  private val nullableNextEpisodePojoAdapter: JsonAdapter<NextEpisodePojo?> =
      moshi.adapter(NextEpisodePojo::class.java, emptySet(), "nextEpisode")

  private val nullableListOfProductActorPojoAdapter: JsonAdapter<List<ProductActorPojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductActorPojo::class.java),
      emptySet(), "actors")

  private val nullableProductProviderPojoAdapter: JsonAdapter<ProductProviderPojo?> =
      moshi.adapter(ProductProviderPojo::class.java, emptySet(), "provider")

  private val nullableProductProductionPojoAdapter: JsonAdapter<ProductProductionPojo?> =
      moshi.adapter(ProductProductionPojo::class.java, emptySet(), "production")

  private val nullableListOfProductScriptWriterPojoAdapter:
      JsonAdapter<List<ProductScriptWriterPojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductScriptWriterPojo::class.java),
      emptySet(), "scriptwriters")

  private val nullableListOfProductDirectorPojoAdapter:
      JsonAdapter<List<ProductDirectorPojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductDirectorPojo::class.java),
      emptySet(), "directors")

  private val nullableProgrammeLivePojoAdapter: JsonAdapter<IxdaDorItemPojo.ProgrammeLivePojo?> =
      moshi.adapter(IxdaDorItemPojo.ProgrammeLivePojo::class.java, emptySet(), "live")

  /**
   * This adapter and the next two are declared non-null. fromJson rejects a JSON null for
   * "layout", "contentType" and "elements" instead of storing it.
   */
  private val sectionLayoutPojoAdapter: JsonAdapter<SectionLayoutPojo> =
      moshi.adapter(SectionLayoutPojo::class.java, emptySet(), "layout")

  private val sectionContentTypePojoAdapter: JsonAdapter<SectionContentTypePojo> =
      moshi.adapter(SectionContentTypePojo::class.java, emptySet(), "contentType")

  private val listOfSectionElementPojoAdapter: JsonAdapter<List<SectionElementPojo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SectionElementPojo::class.java),
      emptySet(), "elements")

  private val nullableListOfProductLanguagePojoAdapter: JsonAdapter<List<ProductLanguagePojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductLanguagePojo::class.java),
      emptySet(), "audioLanguages")

  private val nullableAdBreakPojoAdapter: JsonAdapter<AdBreakPojo?> =
      moshi.adapter(AdBreakPojo::class.java, emptySet(), "adBreaks")

  private val nullableCustomSectionConfigPojoAdapter: JsonAdapter<CustomSectionConfigPojo?> =
      moshi.adapter(CustomSectionConfigPojo::class.java, emptySet(), "customSectionConfig")

  private val nullableIxdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo?> =
      moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "clipRelatedItemType")

  private val nullableClipRelatedEpisodePojoAdapter: JsonAdapter<ClipRelatedEpisodePojo?> =
      moshi.adapter(ClipRelatedEpisodePojo::class.java, emptySet(), "clipRelatedEpisode")

  private val nullableClipRelatedSeriesPojoAdapter: JsonAdapter<ClipRelatedSeriesPojo?> =
      moshi.adapter(ClipRelatedSeriesPojo::class.java, emptySet(), "clipRelatedSeries")

  private val nullableClipRelatedSeasonPojoAdapter: JsonAdapter<ClipRelatedSeasonPojo?> =
      moshi.adapter(ClipRelatedSeasonPojo::class.java, emptySet(), "clipRelatedSeason")

  /**
   * Long rather than Int is used for "scoreCounter" and "scoreDenominator"; both share this
   * adapter.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "scoreCounter")

  private val nullableListOfRelatedLinkPojoAdapter: JsonAdapter<List<RelatedLinkPojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RelatedLinkPojo::class.java),
      emptySet(), "links")

  /**
   * The reflective constructor is looked up once and kept. Volatile makes a stored reference
   * visible to other threads using the same adapter, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NextEpisodePojo>? = null

  /**
   * A plain literal, unlike the sized builders of the smaller adapters; the text has the same
   * form.
   */
  override fun toString(): String = "GeneratedJsonAdapter(NextEpisodePojo)"

  override fun fromJson(reader: JsonReader): NextEpisodePojo {
    // Every local starts null, so after the loop a null can mean either an absent key or a JSON
    // null. seasonId and episodeSeasonNumber go to the constructor, and the rest are assigned onto
    // the built object afterwards.
    var seasonId: Int? = null
    var episodeSeasonNumber: Int? = null
    var id: Int? = null
    var title: String? = null
    var originalTitle: String? = null
    var dvbGroupingName: String? = null
    var lead: String? = null
    var description: String? = null
    var rating: Int? = null
    var duration: Int? = null
    var type: IxdaDorItemTypePojo? = null
    var isEvent: Boolean? = null
    var since: ZonedDateTime? = null
    var till: ZonedDateTime? = null
    var logos: ImageSetPojo? = null
    var images: ImageSetPojo? = null
    var mainCategory: MainCategoryPojo? = null
    var genres: List<GenrePojo>? = null
    var displaySchedules: List<DisplaySchedulePojo>? = null
    var shareUrl: String? = null
    var urlApp: String? = null
    var paymentSchedules: List<PaymentSchedulesPojo>? = null
    var payableSince: ZonedDateTime? = null
    var payableTill: ZonedDateTime? = null
    var year: Int? = null
    var loginRequired: Boolean? = null
    var artworks: ImageSetPojo? = null
    var hasAudio: Boolean? = null
    var hasVideo: Boolean? = null
    var hasTrailer: Boolean? = null
    var countries: List<CountryPojo>? = null
    var slug: String? = null
    var season: ProductSeasonPojo? = null
    var nextEpisode: NextEpisodePojo? = null
    var actors: List<ProductActorPojo>? = null
    var provider: ProductProviderPojo? = null
    var production: ProductProductionPojo? = null
    var scriptwriters: List<ProductScriptWriterPojo>? = null
    var directors: List<ProductDirectorPojo>? = null
    var originals: Boolean? = null
    var onlyOnTvPlayPremium: Boolean? = null
    var specialOffer: Boolean? = null
    var bookmarkWatchedMinimumDuration: Int? = null
    var episodeNumber: Int? = null
    var visibleOnEpg: Boolean? = null
    var catchupTill: ZonedDateTime? = null
    var programRecordingId: Int? = null
    var live: IxdaDorItemPojo.ProgrammeLivePojo? = null
    var seasonNumber: Int? = null
    var seasonDisplayNumber: String? = null
    var layout: SectionLayoutPojo? = null
    var contentType: SectionContentTypePojo? = null
    var autoplay: Boolean? = null
    var elements: List<SectionElementPojo>? = null
    var stripesDescriptionUrl: String? = null
    var audioLanguages: List<ProductLanguagePojo>? = null
    var subtitleLanguages: List<ProductLanguagePojo>? = null
    var adBreaks: AdBreakPojo? = null
    var customSectionConfig: CustomSectionConfigPojo? = null
    var clipRelatedId: Int? = null
    var relatedSeasonId: Int? = null
    var clipRelatedItemType: IxdaDorItemTypePojo? = null
    var clipRelatedEpisode: ClipRelatedEpisodePojo? = null
    var clipRelatedSeries: ClipRelatedSeriesPojo? = null
    var clipRelatedSeason: ClipRelatedSeasonPojo? = null
    var showSeasonNumber: Boolean? = null
    var showEpisodeNumber: Boolean? = null
    var scoreCounter: Long? = null
    var scoreDenominator: Long? = null
    var links: List<RelatedLinkPojo>? = null
    // One flag per nullable key from index 2 onward, 64 in all, records that the key was present.
    // For example, {"title": null} sets titleSet with title null, so the result's title is
    // overwritten with null, while a JSON without "title" leaves the constructor's value. type,
    // layout, contentType and elements need no flag because their locals can only be non-null once
    // read.
    var idSet: Boolean = false
    var titleSet: Boolean = false
    var originalTitleSet: Boolean = false
    var dvbGroupingNameSet: Boolean = false
    var leadSet: Boolean = false
    var descriptionSet: Boolean = false
    var ratingSet: Boolean = false
    var durationSet: Boolean = false
    var isEventSet: Boolean = false
    var sinceSet: Boolean = false
    var tillSet: Boolean = false
    var logosSet: Boolean = false
    var imagesSet: Boolean = false
    var mainCategorySet: Boolean = false
    var genresSet: Boolean = false
    var displaySchedulesSet: Boolean = false
    var shareUrlSet: Boolean = false
    var urlAppSet: Boolean = false
    var paymentSchedulesSet: Boolean = false
    var payableSinceSet: Boolean = false
    var payableTillSet: Boolean = false
    var yearSet: Boolean = false
    var loginRequiredSet: Boolean = false
    var artworksSet: Boolean = false
    var hasAudioSet: Boolean = false
    var hasVideoSet: Boolean = false
    var hasTrailerSet: Boolean = false
    var countriesSet: Boolean = false
    var slugSet: Boolean = false
    var seasonSet: Boolean = false
    var nextEpisodeSet: Boolean = false
    var actorsSet: Boolean = false
    var providerSet: Boolean = false
    var productionSet: Boolean = false
    var scriptwritersSet: Boolean = false
    var directorsSet: Boolean = false
    var originalsSet: Boolean = false
    var onlyOnTvPlayPremiumSet: Boolean = false
    var specialOfferSet: Boolean = false
    var bookmarkWatchedMinimumDurationSet: Boolean = false
    var episodeNumberSet: Boolean = false
    var visibleOnEpgSet: Boolean = false
    var catchupTillSet: Boolean = false
    var programRecordingIdSet: Boolean = false
    var liveSet: Boolean = false
    var seasonNumberSet: Boolean = false
    var seasonDisplayNumberSet: Boolean = false
    var autoplaySet: Boolean = false
    var stripesDescriptionUrlSet: Boolean = false
    var audioLanguagesSet: Boolean = false
    var subtitleLanguagesSet: Boolean = false
    var adBreaksSet: Boolean = false
    var customSectionConfigSet: Boolean = false
    var clipRelatedIdSet: Boolean = false
    var relatedSeasonIdSet: Boolean = false
    var clipRelatedItemTypeSet: Boolean = false
    var clipRelatedEpisodeSet: Boolean = false
    var clipRelatedSeriesSet: Boolean = false
    var clipRelatedSeasonSet: Boolean = false
    var showSeasonNumberSet: Boolean = false
    var showEpisodeNumberSet: Boolean = false
    var scoreCounterSet: Boolean = false
    var scoreDenominatorSet: Boolean = false
    var linksSet: Boolean = false
    // Only bits 0 and 1 are used, for "seasonId" and "seasonNumber"; all other keys are tracked by
    // the flags above.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Branches 0 and 1 clear a mask bit instead of setting a flag, because these two values
        // are constructor arguments and the mask tells the constructor which defaults to apply.
        0 -> {
          seasonId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          episodeSeasonNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // From here on each nullable branch stores the value and raises its flag, even when the
        // value is null.
        2 -> {
          id = nullableIntAdapter.fromJson(reader)
          idSet = true
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          titleSet = true
        }
        4 -> {
          originalTitle = nullableStringAdapter.fromJson(reader)
          originalTitleSet = true
        }
        5 -> {
          dvbGroupingName = nullableStringAdapter.fromJson(reader)
          dvbGroupingNameSet = true
        }
        6 -> {
          lead = nullableStringAdapter.fromJson(reader)
          leadSet = true
        }
        7 -> {
          description = nullableStringAdapter.fromJson(reader)
          descriptionSet = true
        }
        8 -> {
          rating = nullableIntAdapter.fromJson(reader)
          ratingSet = true
        }
        9 -> {
          duration = nullableIntAdapter.fromJson(reader)
          durationSet = true
        }
        10 -> {
          // No flag is needed: a JSON null throws the exception from Util.unexpectedNull, so a
          // non-null local after the loop means the key was read.
          type = ixdaDorItemTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        11 -> {
          isEvent = nullableBooleanAdapter.fromJson(reader)
          isEventSet = true
        }
        12 -> {
          since = nullableZonedDateTimeAdapter.fromJson(reader)
          sinceSet = true
        }
        13 -> {
          till = nullableZonedDateTimeAdapter.fromJson(reader)
          tillSet = true
        }
        14 -> {
          logos = nullableImageSetPojoAdapter.fromJson(reader)
          logosSet = true
        }
        15 -> {
          images = nullableImageSetPojoAdapter.fromJson(reader)
          imagesSet = true
        }
        16 -> {
          mainCategory = nullableMainCategoryPojoAdapter.fromJson(reader)
          mainCategorySet = true
        }
        17 -> {
          genres = nullableListOfGenrePojoAdapter.fromJson(reader)
          genresSet = true
        }
        18 -> {
          displaySchedules = nullableListOfDisplaySchedulePojoAdapter.fromJson(reader)
          displaySchedulesSet = true
        }
        19 -> {
          shareUrl = nullableStringAdapter.fromJson(reader)
          shareUrlSet = true
        }
        20 -> {
          urlApp = nullableStringAdapter.fromJson(reader)
          urlAppSet = true
        }
        21 -> {
          paymentSchedules = nullableListOfPaymentSchedulesPojoAdapter.fromJson(reader)
          paymentSchedulesSet = true
        }
        22 -> {
          payableSince = nullableZonedDateTimeAdapter.fromJson(reader)
          payableSinceSet = true
        }
        23 -> {
          payableTill = nullableZonedDateTimeAdapter.fromJson(reader)
          payableTillSet = true
        }
        24 -> {
          year = nullableIntAdapter.fromJson(reader)
          yearSet = true
        }
        25 -> {
          loginRequired = nullableBooleanAdapter.fromJson(reader)
          loginRequiredSet = true
        }
        26 -> {
          artworks = nullableImageSetPojoAdapter.fromJson(reader)
          artworksSet = true
        }
        27 -> {
          hasAudio = nullableBooleanAdapter.fromJson(reader)
          hasAudioSet = true
        }
        28 -> {
          hasVideo = nullableBooleanAdapter.fromJson(reader)
          hasVideoSet = true
        }
        29 -> {
          hasTrailer = nullableBooleanAdapter.fromJson(reader)
          hasTrailerSet = true
        }
        30 -> {
          countries = nullableListOfCountryPojoAdapter.fromJson(reader)
          countriesSet = true
        }
        31 -> {
          slug = nullableStringAdapter.fromJson(reader)
          slugSet = true
        }
        32 -> {
          season = nullableProductSeasonPojoAdapter.fromJson(reader)
          seasonSet = true
        }
        33 -> {
          // Recursive step: the nested object is fully parsed, including its own "nextEpisode",
          // before the outer loop goes on to the next key.
          nextEpisode = nullableNextEpisodePojoAdapter.fromJson(reader)
          nextEpisodeSet = true
        }
        34 -> {
          actors = nullableListOfProductActorPojoAdapter.fromJson(reader)
          actorsSet = true
        }
        35 -> {
          provider = nullableProductProviderPojoAdapter.fromJson(reader)
          providerSet = true
        }
        36 -> {
          production = nullableProductProductionPojoAdapter.fromJson(reader)
          productionSet = true
        }
        37 -> {
          scriptwriters = nullableListOfProductScriptWriterPojoAdapter.fromJson(reader)
          scriptwritersSet = true
        }
        38 -> {
          directors = nullableListOfProductDirectorPojoAdapter.fromJson(reader)
          directorsSet = true
        }
        39 -> {
          originals = nullableBooleanAdapter.fromJson(reader)
          originalsSet = true
        }
        40 -> {
          onlyOnTvPlayPremium = nullableBooleanAdapter.fromJson(reader)
          onlyOnTvPlayPremiumSet = true
        }
        41 -> {
          specialOffer = nullableBooleanAdapter.fromJson(reader)
          specialOfferSet = true
        }
        42 -> {
          bookmarkWatchedMinimumDuration = nullableIntAdapter.fromJson(reader)
          bookmarkWatchedMinimumDurationSet = true
        }
        43 -> {
          episodeNumber = nullableIntAdapter.fromJson(reader)
          episodeNumberSet = true
        }
        44 -> {
          visibleOnEpg = nullableBooleanAdapter.fromJson(reader)
          visibleOnEpgSet = true
        }
        45 -> {
          catchupTill = nullableZonedDateTimeAdapter.fromJson(reader)
          catchupTillSet = true
        }
        46 -> {
          programRecordingId = nullableIntAdapter.fromJson(reader)
          programRecordingIdSet = true
        }
        47 -> {
          live = nullableProgrammeLivePojoAdapter.fromJson(reader)
          liveSet = true
        }
        48 -> {
          // "number" lands in seasonNumber, while the key "seasonNumber" was already routed to
          // episodeSeasonNumber in branch 1.
          seasonNumber = nullableIntAdapter.fromJson(reader)
          seasonNumberSet = true
        }
        49 -> {
          seasonDisplayNumber = nullableStringAdapter.fromJson(reader)
          seasonDisplayNumberSet = true
        }
        50 -> {
          // layout, contentType (next branch) and elements (below) follow the same rule as type: a
          // JSON null aborts parsing with the exception from Util.unexpectedNull.
          layout = sectionLayoutPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout", "layout", reader)
        }
        51 -> {
          contentType = sectionContentTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType", "contentType", reader)
        }
        52 -> {
          autoplay = nullableBooleanAdapter.fromJson(reader)
          autoplaySet = true
        }
        53 -> {
          elements = listOfSectionElementPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements", "elements", reader)
        }
        54 -> {
          // "previewUrl" is stored as stripesDescriptionUrl; toJson writes it back under
          // "previewUrl".
          stripesDescriptionUrl = nullableStringAdapter.fromJson(reader)
          stripesDescriptionUrlSet = true
        }
        55 -> {
          audioLanguages = nullableListOfProductLanguagePojoAdapter.fromJson(reader)
          audioLanguagesSet = true
        }
        56 -> {
          subtitleLanguages = nullableListOfProductLanguagePojoAdapter.fromJson(reader)
          subtitleLanguagesSet = true
        }
        57 -> {
          adBreaks = nullableAdBreakPojoAdapter.fromJson(reader)
          adBreaksSet = true
        }
        58 -> {
          customSectionConfig = nullableCustomSectionConfigPojoAdapter.fromJson(reader)
          customSectionConfigSet = true
        }
        59 -> {
          clipRelatedId = nullableIntAdapter.fromJson(reader)
          clipRelatedIdSet = true
        }
        60 -> {
          relatedSeasonId = nullableIntAdapter.fromJson(reader)
          relatedSeasonIdSet = true
        }
        61 -> {
          clipRelatedItemType = nullableIxdaDorItemTypePojoAdapter.fromJson(reader)
          clipRelatedItemTypeSet = true
        }
        62 -> {
          clipRelatedEpisode = nullableClipRelatedEpisodePojoAdapter.fromJson(reader)
          clipRelatedEpisodeSet = true
        }
        63 -> {
          clipRelatedSeries = nullableClipRelatedSeriesPojoAdapter.fromJson(reader)
          clipRelatedSeriesSet = true
        }
        64 -> {
          clipRelatedSeason = nullableClipRelatedSeasonPojoAdapter.fromJson(reader)
          clipRelatedSeasonSet = true
        }
        65 -> {
          showSeasonNumber = nullableBooleanAdapter.fromJson(reader)
          showSeasonNumberSet = true
        }
        66 -> {
          showEpisodeNumber = nullableBooleanAdapter.fromJson(reader)
          showEpisodeNumberSet = true
        }
        67 -> {
          scoreCounter = nullableLongAdapter.fromJson(reader)
          scoreCounterSet = true
        }
        68 -> {
          scoreDenominator = nullableLongAdapter.fromJson(reader)
          scoreDenominatorSet = true
        }
        69 -> {
          links = nullableListOfRelatedLinkPojoAdapter.fromJson(reader)
          linksSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, nested objects included, are consumed, so the next
          // hasNext call sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: NextEpisodePojo
    // Both constructor keys read clears bits 0 and 1, leaving 0xfffffffc. With only "seasonId"
    // present the mask is 0xfffffffe, and the reflective branch runs so that episodeSeasonNumber
    // takes its declared default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = NextEpisodePojo(
          seasonId = seasonId,
          episodeSeasonNumber = episodeSeasonNumber
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor. Use a cached reference for
      // repeated uses of this adapter.
      val localConstructor: Constructor<NextEpisodePojo> = this.constructorRef ?:
          NextEpisodePojo::class.java.getDeclaredConstructor(java.lang.Integer::class.javaObjectType,
          java.lang.Integer::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup above names boxed Integer for the two nullable parameters, then the int mask
      // and the marker class. The mask passed here has bit 1 set when episodeSeasonNumber was
      // absent, or bit 0 set when seasonId was.
      result = localConstructor.newInstance(
          seasonId,
          episodeSeasonNumber,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
    // These assignments run only after the object is built, so they overwrite whatever the
    // constructor set. A raised flag writes the parsed value, null included; a lowered flag writes
    // the property's current value back.
    result.id = if (idSet) id else result.id
    result.title = if (titleSet) title else result.title
    result.originalTitle = if (originalTitleSet) originalTitle else result.originalTitle
    result.dvbGroupingName = if (dvbGroupingNameSet) dvbGroupingName else result.dvbGroupingName
    result.lead = if (leadSet) lead else result.lead
    result.description = if (descriptionSet) description else result.description
    result.rating = if (ratingSet) rating else result.rating
    result.duration = if (durationSet) duration else result.duration
    // A null local can only mean the key was absent, since a JSON null threw earlier. The
    // constructor's value is therefore kept in that case.
    result.type = type ?: result.type
    result.isEvent = if (isEventSet) isEvent else result.isEvent
    result.since = if (sinceSet) since else result.since
    result.till = if (tillSet) till else result.till
    result.logos = if (logosSet) logos else result.logos
    result.images = if (imagesSet) images else result.images
    result.mainCategory = if (mainCategorySet) mainCategory else result.mainCategory
    result.genres = if (genresSet) genres else result.genres
    result.displaySchedules = if (displaySchedulesSet) displaySchedules else result.displaySchedules
    result.shareUrl = if (shareUrlSet) shareUrl else result.shareUrl
    result.urlApp = if (urlAppSet) urlApp else result.urlApp
    result.paymentSchedules = if (paymentSchedulesSet) paymentSchedules else result.paymentSchedules
    result.payableSince = if (payableSinceSet) payableSince else result.payableSince
    result.payableTill = if (payableTillSet) payableTill else result.payableTill
    result.year = if (yearSet) year else result.year
    result.loginRequired = if (loginRequiredSet) loginRequired else result.loginRequired
    result.artworks = if (artworksSet) artworks else result.artworks
    result.hasAudio = if (hasAudioSet) hasAudio else result.hasAudio
    result.hasVideo = if (hasVideoSet) hasVideo else result.hasVideo
    result.hasTrailer = if (hasTrailerSet) hasTrailer else result.hasTrailer
    result.countries = if (countriesSet) countries else result.countries
    result.slug = if (slugSet) slug else result.slug
    result.season = if (seasonSet) season else result.season
    result.nextEpisode = if (nextEpisodeSet) nextEpisode else result.nextEpisode
    result.actors = if (actorsSet) actors else result.actors
    result.provider = if (providerSet) provider else result.provider
    result.production = if (productionSet) production else result.production
    result.scriptwriters = if (scriptwritersSet) scriptwriters else result.scriptwriters
    result.directors = if (directorsSet) directors else result.directors
    result.originals = if (originalsSet) originals else result.originals
    result.onlyOnTvPlayPremium = if (onlyOnTvPlayPremiumSet) onlyOnTvPlayPremium else result.onlyOnTvPlayPremium
    result.specialOffer = if (specialOfferSet) specialOffer else result.specialOffer
    result.bookmarkWatchedMinimumDuration = if (bookmarkWatchedMinimumDurationSet) bookmarkWatchedMinimumDuration else result.bookmarkWatchedMinimumDuration
    result.episodeNumber = if (episodeNumberSet) episodeNumber else result.episodeNumber
    result.visibleOnEpg = if (visibleOnEpgSet) visibleOnEpg else result.visibleOnEpg
    result.catchupTill = if (catchupTillSet) catchupTill else result.catchupTill
    result.programRecordingId = if (programRecordingIdSet) programRecordingId else result.programRecordingId
    result.live = if (liveSet) live else result.live
    result.seasonNumber = if (seasonNumberSet) seasonNumber else result.seasonNumber
    result.seasonDisplayNumber = if (seasonDisplayNumberSet) seasonDisplayNumber else result.seasonDisplayNumber
    // Same rule as type: layout, contentType and elements keep their constructed values when their
    // keys were absent.
    result.layout = layout ?: result.layout
    result.contentType = contentType ?: result.contentType
    result.autoplay = if (autoplaySet) autoplay else result.autoplay
    result.elements = elements ?: result.elements
    result.stripesDescriptionUrl = if (stripesDescriptionUrlSet) stripesDescriptionUrl else result.stripesDescriptionUrl
    result.audioLanguages = if (audioLanguagesSet) audioLanguages else result.audioLanguages
    result.subtitleLanguages = if (subtitleLanguagesSet) subtitleLanguages else result.subtitleLanguages
    result.adBreaks = if (adBreaksSet) adBreaks else result.adBreaks
    result.customSectionConfig = if (customSectionConfigSet) customSectionConfig else result.customSectionConfig
    result.clipRelatedId = if (clipRelatedIdSet) clipRelatedId else result.clipRelatedId
    result.relatedSeasonId = if (relatedSeasonIdSet) relatedSeasonId else result.relatedSeasonId
    result.clipRelatedItemType = if (clipRelatedItemTypeSet) clipRelatedItemType else result.clipRelatedItemType
    result.clipRelatedEpisode = if (clipRelatedEpisodeSet) clipRelatedEpisode else result.clipRelatedEpisode
    result.clipRelatedSeries = if (clipRelatedSeriesSet) clipRelatedSeries else result.clipRelatedSeries
    result.clipRelatedSeason = if (clipRelatedSeasonSet) clipRelatedSeason else result.clipRelatedSeason
    result.showSeasonNumber = if (showSeasonNumberSet) showSeasonNumber else result.showSeasonNumber
    result.showEpisodeNumber = if (showEpisodeNumberSet) showEpisodeNumber else result.showEpisodeNumber
    result.scoreCounter = if (scoreCounterSet) scoreCounter else result.scoreCounter
    result.scoreDenominator = if (scoreDenominatorSet) scoreDenominator else result.scoreDenominator
    result.links = if (linksSet) links else result.links
    // The returned object combines constructor-built seasonId and episodeSeasonNumber with the
    // property values set above.
    return result
  }

  /**
   * Keys are written under their JSON names, not property names, so output read back by fromJson
   * reaches the same properties.
   */
  override fun toJson(writer: JsonWriter, value_: NextEpisodePojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seasonId")
    nullableIntAdapter.toJson(writer, value_.seasonId)
    writer.name("seasonNumber")
    // The JSON key "seasonNumber" carries episodeSeasonNumber, mirroring branch 1 of fromJson.
    nullableIntAdapter.toJson(writer, value_.episodeSeasonNumber)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("originalTitle")
    nullableStringAdapter.toJson(writer, value_.originalTitle)
    writer.name("dvb")
    nullableStringAdapter.toJson(writer, value_.dvbGroupingName)
    writer.name("lead")
    nullableStringAdapter.toJson(writer, value_.lead)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("type")
    // type goes through the non-null adapter, like layout, contentType and elements further down.
    ixdaDorItemTypePojoAdapter.toJson(writer, value_.type)
    writer.name("event")
    nullableBooleanAdapter.toJson(writer, value_.isEvent)
    writer.name("since")
    nullableZonedDateTimeAdapter.toJson(writer, value_.since)
    writer.name("till")
    nullableZonedDateTimeAdapter.toJson(writer, value_.till)
    writer.name("logos")
    nullableImageSetPojoAdapter.toJson(writer, value_.logos)
    writer.name("images")
    nullableImageSetPojoAdapter.toJson(writer, value_.images)
    writer.name("mainCategory")
    nullableMainCategoryPojoAdapter.toJson(writer, value_.mainCategory)
    writer.name("genres")
    nullableListOfGenrePojoAdapter.toJson(writer, value_.genres)
    writer.name("displaySchedules")
    nullableListOfDisplaySchedulePojoAdapter.toJson(writer, value_.displaySchedules)
    writer.name("shareUrl")
    nullableStringAdapter.toJson(writer, value_.shareUrl)
    writer.name("urlApp")
    nullableStringAdapter.toJson(writer, value_.urlApp)
    writer.name("paymentSchedules")
    nullableListOfPaymentSchedulesPojoAdapter.toJson(writer, value_.paymentSchedules)
    writer.name("payableSince")
    nullableZonedDateTimeAdapter.toJson(writer, value_.payableSince)
    writer.name("payableTill")
    nullableZonedDateTimeAdapter.toJson(writer, value_.payableTill)
    writer.name("year")
    nullableIntAdapter.toJson(writer, value_.year)
    writer.name("loginRequired")
    nullableBooleanAdapter.toJson(writer, value_.loginRequired)
    writer.name("artworks")
    nullableImageSetPojoAdapter.toJson(writer, value_.artworks)
    writer.name("audio")
    nullableBooleanAdapter.toJson(writer, value_.hasAudio)
    writer.name("video")
    nullableBooleanAdapter.toJson(writer, value_.hasVideo)
    writer.name("trailer")
    nullableBooleanAdapter.toJson(writer, value_.hasTrailer)
    writer.name("countries")
    nullableListOfCountryPojoAdapter.toJson(writer, value_.countries)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.name("season")
    nullableProductSeasonPojoAdapter.toJson(writer, value_.season)
    writer.name("nextEpisode")
    nullableNextEpisodePojoAdapter.toJson(writer, value_.nextEpisode)
    writer.name("actors")
    nullableListOfProductActorPojoAdapter.toJson(writer, value_.actors)
    writer.name("provider")
    nullableProductProviderPojoAdapter.toJson(writer, value_.provider)
    writer.name("production")
    nullableProductProductionPojoAdapter.toJson(writer, value_.production)
    writer.name("scriptwriters")
    nullableListOfProductScriptWriterPojoAdapter.toJson(writer, value_.scriptwriters)
    writer.name("directors")
    nullableListOfProductDirectorPojoAdapter.toJson(writer, value_.directors)
    writer.name("originals")
    nullableBooleanAdapter.toJson(writer, value_.originals)
    writer.name("onlyOnTvPlayPremium")
    nullableBooleanAdapter.toJson(writer, value_.onlyOnTvPlayPremium)
    writer.name("specialOffer")
    nullableBooleanAdapter.toJson(writer, value_.specialOffer)
    writer.name("bookmarkWatchedMinimumDuration")
    nullableIntAdapter.toJson(writer, value_.bookmarkWatchedMinimumDuration)
    writer.name("episode")
    nullableIntAdapter.toJson(writer, value_.episodeNumber)
    writer.name("visibleOnEpg")
    nullableBooleanAdapter.toJson(writer, value_.visibleOnEpg)
    writer.name("catchupTill")
    nullableZonedDateTimeAdapter.toJson(writer, value_.catchupTill)
    writer.name("programRecordingId")
    nullableIntAdapter.toJson(writer, value_.programRecordingId)
    writer.name("live")
    nullableProgrammeLivePojoAdapter.toJson(writer, value_.live)
    writer.name("number")
    // "number" carries seasonNumber and "display" below carries seasonDisplayNumber, mirroring
    // branches 48 and 49.
    nullableIntAdapter.toJson(writer, value_.seasonNumber)
    writer.name("display")
    nullableStringAdapter.toJson(writer, value_.seasonDisplayNumber)
    writer.name("layout")
    sectionLayoutPojoAdapter.toJson(writer, value_.layout)
    writer.name("contentType")
    sectionContentTypePojoAdapter.toJson(writer, value_.contentType)
    writer.name("autoplay")
    nullableBooleanAdapter.toJson(writer, value_.autoplay)
    writer.name("elements")
    listOfSectionElementPojoAdapter.toJson(writer, value_.elements)
    writer.name("previewUrl")
    nullableStringAdapter.toJson(writer, value_.stripesDescriptionUrl)
    writer.name("audioLanguages")
    nullableListOfProductLanguagePojoAdapter.toJson(writer, value_.audioLanguages)
    writer.name("subtitleLanguages")
    nullableListOfProductLanguagePojoAdapter.toJson(writer, value_.subtitleLanguages)
    writer.name("adBreak")
    nullableAdBreakPojoAdapter.toJson(writer, value_.adBreaks)
    writer.name("configuration")
    nullableCustomSectionConfigPojoAdapter.toJson(writer, value_.customSectionConfig)
    writer.name("relatedProductId")
    nullableIntAdapter.toJson(writer, value_.clipRelatedId)
    writer.name("relatedSeasonId")
    nullableIntAdapter.toJson(writer, value_.relatedSeasonId)
    writer.name("relatedProductItemType")
    // relatedProductItemType is written through the nullable adapter, so a null
    // clipRelatedItemType becomes a JSON null here, unlike type above.
    nullableIxdaDorItemTypePojoAdapter.toJson(writer, value_.clipRelatedItemType)
    writer.name("relatedEpisodeDto")
    nullableClipRelatedEpisodePojoAdapter.toJson(writer, value_.clipRelatedEpisode)
    writer.name("relatedSeriesDto")
    nullableClipRelatedSeriesPojoAdapter.toJson(writer, value_.clipRelatedSeries)
    writer.name("relatedSeasonDto")
    nullableClipRelatedSeasonPojoAdapter.toJson(writer, value_.clipRelatedSeason)
    writer.name("showSeasonNumber")
    nullableBooleanAdapter.toJson(writer, value_.showSeasonNumber)
    writer.name("showEpisodeNumber")
    nullableBooleanAdapter.toJson(writer, value_.showEpisodeNumber)
    writer.name("scoreCounter")
    nullableLongAdapter.toJson(writer, value_.scoreCounter)
    writer.name("scoreDenominator")
    nullableLongAdapter.toJson(writer, value_.scoreDenominator)
    writer.name("links")
    nullableListOfRelatedLinkPojoAdapter.toJson(writer, value_.links)
    // All 70 keys have been written by this point, in the same order as options. Null values are
    // emitted or dropped according to the writer's serializeNulls setting.
    writer.endObject()
  }
}
