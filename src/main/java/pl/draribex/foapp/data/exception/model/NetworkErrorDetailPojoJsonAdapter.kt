/*
 * Reads and writes NetworkErrorDetailPojo as a JSON object with the keys code, id and errors.
 * fromJson matches each name against options and decodes its value with the nested adapter for
 * that field. For every key it reads, it clears one bit of mask0, and it skips unknown keys. If
 * all three keys were present, it calls the primary constructor. Otherwise it calls the
 * constructor that takes a mask and a marker, which is cached in constructorRef, so missing fields
 * get their declared defaults.
 */
package pl.draribex.foapp.data.exception.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkErrorDetailPojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkErrorDetailPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "errors")

  /**
   * Shared by code and id, so both use the same String handling for reading and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableListOfNetworkValidationErrorDetailPojoAdapter:
      JsonAdapter<List<NetworkValidationErrorDetailPojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkValidationErrorDetailPojo::class.java), emptySet(), "errors")

  /**
   * Looked up once by reflection and then reused; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkErrorDetailPojo>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkErrorDetailPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkErrorDetailPojo {
    var code: String? = null
    var id: String? = null
    var errors: List<NetworkValidationErrorDetailPojo>? = null
    // All bits start set; reading code clears bit 0, id clears bit 1, and errors clears bit 2,
    // even when the value is JSON null.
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
        2 -> {
          errors = nullableListOfNetworkValidationErrorDetailPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when bits 0 to 2 are all cleared. For example, a body with only code leaves mask0
    // at -2 and takes the else branch.
    if (mask0 == 0xfffffff8.toInt()) {
      return NetworkErrorDetailPojo(
        code = code,
        id = id,
        errors = errors
      )
    } else {
      val localConstructor: Constructor<NetworkErrorDetailPojo> = this.constructorRef ?:
          NetworkErrorDetailPojo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 tell the constructor which parameters get their defaults; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          code,
          id,
          errors,
          mask0,
      null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkErrorDetailPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes code, id and errors in that order, each through the same adapter used by fromJson.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("errors")
    nullableListOfNetworkValidationErrorDetailPojoAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
