/*
 * Reads and writes StripesConfigPojo as a JSON object with optional "height" and "width" integers.
 * One boxed Int adapter handles both keys. fromJson skips unknown keys, and if a key repeats, the
 * last value wins. Whether the constructor call is direct or reflective depends on which keys were
 * seen.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StripesConfigPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StripesConfigPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("height", "width")

  /**
   * The boxed Int type lets this adapter return null for a JSON null. It serves both height and
   * width despite its "height" label.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

  @Volatile
  private var constructorRef: Constructor<StripesConfigPojo>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StripesConfigPojo").append(')')
    }

  public override fun fromJson(reader: JsonReader): StripesConfigPojo {
    var height: Int? = null
    var width: Int? = null
    // Bit 0 tracks height and bit 1 tracks width. Any set bit tells the defaults constructor to
    // use that parameter's default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // height
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // width
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This branch runs only when both keys appeared. With only "width" present the mask is
    // 0xfffffffd, and the reflective constructor is used instead.
    if (mask0 == 0xfffffffc.toInt()) {
      return StripesConfigPojo(
        height = height,
        width = width
      )
    }
    // The two boxed Int parameters, the primitive mask and the marker must match the synthetic
    // constructor's signature exactly, or the lookup throws NoSuchMethodException.
    val localConstructor: Constructor<StripesConfigPojo> = this.constructorRef ?:
        StripesConfigPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
      height,
      width,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StripesConfigPojo?) {
    // Callers that may pass null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)

    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)

    writer.endObject()
  }
}
