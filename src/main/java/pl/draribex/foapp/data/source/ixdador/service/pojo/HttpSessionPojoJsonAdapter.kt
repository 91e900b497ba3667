/*
 * Converts HttpSessionPojo to and from a JSON object with the numeric keys "till" and "now", both
 * read as nullable Long through one shared adapter. A bit mask built while reading picks between
 * the plain constructor and the reflective default-arguments constructor, so absent keys get the
 * class's defaults. toJson writes both keys each time.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HttpSessionPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HttpSessionPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("till", "now")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "till")

  @Volatile
  private var constructorRef: Constructor<HttpSessionPojo>? = null

  /**
   * The capacity 37 is the result's length: a 21-character prefix, the 15-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HttpSessionPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): HttpSessionPojo {
    var till: Long? = null
    var now: Long? = null
    // Reading "till" clears bit 0 and reading "now" clears bit 1. With only "now" present the mask
    // ends at 0xfffffffd, and till falls back to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          till = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          now = nullableLongAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HttpSessionPojo(
        till = till,
        now = now
      )
    }
    // Reflectively invoke the synthetic defaults constructor. Use a cached reference for repeated
    // uses of this adapter.
    val localConstructor: Constructor<HttpSessionPojo> = this.constructorRef ?:
        HttpSessionPojo::class.java.getDeclaredConstructor(java.lang.Long::class.javaObjectType, java.lang.Long::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The lookup above names boxed Long for both nullable parameters, primitive int for the mask
    // and the marker class. If these do not match the declared parameters exactly,
    // getDeclaredConstructor throws NoSuchMethodException.
    return localConstructor.newInstance(
      till,
      now,
      mask0,
      /* DefaultConstructorMarker */ null
    )
  }

  /**
   * A null till or now is handed to the writer as a JSON null. Whether the name and null actually
   * appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: HttpSessionPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("till")
    nullableLongAdapter.toJson(writer, value_.till)
    writer.name("now")
    nullableLongAdapter.toJson(writer, value_.now)
    writer.endObject()
  }
}
