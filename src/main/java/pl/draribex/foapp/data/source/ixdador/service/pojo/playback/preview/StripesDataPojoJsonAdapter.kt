/*
 * Maps StripesDataPojo to and from a JSON object with a "dts" array of integers and a "path"
 * string. Both properties are optional. The list and the string each use their own adapter,
 * obtained from Moshi once per adapter instance. fromJson tracks the keys it has seen in a
 * bitmask. It calls the plain constructor when both keys are present, and otherwise a cached
 * reflective defaults constructor. toJson emits "dts" first, then "path".
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StripesDataPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StripesDataPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dts", "path")

  /**
   * The parameterized List<Long> type is built with boxed Long, so the adapter Moshi returns
   * decodes a JSON array into Long elements.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "dts")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "path")

  @Volatile
  private var constructorRef: Constructor<StripesDataPojo>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StripesDataPojo").append(')')
    }

  public override fun fromJson(reader: JsonReader): StripesDataPojo {
    var dts: List<Long>? = null
    var path: String? = null
    // Bit 0 stands for dts and bit 1 for path. A key clears its bit once it is read, even when its
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // dts
          dts = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // path
          path = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return StripesDataPojo(
        dts = dts,
        path = path
      )
    }
    // The lookup uses the raw List class because generic arguments are erased at runtime. The mask
    // and a null marker complete the defaults constructor's parameters.
    val localConstructor: Constructor<StripesDataPojo> = this.constructorRef ?:
        StripesDataPojo::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      dts,
      path,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StripesDataPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("dts")
    nullableListOfLongAdapter.toJson(writer, value_.dts)

    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)

    writer.endObject()
  }
}
