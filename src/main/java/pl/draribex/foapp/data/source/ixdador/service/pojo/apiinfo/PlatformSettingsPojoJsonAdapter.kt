/*
 * Converts PlatformSettingsPojo to and from a JSON object for Moshi. fromJson reads keys in any
 * order and clears one mask bit per key it sees. It then calls the plain constructor if all eight
 * keys appeared. Otherwise it calls the Kotlin default-arguments constructor, found by reflection
 * once and kept in constructorRef. toJson writes every key in a fixed order through the two shared
 * nullable delegates.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlatformSettingsPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlatformSettingsPojo>() {
  /**
   * The key order sets the index that selectName returns, so index n must match branch n and mask
   * bit n in fromJson; reordering one without the others mismatches fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minBufferingTimeMilliseconds",
      "playerTvTutorialAutoHideSec", "playerEpgAutoHideSec", "maxContinueWatchingAgeInHours",
      "freewheelDetailScreenAdUnit", "adOceanDetailScreenPlacementId", "subtitlesPhoneSize",
      "subtitlesTabletSize")

  /**
   * The boxed Integer type lets JSON null map to a null Int; all six Int fields share this one
   * delegate.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minBufferingTimeMilliseconds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "freewheelDetailScreenAdUnit")

  @Volatile
  private var constructorRef: Constructor<PlatformSettingsPojo>? = null

  /**
   * Capacity 42 equals the built length: 21 for the prefix, 20 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PlatformSettingsPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): PlatformSettingsPojo {
    var minBufferingTimeMilliseconds: Int? = null
    var playerTvTutorialAutoHideSec: Int? = null
    var playerEpgAutoHideSec: Int? = null
    var maxContinueWatchingAgeInHours: Int? = null
    var freewheelDetailScreenAdUnit: String? = null
    var adOceanDetailScreenPlacementId: String? = null
    var subtitlesPhoneSize: Int? = null
    var subtitlesTabletSize: Int? = null
    // Starts with all bits set, and bit n is cleared when key n is read, even if its value is JSON
    // null. Set bits left among the low eight mark parameters that take their defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Yields -1 for a name not in options; a repeated key overwrites the earlier value and its
      // bit stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          minBufferingTimeMilliseconds = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          playerTvTutorialAutoHideSec = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          playerEpgAutoHideSec = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          maxContinueWatchingAgeInHours = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          freewheelDetailScreenAdUnit = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          adOceanDetailScreenPlacementId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          subtitlesPhoneSize = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          subtitlesTabletSize = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means bits 0 through 7 were all cleared, so every key appeared and no default is
    // needed.
    if (mask == 0xffffff00.toInt()) {
      // Every parameter was present in the JSON
      return PlatformSettingsPojo(
          minBufferingTimeMilliseconds = minBufferingTimeMilliseconds,
          playerTvTutorialAutoHideSec = playerTvTutorialAutoHideSec,
          playerEpgAutoHideSec = playerEpgAutoHideSec,
          maxContinueWatchingAgeInHours = maxContinueWatchingAgeInHours,
          freewheelDetailScreenAdUnit = freewheelDetailScreenAdUnit,
          adOceanDetailScreenPlacementId = adOceanDetailScreenPlacementId,
          subtitlesPhoneSize = subtitlesPhoneSize,
          subtitlesTabletSize = subtitlesTabletSize
      )
    }
    // This is the synthetic constructor Kotlin emits for default arguments: the eight fields, an
    // int mask and a DefaultConstructorMarker.
    val localConstructor = this.constructorRef ?: PlatformSettingsPojo::class.java.getDeclaredConstructor(java.lang.Integer::class.java, java.lang.Integer::class.java, java.lang.Integer::class.java, java.lang.Integer::class.java, java.lang.String::class.java, java.lang.String::class.java, java.lang.Integer::class.java, java.lang.Integer::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Example: JSON with only minBufferingTimeMilliseconds and subtitlesTabletSize leaves mask
    // 0xffffff7e, so parameters 1 through 6 take their null defaults; the marker is passed as
    // null.
    return localConstructor.newInstance(
        minBufferingTimeMilliseconds,
        playerTvTutorialAutoHideSec,
        playerEpgAutoHideSec,
        maxContinueWatchingAgeInHours,
        freewheelDetailScreenAdUnit,
        adOceanDetailScreenPlacementId,
        subtitlesPhoneSize,
        subtitlesTabletSize,
        mask,
        null
    )
  }

  /**
   * All eight names are written even for null values; whether null entries reach the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PlatformSettingsPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minBufferingTimeMilliseconds")
    nullableIntAdapter.toJson(writer, value_.minBufferingTimeMilliseconds)
    writer.name("playerTvTutorialAutoHideSec")
    nullableIntAdapter.toJson(writer, value_.playerTvTutorialAutoHideSec)
    writer.name("playerEpgAutoHideSec")
    nullableIntAdapter.toJson(writer, value_.playerEpgAutoHideSec)
    writer.name("maxContinueWatchingAgeInHours")
    nullableIntAdapter.toJson(writer, value_.maxContinueWatchingAgeInHours)
    writer.name("freewheelDetailScreenAdUnit")
    nullableStringAdapter.toJson(writer, value_.freewheelDetailScreenAdUnit)
    writer.name("adOceanDetailScreenPlacementId")
    nullableStringAdapter.toJson(writer, value_.adOceanDetailScreenPlacementId)
    writer.name("subtitlesPhoneSize")
    nullableIntAdapter.toJson(writer, value_.subtitlesPhoneSize)
    writer.name("subtitlesTabletSize")
    nullableIntAdapter.toJson(writer, value_.subtitlesTabletSize)
    writer.endObject()
  }
}
