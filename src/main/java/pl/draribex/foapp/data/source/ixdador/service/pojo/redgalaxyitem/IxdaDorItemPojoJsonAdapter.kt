/*
 * Converts IxdaDorItemPojo objects to and from JSON through Moshi. Construction resolves one
 * delegate adapter per value type. fromJson then walks the JSON object key by key: it matches each
 * name against a fixed option table, decodes the value with the matching delegate and clears that
 * key's bit in one of three Int masks. Once the object closes, the masks choose between a plain
 * constructor call, taken only when all 68 keys were seen, and a reflective call to the Kotlin
 * defaults constructor, whose lookup is cached in a volatile field. toJson writes the same 68
 * keys, in the same order, from the object's properties.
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
 * Reads and writes IxdaDorItemPojo with Moshi. Each JSON key gets one bit in one of three Int
 * masks, so an absent key can keep the constructor default while a key that is present, even as an
 * explicit null, overrides it.
 */
class IxdaDorItemPojoJsonAdapter(moshi: Moshi) : JsonAdapter<IxdaDorItemPojo>() {
  /**
   * fromJson relies on the position of each name in this list. selectName returns the index of the
   * matching name, every when branch hard-codes that index, and the index also fixes the mask bit:
   * 0 to 31 in mask0, 32 to 63 in mask1, 64 to 67 in mask2. Inserting or reordering a name without
   * renumbering the branches and mask literals sends values to the wrong property. Several names
   * differ from the property they fill, such as dvb for dvbGroupingName and number for
   * seasonNumber, and toJson writes those same names back.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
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
   * Delegates are resolved once per adapter instance and shared by every key of the same value
   * type, so this Int adapter reads id, rating, duration, year, episode and the other Int keys
   * alike; the string argument names just one of the properties that share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * One String adapter serves title, originalTitle, dvb, lead, description, shareUrl, urlApp,
   * slug, display and previewUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The type key reads through this delegate, and fromJson turns a null result into an error.
   * nullableIxdaDorItemTypePojoAdapter, built for the same class, lets relatedProductItemType stay
   * null.
   */
  private val ixdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo> =
      moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "type")

  /**
   * javaObjectType requests the boxed java.lang.Boolean so the result can be null; the Int and
   * Long delegates are requested the same way.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEvent")

  /**
   * Whatever adapter the Moshi instance provides for ZonedDateTime handles all five date keys:
   * since, till, payableSince, payableTill and catchupTill.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "since")

  /**
   * Shared by the logos, images and artworks keys.
   */
  private val nullableImageSetPojoAdapter: JsonAdapter<ImageSetPojo?> =
      moshi.adapter(ImageSetPojo::class.java, emptySet(), "logos")

  private val nullableMainCategoryPojoAdapter: JsonAdapter<MainCategoryPojo?> =
      moshi.adapter(MainCategoryPojo::class.java, emptySet(), "mainCategory")

  /**
   * Types.newParameterizedType builds List<GenrePojo> as a runtime Type because a class literal
   * cannot carry the element type under JVM erasure; every list delegate below is built the same
   * way.
   */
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

  private val nullableNextEpisodePojoAdapter: JsonAdapter<NextEpisodePojo?> =
      moshi.adapter(NextEpisodePojo::class.java, emptySet(), "nextEpisode")

  /**
   * Actors, scriptwriters and directors each get their own list delegate because their element
   * types differ.
   */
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

  /**
   * Reads the live key into the ProgrammeLivePojo type nested in IxdaDorItemPojo.
   */
  private val nullableProgrammeLivePojoAdapter: JsonAdapter<IxdaDorItemPojo.ProgrammeLivePojo?> =
      moshi.adapter(IxdaDorItemPojo.ProgrammeLivePojo::class.java, emptySet(), "live")

  /**
   * layout, contentType and elements are read through delegates typed as non-null. fromJson throws
   * when any of them yields null, so an explicit null for these keys fails the whole parse rather
   * than falling back to a default.
   */
  private val sectionLayoutPojoAdapter: JsonAdapter<SectionLayoutPojo> =
      moshi.adapter(SectionLayoutPojo::class.java, emptySet(), "layout")

  private val sectionContentTypePojoAdapter: JsonAdapter<SectionContentTypePojo> =
      moshi.adapter(SectionContentTypePojo::class.java, emptySet(), "contentType")

  private val listOfSectionElementPojoAdapter: JsonAdapter<List<SectionElementPojo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SectionElementPojo::class.java),
      emptySet(), "elements")

  /**
   * Shared by audioLanguages and subtitleLanguages.
   */
  private val nullableListOfProductLanguagePojoAdapter: JsonAdapter<List<ProductLanguagePojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductLanguagePojo::class.java),
      emptySet(), "audioLanguages")

  /**
   * Fills the adBreaks property from the singular adBreak key.
   */
  private val nullableAdBreakPojoAdapter: JsonAdapter<AdBreakPojo?> =
      moshi.adapter(AdBreakPojo::class.java, emptySet(), "adBreaks")

  /**
   * Fills customSectionConfig from the configuration key.
   */
  private val nullableCustomSectionConfigPojoAdapter: JsonAdapter<CustomSectionConfigPojo?> =
      moshi.adapter(CustomSectionConfigPojo::class.java, emptySet(), "customSectionConfig")

  /**
   * Used only for relatedProductItemType, where null is accepted; the type key uses
   * ixdaDorItemTypePojoAdapter instead.
   */
  private val nullableIxdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo?> =
      moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "clipRelatedItemType")

  /**
   * The relatedEpisodeDto, relatedSeriesDto and relatedSeasonDto keys each have their own delegate
   * and fill the clipRelated properties.
   */
  private val nullableClipRelatedEpisodePojoAdapter: JsonAdapter<ClipRelatedEpisodePojo?> =
      moshi.adapter(ClipRelatedEpisodePojo::class.java, emptySet(), "clipRelatedEpisode")

  private val nullableClipRelatedSeriesPojoAdapter: JsonAdapter<ClipRelatedSeriesPojo?> =
      moshi.adapter(ClipRelatedSeriesPojo::class.java, emptySet(), "clipRelatedSeries")

  private val nullableClipRelatedSeasonPojoAdapter: JsonAdapter<ClipRelatedSeasonPojo?> =
      moshi.adapter(ClipRelatedSeasonPojo::class.java, emptySet(), "clipRelatedSeason")

  /**
   * Boxed Long for scoreCounter and scoreDenominator, the only keys read as Long.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "scoreCounter")

  private val nullableListOfRelatedLinkPojoAdapter: JsonAdapter<List<RelatedLinkPojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RelatedLinkPojo::class.java),
      emptySet(), "links")

  /**
   * Holds the defaults constructor once reflection has found it. Volatile makes a stored reference
   * visible across threads. Two threads that both see null each look it up and store an equivalent
   * constructor, so the race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<IxdaDorItemPojo>? = null

  /**
   * Returns a fixed label naming the target class; nothing per-instance is included.
   */
  override fun toString(): String = "GeneratedJsonAdapter(IxdaDorItemPojo)"

  /**
   * The reader must be positioned at an object, or beginObject throws. The locals mirror the
   * constructor parameters one to one and are named after the properties, not the JSON keys. A
   * null local cannot tell an absent key from one sent as null; only the mask bit records
   * presence. If a key repeats, the later value overwrites the earlier one and the bit stays
   * cleared. An empty object {} leaves all three masks at -1, so every parameter takes its default
   * through the reflective path.
   */
  override fun fromJson(reader: JsonReader): IxdaDorItemPojo {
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
    // -1 has all 32 bits set, meaning every parameter still uses its default; each key read clears
    // exactly one bit.
    var mask0 = -1
    var mask1 = -1
    // Only the low four bits of mask2 are ever cleared, for showEpisodeNumber, scoreCounter,
    // scoreDenominator and links; its upper 28 bits stay set in every case.
    var mask2 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next name with the prepared option table and returns its index, or
      // -1 when nothing matches; on -1 the name is left unconsumed, hence the skipName below.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value of the unknown key, nested arrays and objects
          // included, so extra keys do not disturb parsing; a reader configured to fail on unknown
          // names throws here instead.
          reader.skipValue()
        }
        0 -> {
          // Each branch stores the decoded value, null included, and then clears its bit; the same
          // pattern repeats for every index below.
          id = nullableIntAdapter.fromJson(reader)
          // Clearing bit n ANDs the mask with the complement of 1 shl n. Here n is 0, so
          // 0xfffffffe turns -1 into -2. The hex literal is a Long because it exceeds
          // Int.MAX_VALUE, and toInt() keeps its low 32 bits as the Int pattern wanted.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          originalTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Index 3 uses bit 3: 1 shl 3 is 0x8, so the complement is 0xfffffff7. The dvb key lands
          // in dvbGroupingName.
          dvbGroupingName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lead = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          rating = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // A null here means the JSON held null for type. Util.unexpectedNull builds the
          // exception that is thrown, naming the property, the JSON key and the reader's path.
          type = ixdaDorItemTypePojoAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)
          // Bit 8 is 0x100 and its complement is 0xfffffeff. The bit is cleared only after a
          // non-null value has been stored, which is why the !! on type in the direct constructor
          // call cannot fail.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // The event key fills isEvent.
          isEvent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          since = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          till = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          logos = nullableImageSetPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          images = nullableImageSetPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          mainCategory = nullableMainCategoryPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          genres = nullableListOfGenrePojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          displaySchedules = nullableListOfDisplaySchedulePojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          shareUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          urlApp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          paymentSchedules = nullableListOfPaymentSchedulesPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          payableSince = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          payableTill = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          year = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          loginRequired = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          artworks = nullableImageSetPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          // The audio, video and trailer keys fill hasAudio, hasVideo and hasTrailer.
          hasAudio = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          hasVideo = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          hasTrailer = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          countries = nullableListOfCountryPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          season = nullableProductSeasonPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          nextEpisode = nullableNextEpisodePojoAdapter.fromJson(reader)
          // Index 31 takes the top bit of mask0, 0x80000000. Its complement 0x7fffffff already
          // fits an Int, so toInt() changes nothing. After this key mask0 is full.
          mask0 = mask0 and 0x7fffffff.toInt()
        }
        32 -> {
          actors = nullableListOfProductActorPojoAdapter.fromJson(reader)
          // Index 32 starts over at bit 0 of mask1; for indices 32 to 63 the bit is the index
          // minus 32.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          provider = nullableProductProviderPojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          production = nullableProductProductionPojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          scriptwriters = nullableListOfProductScriptWriterPojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          directors = nullableListOfProductDirectorPojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          originals = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          onlyOnTvPlayPremium = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          specialOffer = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          bookmarkWatchedMinimumDuration = nullableIntAdapter.fromJson(reader)
          // Index 40 is bit 8 of mask1, since 40 - 32 = 8, so it reuses the 0xfffffeff literal
          // that type uses in mask0.
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          // The episode key fills episodeNumber.
          episodeNumber = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          visibleOnEpg = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          catchupTill = nullableZonedDateTimeAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          programRecordingId = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          live = nullableProgrammeLivePojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          // The number key fills seasonNumber. Index 46 is bit 14 of mask1: 1 shl 14 is 0x4000, so
          // the complement is 0xffffbfff.
          seasonNumber = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          seasonDisplayNumber = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          // Same rule as type: an explicit null throws instead of storing null.
          layout = sectionLayoutPojoAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("layout", "layout", reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          contentType = sectionContentTypePojoAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("contentType", "contentType", reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          autoplay = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          // A null result means the key held JSON null and throws; an empty array is a valid value
          // and gives an empty list.
          elements = listOfSectionElementPojoAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("elements", "elements", reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          // The previewUrl key fills stripesDescriptionUrl.
          stripesDescriptionUrl = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          audioLanguages = nullableListOfProductLanguagePojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          subtitleLanguages = nullableListOfProductLanguagePojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          adBreaks = nullableAdBreakPojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          customSectionConfig = nullableCustomSectionConfigPojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          // relatedProductId fills clipRelatedId, while relatedSeasonId keeps its name.
          clipRelatedId = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          relatedSeasonId = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          // Unlike type, an explicit null here is stored rather than rejected.
          clipRelatedItemType = nullableIxdaDorItemTypePojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> {
          clipRelatedEpisode = nullableClipRelatedEpisodePojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        61 -> {
          clipRelatedSeries = nullableClipRelatedSeriesPojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        62 -> {
          clipRelatedSeason = nullableClipRelatedSeasonPojoAdapter.fromJson(reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        63 -> {
          showSeasonNumber = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x7fffffff.toInt()
        }
        64 -> {
          showEpisodeNumber = nullableBooleanAdapter.fromJson(reader)
          // Index 64 starts mask2 at bit 0; for indices 64 to 67 the bit is the index minus 64.
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        65 -> {
          // Decoded as Long, so counts beyond the Int range are accepted.
          scoreCounter = nullableLongAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        66 -> {
          scoreDenominator = nullableLongAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffb.toInt()
        }
        67 -> {
          links = nullableListOfRelatedLinkPojoAdapter.fromJson(reader)
          // Index 67, bit 3 (0x8), is the last bit in use. Together with bits 0 to 2 it forms the
          // 0xf that the completeness check below expects cleared.
          mask2 = mask2 and 0xfffffff7.toInt()
        }
      }
    }
    // Consumes the closing brace so the reader is left just after this object, ready for whatever
    // value follows.
    reader.endObject()
    // 0 in mask0 and mask1 means keys 0 to 63 all appeared, and 0xfffffff0 in mask2 means keys 64
    // to 67 did too, with the unused upper bits still set. Example: a payload lacking only links
    // leaves mask2 at 0xfffffff8, so the check fails and the reflective path runs. When the check
    // passes, type, layout, contentType and elements were all null-checked on reading, so the !!
    // calls below hold.
    if (mask0 == 0 && mask1 == 0 && mask2 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IxdaDorItemPojo(
          id = id,
          title = title,
          originalTitle = originalTitle,
          dvbGroupingName = dvbGroupingName,
          lead = lead,
          description = description,
          rating = rating,
          duration = duration,
          type = type!!,
          isEvent = isEvent,
          since = since,
          till = till,
          logos = logos,
          images = images,
          mainCategory = mainCategory,
          genres = genres,
          displaySchedules = displaySchedules,
          shareUrl = shareUrl,
          urlApp = urlApp,
          paymentSchedules = paymentSchedules,
          payableSince = payableSince,
          payableTill = payableTill,
          year = year,
          loginRequired = loginRequired,
          artworks = artworks,
          hasAudio = hasAudio,
          hasVideo = hasVideo,
          hasTrailer = hasTrailer,
          countries = countries,
          slug = slug,
          season = season,
          nextEpisode = nextEpisode,
          actors = actors,
          provider = provider,
          production = production,
          scriptwriters = scriptwriters,
          directors = directors,
          originals = originals,
          onlyOnTvPlayPremium = onlyOnTvPlayPremium,
          specialOffer = specialOffer,
          bookmarkWatchedMinimumDuration = bookmarkWatchedMinimumDuration,
          episodeNumber = episodeNumber,
          visibleOnEpg = visibleOnEpg,
          catchupTill = catchupTill,
          programRecordingId = programRecordingId,
          live = live,
          seasonNumber = seasonNumber,
          seasonDisplayNumber = seasonDisplayNumber,
          layout = layout!!,
          contentType = contentType!!,
          autoplay = autoplay,
          elements = elements!!,
          stripesDescriptionUrl = stripesDescriptionUrl,
          audioLanguages = audioLanguages,
          subtitleLanguages = subtitleLanguages,
          adBreaks = adBreaks,
          customSectionConfig = customSectionConfig,
          clipRelatedId = clipRelatedId,
          relatedSeasonId = relatedSeasonId,
          clipRelatedItemType = clipRelatedItemType,
          clipRelatedEpisode = clipRelatedEpisode,
          clipRelatedSeries = clipRelatedSeries,
          clipRelatedSeason = clipRelatedSeason,
          showSeasonNumber = showSeasonNumber,
          showEpisodeNumber = showEpisodeNumber,
          scoreCounter = scoreCounter,
          scoreDenominator = scoreDenominator,
          links = links
      )
    }

    // Reflectively invoke the synthetic defaults constructor. Use a cached reference for repeated
    // uses of this adapter.

    var localConstructor = this.constructorRef
    // The lookup runs only while the cache is empty. The parameter classes must match the primary
    // constructor's parameter types in order, followed by one primitive Int per mask and Moshi's
    // constructor marker class; any mismatch makes getDeclaredConstructor throw
    // NoSuchMethodException.
    if (localConstructor == null) {
      // Nullable Int, Boolean and Long parameters are boxed on the JVM, hence java.lang.Integer
      // and its siblings. Every List is passed raw because generic arguments are erased. The
      // trailing !! asserts a non-null lookup result.
      @Suppress("UNCHECKED_CAST")
      localConstructor = IxdaDorItemPojo::class.java.getDeclaredConstructor(
          java.lang.Integer::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          java.lang.Integer::class.javaObjectType,
          java.lang.Integer::class.javaObjectType,
          IxdaDorItemTypePojo::class.java,
          java.lang.Boolean::class.javaObjectType,
          ZonedDateTime::class.java,
          ZonedDateTime::class.java,
          ImageSetPojo::class.java,
          ImageSetPojo::class.java,
          MainCategoryPojo::class.java,
          List::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          ZonedDateTime::class.java,
          ZonedDateTime::class.java,
          java.lang.Integer::class.javaObjectType,
          java.lang.Boolean::class.javaObjectType,
          ImageSetPojo::class.java,
          java.lang.Boolean::class.javaObjectType,
          java.lang.Boolean::class.javaObjectType,
          java.lang.Boolean::class.javaObjectType,
          List::class.java,
          String::class.java,
          ProductSeasonPojo::class.java,
          NextEpisodePojo::class.java,
          List::class.java,
          ProductProviderPojo::class.java,
          ProductProductionPojo::class.java,
          List::class.java,
          List::class.java,
          java.lang.Boolean::class.javaObjectType,
          java.lang.Boolean::class.javaObjectType,
          java.lang.Boolean::class.javaObjectType,
          java.lang.Integer::class.javaObjectType,
          java.lang.Integer::class.javaObjectType,
          java.lang.Boolean::class.javaObjectType,
          ZonedDateTime::class.java,
          java.lang.Integer::class.javaObjectType,
          IxdaDorItemPojo.ProgrammeLivePojo::class.java,
          java.lang.Integer::class.javaObjectType,
          String::class.java,
          SectionLayoutPojo::class.java,
          SectionContentTypePojo::class.java,
          java.lang.Boolean::class.javaObjectType,
          List::class.java,
          String::class.java,
          List::class.java,
          List::class.java,
          AdBreakPojo::class.java,
          CustomSectionConfigPojo::class.java,
          java.lang.Integer::class.javaObjectType,
          java.lang.Integer::class.javaObjectType,
          IxdaDorItemTypePojo::class.java,
          ClipRelatedEpisodePojo::class.java,
          ClipRelatedSeriesPojo::class.java,
          ClipRelatedSeasonPojo::class.java,
          java.lang.Boolean::class.javaObjectType,
          java.lang.Boolean::class.javaObjectType,
          java.lang.Long::class.javaObjectType,
          java.lang.Long::class.javaObjectType,
          List::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          )!!.also { this.constructorRef = it }
    }
    // Arguments follow the same order as the lookup. For each set mask bit, the constructor
    // ignores the value passed (a null here) and evaluates that parameter's declared default; a
    // cleared bit makes it take the argument as is, null included. Example: with only id missing,
    // mask0 ends at 1, mask1 at 0 and mask2 at 0xfffffff0, so id alone takes its default. The last
    // null fills the marker slot.
    return localConstructor.newInstance(
        id,
        title,
        originalTitle,
        dvbGroupingName,
        lead,
        description,
        rating,
        duration,
        type,
        isEvent,
        since,
        till,
        logos,
        images,
        mainCategory,
        genres,
        displaySchedules,
        shareUrl,
        urlApp,
        paymentSchedules,
        payableSince,
        payableTill,
        year,
        loginRequired,
        artworks,
        hasAudio,
        hasVideo,
        hasTrailer,
        countries,
        slug,
        season,
        nextEpisode,
        actors,
        provider,
        production,
        scriptwriters,
        directors,
        originals,
        onlyOnTvPlayPremium,
        specialOffer,
        bookmarkWatchedMinimumDuration,
        episodeNumber,
        visibleOnEpg,
        catchupTill,
        programRecordingId,
        live,
        seasonNumber,
        seasonDisplayNumber,
        layout,
        contentType,
        autoplay,
        elements,
        stripesDescriptionUrl,
        audioLanguages,
        subtitleLanguages,
        adBreaks,
        customSectionConfig,
        clipRelatedId,
        relatedSeasonId,
        clipRelatedItemType,
        clipRelatedEpisode,
        clipRelatedSeries,
        clipRelatedSeason,
        showSeasonNumber,
        showEpisodeNumber,
        scoreCounter,
        scoreDenominator,
        links,
        mask0,
        mask1,
        mask2,
        null
    )
  }

  /**
   * Writes every property under its JSON key in option-table order, so output read back by
   * fromJson can clear all 68 bits and take the direct constructor path. Null properties go
   * through their nullable delegates, and whether those nulls reach the output depends on the
   * writer's serializeNulls setting. Any that are dropped read back as absent keys, so fromJson
   * uses the defaults for them.
   */
  override fun toJson(writer: JsonWriter, value_: IxdaDorItemPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("originalTitle")
    nullableStringAdapter.toJson(writer, value_.originalTitle)
    // dvb must stay identical to its option-table entry, or a written item no longer reads back
    // into dvbGroupingName.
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
    // type, layout, contentType and elements are written with the delegates typed as non-null,
    // matching the read side, where null is rejected for them.
    ixdaDorItemTypePojoAdapter.toJson(writer, value_.type)
    // event carries isEvent.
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
    // audio, video and trailer carry hasAudio, hasVideo and hasTrailer.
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
    // episode carries episodeNumber, while number and display below carry seasonNumber and
    // seasonDisplayNumber.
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
    // previewUrl carries stripesDescriptionUrl.
    nullableStringAdapter.toJson(writer, value_.stripesDescriptionUrl)
    writer.name("audioLanguages")
    nullableListOfProductLanguagePojoAdapter.toJson(writer, value_.audioLanguages)
    writer.name("subtitleLanguages")
    nullableListOfProductLanguagePojoAdapter.toJson(writer, value_.subtitleLanguages)
    // adBreak and configuration carry adBreaks and customSectionConfig.
    writer.name("adBreak")
    nullableAdBreakPojoAdapter.toJson(writer, value_.adBreaks)
    writer.name("configuration")
    nullableCustomSectionConfigPojoAdapter.toJson(writer, value_.customSectionConfig)
    // The related keys carry the clipRelated properties, except relatedSeasonId, which keeps its
    // name.
    writer.name("relatedProductId")
    nullableIntAdapter.toJson(writer, value_.clipRelatedId)
    writer.name("relatedSeasonId")
    nullableIntAdapter.toJson(writer, value_.relatedSeasonId)
    writer.name("relatedProductItemType")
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
    // Closes the object opened by beginObject. If a delegate throws midway, this line is never
    // reached and the writer is left inside an unfinished object.
    writer.endObject()
  }
}
