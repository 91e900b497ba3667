/*
 * Maps JSON objects to AdBreakPojo and back using Moshi. fromJson walks the keys, hands each value
 * to a typed adapter built once in the constructor, and clears one mask bit per key found; the
 * final mask picks between the direct constructor and the cached default-argument constructor.
 * toJson writes all three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdBreakPojoJsonAdapter(moshi: Moshi) : JsonAdapter<AdBreakPojo>() {
  /**
   * Option indexes 0, 1 and 2 match the when branches and mask bits 0, 1 and 2, so reordering
   * these names means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("placement", "cuePoints",
      "skipMidrollSeek")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "placement")

  /**
   * Elements go to Moshi's adapter for CuePointPojo, so a cue point lacking "time" makes this
   * whole parse throw.
   */
  private val nullableListOfCuePointPojoAdapter: JsonAdapter<List<AdBreakPojo.CuePointPojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AdBreakPojo.CuePointPojo::class.java), emptySet(), "cuePoints")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "allowSeekForwardWithoutShowingAd")

  @Volatile
  private var constructorRef: Constructor<AdBreakPojo>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AdBreakPojo").append(')') }

  override fun fromJson(reader: JsonReader): AdBreakPojo {
    var placement: String? = null
    var cuePoints: List<AdBreakPojo.CuePointPojo>? = null
    var allowSeekForwardWithoutShowingAd: Boolean? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
            // placement
            placement = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt()
          }
          1 -> {
            // cuePoints
            cuePoints = nullableListOfCuePointPojoAdapter.fromJson(reader)
            mask = mask and 0xfffffffd.toInt()
          }
          2 -> {
            // skipMidrollSeek
            allowSeekForwardWithoutShowingAd = nullableBooleanAdapter.fromJson(reader)
            mask = mask and 0xfffffffb.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared, so every key appeared. Example: only
    // "placement" present leaves 0xfffffffe, so the masked constructor runs and bits 1 and 2 give
    // cuePoints and the flag their null defaults.
    return if (mask == 0xfffffff8.toInt()) {
      AdBreakPojo(
          placement = placement,
          cuePoints = cuePoints,
          allowSeekForwardWithoutShowingAd = allowSeekForwardWithoutShowingAd
      )
    } else {
      // Parameter types must match the Kotlin default-argument constructor exactly: the three
      // properties, the int mask, then the marker, which is passed as null.
      val localConstructor = constructorRef ?: AdBreakPojo::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          placement,
          cuePoints,
          allowSeekForwardWithoutShowingAd,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdBreakPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("placement")
    nullableStringAdapter.toJson(writer, value_.placement)
    writer.name("cuePoints")
    nullableListOfCuePointPojoAdapter.toJson(writer, value_.cuePoints)
    writer.name("skipMidrollSeek")
    nullableBooleanAdapter.toJson(writer, value_.allowSeekForwardWithoutShowingAd)
    writer.endObject()
  }
}
