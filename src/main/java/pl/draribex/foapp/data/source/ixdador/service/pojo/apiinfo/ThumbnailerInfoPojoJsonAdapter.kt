/*
 * Converts ThumbnailerInfoPojo to and from JSON for Moshi, following the same pattern as the
 * settings adapter but with one field. fromJson tracks in bit 0 of a mask whether the key
 * appeared. It then uses the plain constructor or the cached default-arguments constructor. toJson
 * always writes the single key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThumbnailerInfoPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThumbnailerInfoPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("livePreviewIntervalSeconds")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "livePreviewIntervalSeconds")

  @Volatile
  private var constructorRef: Constructor<ThumbnailerInfoPojo>? = null

  /**
   * Capacity 41: 21 for the prefix, 19 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ThumbnailerInfoPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): ThumbnailerInfoPojo {
    var livePreviewIntervalSeconds: Int? = null
    // Only bit 0 matters; it is cleared once livePreviewIntervalSeconds is read, even if its value
    // is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          livePreviewIntervalSeconds = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with the key present, mask is 0xfffffffe; with it absent, mask stays -1 and the
    // reflective path below fills in the null default.
    if (mask == 0xfffffffe.toInt()) {
      // Every parameter was present in the JSON
      return ThumbnailerInfoPojo(
          livePreviewIntervalSeconds = livePreviewIntervalSeconds
      )
    }
    val localConstructor = this.constructorRef ?: ThumbnailerInfoPojo::class.java.getDeclaredConstructor(java.lang.Integer::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
        livePreviewIntervalSeconds,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ThumbnailerInfoPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("livePreviewIntervalSeconds")
    nullableIntAdapter.toJson(writer, value_.livePreviewIntervalSeconds)
    writer.endObject()
  }
}
