/*
 * Converts VideoSessionPojo to and from a JSON object of six optional keys: two Long, two String
 * and two Int, each handed to a Moshi adapter fetched once at construction. fromJson clears one
 * mask bit for each key it sees and skips unknown keys. When all six appear it calls the primary
 * constructor; otherwise a cached default-arguments constructor fills in the rest. toJson writes
 * all six keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoSessionPojoJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSessionPojo>() {
  /**
   * Position in this list is both the selectName result and the bit index: now is bit 0 and
   * errorInterruptTime is bit 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("now", "till", "videoSessionId",
      "prolongUrl", "prolongInterval", "errorInterruptTime")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "now")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "videoSessionId")

  /**
   * Shared by prolongInterval and errorInterruptTime, just as the Long and String adapters are
   * each shared by two properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "prolongInterval")

  @Volatile
  private var constructorRef: Constructor<VideoSessionPojo>? = null

  override fun toString(): String = StringBuilder(38)
      .append("GeneratedJsonAdapter(").append("VideoSessionPojo").append(')').toString()

  override fun fromJson(reader: JsonReader): VideoSessionPojo {
    var now: Long? = null
    var till: Long? = null
    var videoSessionId: String? = null
    var prolongUrl: String? = null
    var prolongInterval: Int? = null
    var errorInterruptTime: Int? = null
    // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Each match reads the value with its adapter, then clears that property's bit. A JSON null
      // also clears it, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          now = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          till = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          videoSessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          prolongUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          prolongInterval = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          errorInterruptTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        -1 -> {
          // Unknown keys are skipped together with their entire value, nested structures included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has bits 0 to 5 clear, so every key appeared. Example: {"now":1,"till":2} leaves
    // 0xfffffffc and takes the reflective path.
    if (mask0 == 0xffffffc0.toInt()) {
      return VideoSessionPojo(
          now = now,
          till = till,
          videoSessionId = videoSessionId,
          prolongUrl = prolongUrl,
          prolongInterval = prolongInterval,
          errorInterruptTime = errorInterruptTime
      )
    }
    // Looked up once and cached in the volatile field; the extra primitive Int and marker
    // parameters pick out Kotlin's default-arguments constructor.
    val localConstructor: Constructor<VideoSessionPojo> = this.constructorRef
        ?: VideoSessionPojo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            Long::class.javaObjectType, String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Every VideoSessionPojo default is null, so the result equals a direct call with these
    // locals; the mask still selects which arguments get defaults.
    return localConstructor.newInstance(now, till, videoSessionId, prolongUrl, prolongInterval,
        errorInterruptTime, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: VideoSessionPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("now")
    nullableLongAdapter.toJson(writer, value_.now)
    writer.name("till")
    nullableLongAdapter.toJson(writer, value_.till)
    writer.name("videoSessionId")
    nullableStringAdapter.toJson(writer, value_.videoSessionId)
    writer.name("prolongUrl")
    nullableStringAdapter.toJson(writer, value_.prolongUrl)
    writer.name("prolongInterval")
    nullableIntAdapter.toJson(writer, value_.prolongInterval)
    writer.name("errorInterruptTime")
    nullableIntAdapter.toJson(writer, value_.errorInterruptTime)
    writer.endObject()
  }
}
