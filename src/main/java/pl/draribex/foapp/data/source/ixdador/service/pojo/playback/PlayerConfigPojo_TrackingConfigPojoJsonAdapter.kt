/*
 * Converts TrackingConfigPojo to and from a JSON object of six optional keys, handing each value
 * to a Moshi adapter fetched once at construction. fromJson records in a bit mask which keys it
 * saw and skips unknown ones. With all six keys present it calls the primary constructor.
 * Otherwise it calls a cached default-arguments constructor found by reflection, so absent keys
 * get the class's declared defaults. toJson writes every key in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.PlayerConfigPojo.TrackingConfigPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo

class PlayerConfigPojo_TrackingConfigPojoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrackingConfigPojo>() {
  /**
   * Index order fixes the selectName results 0 to 5 and the mask bit that each key clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "sessionId", "customerId",
      "subscriberId", "contentId", "customData")

  /**
   * This one instance serves both String properties, and the Int adapter below serves customerId,
   * subscriberId and contentId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "customerId")

  private val nullableCustomDataPojoAdapter: JsonAdapter<CustomDataPojo?> =
      moshi.adapter(CustomDataPojo::class.java, emptySet(), "customData")

  /**
   * Filled the first time an object lacks a key, then reused; volatile publishes it across
   * threads, and a race only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TrackingConfigPojo>? = null

  override fun toString(): String = StringBuilder(57)
      .append("GeneratedJsonAdapter(").append("PlayerConfigPojo.TrackingConfigPojo").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): TrackingConfigPojo {
    var url: String? = null
    var sessionId: String? = null
    var customerId: Int? = null
    var subscriberId: Int? = null
    var contentId: Int? = null
    var customData: CustomDataPojo? = null
    // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null is stored as null and still clears the bit, so it overrides the default. A
      // repeated key reads again and overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          customerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          subscriberId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          contentId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          customData = nullableCustomDataPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        -1 -> {
          // Keys absent from options give -1, and their name and whole value, nested or not, are
          // consumed so the loop stays aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has bits 0 to 5 clear, so every key appeared. Example: {"url":"a","contentId":5}
    // leaves 0xffffffee and fails this test.
    if (mask0 == 0xffffffc0.toInt()) {
      return TrackingConfigPojo(
          url = url,
          sessionId = sessionId,
          customerId = customerId,
          subscriberId = subscriberId,
          contentId = contentId,
          customData = customData
      )
    }
    val localConstructor: Constructor<TrackingConfigPojo> = this.constructorRef
        ?: TrackingConfigPojo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, CustomDataPojo::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set mask bits tell the constructor which arguments to replace with defaults. For 0xffffffee
    // those are sessionId, customerId, subscriberId and customData, and the nulls passed for them
    // here are ignored.
    return localConstructor.newInstance(url, sessionId, customerId, subscriberId, contentId,
        customData, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: TrackingConfigPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties still go to their adapter, which writes a JSON null; the writer's
    // serializeNulls setting decides whether the key appears.
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("customerId")
    nullableIntAdapter.toJson(writer, value_.customerId)
    writer.name("subscriberId")
    nullableIntAdapter.toJson(writer, value_.subscriberId)
    writer.name("contentId")
    nullableIntAdapter.toJson(writer, value_.contentId)
    writer.name("customData")
    nullableCustomDataPojoAdapter.toJson(writer, value_.customData)
    writer.endObject()
  }
}
