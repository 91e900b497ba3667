/*
 * Converts ApiVersionPojo to and from JSON objects with the keys major, minor and version, using
 * Moshi. fromJson accepts the keys in any order and records in a bitmask which ones it saw. It
 * then builds the object with the ordinary constructor when all three appeared. Otherwise it uses
 * the class's synthetic defaults constructor, which it looks up by reflection once and caches in
 * constructorRef. toJson writes all three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiVersionPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiVersionPojo>() {
  public override fun toString(): String =
      buildString(36) {
        append("GeneratedJsonAdapter(").append("ApiVersionPojo").append(')')
      }

  /**
   * selectName returns positions in this list (major 0, minor 1, version 2), so the when branches
   * and mask bits below must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("major", "minor", "version")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "major")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "version")

  @Volatile
  private var constructorRef: Constructor<ApiVersionPojo>? = null

  public override fun fromJson(reader: JsonReader): ApiVersionPojo {
    var major: Int? = null
    var minor: Int? = null
    var version: String? = null
    // Bit i stays set until parameter i is read; a key present with JSON null still clears its
    // bit, so null is passed rather than the default, and a repeated key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          major = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          minor = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          version = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // All three low bits are cleared only when every key was present; with only major read the
    // mask is 0xfffffffe, leaving the minor and version bits set for the defaults constructor to
    // fill.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ApiVersionPojo(
          major = major,
          minor = minor,
          version = version
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ApiVersionPojo> = this.constructorRef ?:
          ApiVersionPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          major,
          minor,
          version,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ApiVersionPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("major")
    nullableIntAdapter.toJson(writer, value_.major)
    writer.name("minor")
    nullableIntAdapter.toJson(writer, value_.minor)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
