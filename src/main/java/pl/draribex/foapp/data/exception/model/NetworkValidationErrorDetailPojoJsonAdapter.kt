/*
 * Reads and writes NetworkValidationErrorDetailPojo as a JSON object with the keys code and id. It
 * follows the same pattern as the error-detail adapter. Each known key is decoded by the shared
 * String adapter and clears its bit in mask0, and unknown keys are skipped. The final mask chooses
 * between the primary constructor and a cached defaulting constructor.
 */
package pl.draribex.foapp.data.exception.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkValidationErrorDetailPojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkValidationErrorDetailPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(), "code"
  )

  @Volatile
  private var constructorRef: Constructor<NetworkValidationErrorDetailPojo>? = null

  override fun toString(): String = buildString(54) {
    append("GeneratedJsonAdapter(").append("NetworkValidationErrorDetailPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkValidationErrorDetailPojo {
    var code: String? = null
    var id: String? = null
    // Bit 0 tracks code and bit 1 tracks id; a cleared bit means the key appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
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
    // Equal to -4 only when both keys were read. A body with only id gives -3 and falls through to
    // the defaulting constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      return NetworkValidationErrorDetailPojo(
        code = code,
        id = id
      )
    } else {
      // Parameter types must match the constructor's declared order: two Strings, the int mask,
      // then the marker.
      val localConstructor: Constructor<NetworkValidationErrorDetailPojo> =
          this.constructorRef ?: NetworkValidationErrorDetailPojo::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // mask0 marks which of code and id keep their default value.
      return localConstructor.newInstance(
        code,
        id,
        mask0,
        null
      )
    }
  }

  /**
   * Throws for a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkValidationErrorDetailPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
