/*
 * Reads and writes VideoPreviewPojo as a JSON object with a single "path" key, whose string value
 * goes through Moshi's nullable String adapter. fromJson clears bit 0 of a mask when it sees the
 * key. It then uses the plain constructor, or the reflective defaulting constructor cached in
 * constructorRef if the key was missing.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoPreviewPojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VideoPreviewPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("path")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "path")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VideoPreviewPojo").append(')') }

  public override fun fromJson(reader: JsonReader): VideoPreviewPojo {
    var path: String? = null
    // -1 has every bit set. Reading "path" clears bit 0, so 0xfffffffe means the key was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          path = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return VideoPreviewPojo(
          path = path
      )
    } else {
      // If the key is absent, the mask stays -1. Bit 0 is still set, so the constructor applies
      // path's default, and the trailing null fills the marker parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VideoPreviewPojo> = this.constructorRef ?:
          VideoPreviewPojo::class.java.getDeclaredConstructor(String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          path,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: VideoPreviewPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<VideoPreviewPojo>? = null
}
