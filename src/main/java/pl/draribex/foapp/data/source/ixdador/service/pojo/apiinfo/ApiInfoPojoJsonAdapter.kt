/*
 * Reads and writes ApiInfoPojo as a JSON object with Moshi, one property per key in a fixed table
 * of 22 names. fromJson matches each incoming key to its index in that table, hands the value to a
 * per-type field adapter built once from the Moshi instance, and records in a bit mask which
 * properties appeared. When all 22 appeared it calls the primary constructor directly. Otherwise
 * it looks up, caches and invokes the Kotlin default-argument constructor, so absent properties
 * keep their declared defaults. toJson writes every property back under the same names in the same
 * order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Holds no per-call state besides the constructor cache, so one instance can serve repeated
 * fromJson and toJson calls.
 */
class ApiInfoPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiInfoPojo>() {
    /**
     * Index order matters here. selectName returns a key's position in this list, and fromJson's
     * when branches and mask bits assume index n is the n-th name, so inserting a name means
     * renumbering both its branch and its bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version",
            "maxProfilesCount", "maxProfileNameLength", "defaultLanguage", "languages", "badge",
            "logoLocation", "resourcesUrl", "defaultTenant", "tvodVerificationMethod",
            "msisdnCountryPrefix", "bookmarkInfo", "ratingActive", "freeWheelInfo", "gemiusInfo",
            "adSystemForDetailScreenAd", "platformSettings", "ipressoConfiguration",
            "freeCatchupAvailable", "minAgeAllowed", "thumbnailerInfo", "socialMediaLoginUrl")

    /**
     * Nested objects such as version go to Moshi's adapter for their own class, which is resolved
     * once when this adapter is built.
     */
    private val versionAdapter: JsonAdapter<ApiVersionPojo?> = moshi.adapter(ApiVersionPojo::class.java, emptySet(), "version")

    /**
     * One adapter serves every Int? property: maxProfilesCount, maxProfileNameLength and
     * minAgeAllowed. The name argument only labels this lookup, and javaObjectType asks for the
     * boxed java.lang.Integer adapter to match the nullable type.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxProfilesCount")

    /**
     * Shared by all seven String? properties, from defaultLanguage through socialMediaLoginUrl.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "defaultLanguage")

    /**
     * Types.newParameterizedType describes List<String> so the element type survives erasure when
     * Moshi picks the adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "languages")

    private val badgeAdapter: JsonAdapter<BadgePojo?> = moshi.adapter(BadgePojo::class.java, emptySet(), "badge")

    private val bookmarkInfoAdapter: JsonAdapter<BookmarkInfoPojo?> = moshi.adapter(BookmarkInfoPojo::class.java, emptySet(), "bookmarkInfo")

    /**
     * Shared by ratingActive and freeCatchupAvailable, boxed in the same way as the Int adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ratingActive")

    private val freeWheelInfoAdapter: JsonAdapter<FreeWheelInfoPojo?> = moshi.adapter(FreeWheelInfoPojo::class.java, emptySet(), "freeWheelInfo")

    private val gemiusInfoAdapter: JsonAdapter<GemiusInfoPojo?> = moshi.adapter(GemiusInfoPojo::class.java, emptySet(), "gemiusInfo")

    private val platformSettingsAdapter: JsonAdapter<PlatformSettingsPojo?> = moshi.adapter(PlatformSettingsPojo::class.java, emptySet(), "platformSettings")

    private val ipressoConfigAdapter: JsonAdapter<IpressoConfigPojo?> = moshi.adapter(IpressoConfigPojo::class.java, emptySet(), "ipressoConfiguration")

    private val thumbnailerInfoAdapter: JsonAdapter<ThumbnailerInfoPojo?> = moshi.adapter(ThumbnailerInfoPojo::class.java, emptySet(), "thumbnailerInfo")

    @Volatile
    private var constructorRef: Constructor<ApiInfoPojo>? = null
    /**
     * Returns a fixed label naming the target type; the StringBuilder capacity is only a size
     * hint.
     */
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder(33)
        return builder.append("GeneratedJsonAdapter(").append("ApiInfoPojo").append(')').toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ApiInfoPojo {
        // A cleared bit marks a property that was present in the JSON
        var result_mask: Int = -1
        // The mask starts at -1, with all 32 bits set. Only bits 0 to 21 are ever cleared, one per
        // property index.
        reader.beginObject()
        // Every local starts as null. For a property missing from the JSON, this null reaches the
        // constructor only as a placeholder that the default-argument path replaces.
        var version: ApiVersionPojo? = null
        var maxProfilesCount: Int? = null
        var maxProfileNameLength: Int? = null
        var defaultLanguage: String? = null
        var languages: List<String>? = null
        var badge: BadgePojo? = null
        var logoLocation: String? = null
        var resourcesUrl: String? = null
        var defaultTenant: String? = null
        var tvodVerificationMethod: String? = null
        var msisdnCountryPrefix: String? = null
        var bookmarkInfo: BookmarkInfoPojo? = null
        var ratingActive: Boolean? = null
        var freeWheelInfo: FreeWheelInfoPojo? = null
        var gemiusInfo: GemiusInfoPojo? = null
        var adSystemForDetailScreenAd: String? = null
        var platformSettings: PlatformSettingsPojo? = null
        var ipressoConfiguration: IpressoConfigPojo? = null
        var freeCatchupAvailable: Boolean? = null
        var minAgeAllowed: Int? = null
        var thumbnailerInfo: ThumbnailerInfoPojo? = null
        var socialMediaLoginUrl: String? = null
        // A repeated key is read again and overwrites the earlier value; its bit is already
        // cleared, so the mask does not change.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    version = this.versionAdapter.fromJson(reader)
                    // Each branch clears bit n for index n. 4294967294 is 0xFFFFFFFE, which
                    // toInt() turns into -2, so the and clears bit 0; the next branch's 4294967293
                    // becomes -3 and clears bit 1, and so on up to bit 21 for socialMediaLoginUrl.
                    // A value read as null still clears its bit, so that property receives null
                    // rather than its default.
                    result_mask = result_mask and 4294967294.toInt()
                }
                1 -> {
                    maxProfilesCount = this.intAdapter.fromJson(reader)
                    result_mask = result_mask and 4294967293.toInt()
                }
                2 -> {
                    maxProfileNameLength = this.intAdapter.fromJson(reader)
                    result_mask = result_mask and 4294967291.toInt()
                }
                3 -> {
                    defaultLanguage = this.stringAdapter.fromJson(reader)
                    result_mask = result_mask and 4294967287.toInt()
                }
                4 -> {
                    languages = this.listOfStringAdapter.fromJson(reader)
                    result_mask = result_mask and 4294967279.toInt()
                }
                5 -> {
                    badge = this.badgeAdapter.fromJson(reader)
                    result_mask = result_mask and 4294967263.toInt()
                }
                6 -> {
                    logoLocation = this.stringAdapter.fromJson(reader)
                    result_mask = result_mask and 4294967231.toInt()
                }
                7 -> {
                    resourcesUrl = this.stringAdapter.fromJson(reader)
                    result_mask = result_mask and 4294967167.toInt()
                }
                8 -> {
                    defaultTenant = this.stringAdapter.fromJson(reader)
                    result_mask = result_mask and 4294967039.toInt()
                }
                9 -> {
                    tvodVerificationMethod = this.stringAdapter.fromJson(reader)
                    result_mask = result_mask and 4294966783.toInt()
                }
                10 -> {
                    msisdnCountryPrefix = this.stringAdapter.fromJson(reader)
                    result_mask = result_mask and 4294966271.toInt()
                }
                11 -> {
                    bookmarkInfo = this.bookmarkInfoAdapter.fromJson(reader)
                    result_mask = result_mask and 4294965247.toInt()
                }
                12 -> {
                    ratingActive = this.booleanAdapter.fromJson(reader)
                    result_mask = result_mask and 4294963199.toInt()
                }
                13 -> {
                    freeWheelInfo = this.freeWheelInfoAdapter.fromJson(reader)
                    result_mask = result_mask and 4294959103.toInt()
                }
                14 -> {
                    gemiusInfo = this.gemiusInfoAdapter.fromJson(reader)
                    result_mask = result_mask and 4294950911.toInt()
                }
                15 -> {
                    adSystemForDetailScreenAd = this.stringAdapter.fromJson(reader)
                    result_mask = result_mask and 4294934527.toInt()
                }
                16 -> {
                    platformSettings = this.platformSettingsAdapter.fromJson(reader)
                    result_mask = result_mask and 4294901759.toInt()
                }
                17 -> {
                    ipressoConfiguration = this.ipressoConfigAdapter.fromJson(reader)
                    result_mask = result_mask and 4294836223.toInt()
                }
                18 -> {
                    freeCatchupAvailable = this.booleanAdapter.fromJson(reader)
                    result_mask = result_mask and 4294705151.toInt()
                }
                19 -> {
                    minAgeAllowed = this.intAdapter.fromJson(reader)
                    result_mask = result_mask and 4294443007.toInt()
                }
                20 -> {
                    thumbnailerInfo = this.thumbnailerInfoAdapter.fromJson(reader)
                    result_mask = result_mask and 4293918719.toInt()
                }
                21 -> {
                    socialMediaLoginUrl = this.stringAdapter.fromJson(reader)
                    result_mask = result_mask and 4292870143.toInt()
                }
                -1 -> {
                    // selectName returns -1 for a key not in options. The name and its whole
                    // value, including any nested object or array, are skipped so that reading
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 4290772992 is 0xFFC00000: bits 22 to 31 set and bits 0 to 21 clear. That only happens
        // when all 22 properties were read, so the primary constructor can take every value as is.
        if (result_mask == 4290772992.toInt()) {
            return ApiInfoPojo(version, maxProfilesCount, maxProfileNameLength, defaultLanguage,
                    languages, badge, logoLocation, resourcesUrl, defaultTenant,
                    tvodVerificationMethod, msisdnCountryPrefix, bookmarkInfo, ratingActive,
                    freeWheelInfo, gemiusInfo, adSystemForDetailScreenAd, platformSettings,
                    ipressoConfiguration, freeCatchupAvailable, minAgeAllowed, thumbnailerInfo,
                    socialMediaLoginUrl)
        } else {
            // Missing properties take their defaults through the synthetic constructor
            var localConstructor: Constructor<ApiInfoPojo>? = this.constructorRef
            // The lookup uses exact parameter types: the 22 property types in declaration order,
            // then an Int that carries the mask, then the marker type that Kotlin adds to
            // default-argument constructors. Nullable Int and Boolean appear as java.lang boxed
            // classes because that is how those parameters are declared.
            if (localConstructor == null) {
                localConstructor = ApiInfoPojo::class.java.getDeclaredConstructor(ApiVersionPojo::class.java,
                        java.lang.Integer::class.java, java.lang.Integer::class.java, String::class.java,
                        List::class.java, BadgePojo::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        BookmarkInfoPojo::class.java, java.lang.Boolean::class.java,
                        FreeWheelInfoPojo::class.java, GemiusInfoPojo::class.java, String::class.java,
                        PlatformSettingsPojo::class.java, IpressoConfigPojo::class.java,
                        java.lang.Boolean::class.java, java.lang.Integer::class.java,
                        ThumbnailerInfoPojo::class.java, String::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored only after a successful lookup. If getDeclaredConstructor throws
                // NoSuchMethodException, the cache stays empty and the next read tries again.
                this.constructorRef = localConstructor
            }

            // A set bit in the mask passed here tells the constructor to ignore that argument and
            // use the parameter's default. For example, JSON with only version and languages
            // clears bits 0 and 4, so those two take the parsed values and the other 20 take their
            // defaults. The trailing null fills the marker parameter. An exception thrown inside
            // the constructor arrives wrapped in InvocationTargetException.
            val instance: ApiInfoPojo = localConstructor!!.newInstance(version, maxProfilesCount,
                    maxProfileNameLength, defaultLanguage, languages, badge, logoLocation,
                    resourcesUrl, defaultTenant, tvodVerificationMethod, msisdnCountryPrefix,
                    bookmarkInfo, ratingActive, freeWheelInfo, gemiusInfo, adSystemForDetailScreenAd,
                    platformSettings, ipressoConfiguration, freeCatchupAvailable, minAgeAllowed,
                    thumbnailerInfo, socialMediaLoginUrl, result_mask, null)
            return instance

        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ApiInfoPojo?) {
        // Besides rejecting null, this check lets Kotlin smart-cast value_ to non-null for every
        // property read below.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All 22 names are written in the order of the options table. Null property values are
        // passed to the field adapters unchanged, so whether a name with a null value appears in
        // the output depends on those adapters and the writer's null-serialization setting.
        writer.beginObject()
        writer.name("version")
        this.versionAdapter.toJson(writer, value_.version)

        writer.name("maxProfilesCount")
        this.intAdapter.toJson(writer, value_.maxProfilesCount)

        writer.name("maxProfileNameLength")
        this.intAdapter.toJson(writer, value_.maxProfileNameLength)

        writer.name("defaultLanguage")
        this.stringAdapter.toJson(writer, value_.defaultLanguage)

        writer.name("languages")
        this.listOfStringAdapter.toJson(writer, value_.languages)

        writer.name("badge")
        this.badgeAdapter.toJson(writer, value_.badge)

        writer.name("logoLocation")
        this.stringAdapter.toJson(writer, value_.logoLocation)

        writer.name("resourcesUrl")
        this.stringAdapter.toJson(writer, value_.resourcesUrl)

        writer.name("defaultTenant")
        this.stringAdapter.toJson(writer, value_.defaultTenant)

        writer.name("tvodVerificationMethod")
        this.stringAdapter.toJson(writer, value_.tvodVerificationMethod)

        writer.name("msisdnCountryPrefix")
        this.stringAdapter.toJson(writer, value_.msisdnCountryPrefix)

        writer.name("bookmarkInfo")
        this.bookmarkInfoAdapter.toJson(writer, value_.bookmarkInfo)

        writer.name("ratingActive")
        this.booleanAdapter.toJson(writer, value_.ratingActive)

        writer.name("freeWheelInfo")
        this.freeWheelInfoAdapter.toJson(writer, value_.freeWheelInfo)

        writer.name("gemiusInfo")
        this.gemiusInfoAdapter.toJson(writer, value_.gemiusInfo)

        writer.name("adSystemForDetailScreenAd")
        this.stringAdapter.toJson(writer, value_.adSystemForDetailScreenAd)

        writer.name("platformSettings")
        this.platformSettingsAdapter.toJson(writer, value_.platformSettings)

        writer.name("ipressoConfiguration")
        this.ipressoConfigAdapter.toJson(writer, value_.ipressoConfiguration)

        writer.name("freeCatchupAvailable")
        this.booleanAdapter.toJson(writer, value_.freeCatchupAvailable)

        writer.name("minAgeAllowed")
        this.intAdapter.toJson(writer, value_.minAgeAllowed)

        writer.name("thumbnailerInfo")
        this.thumbnailerInfoAdapter.toJson(writer, value_.thumbnailerInfo)

        writer.name("socialMediaLoginUrl")
        this.stringAdapter.toJson(writer, value_.socialMediaLoginUrl)
        writer.endObject()
    }
}
