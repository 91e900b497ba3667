/*
 * Converts RelatedLinkPojo to and from a JSON object keyed name, description and url, sharing one
 * nullable String adapter among the three. fromJson accepts keys in any order and notes each one
 * it sees in a bit mask. It then builds the object directly, or through a cached reflected
 * constructor that fills unseen properties with their defaults. toJson writes all three keys in a
 * fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelatedLinkPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RelatedLinkPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<RelatedLinkPojo>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RelatedLinkPojo").append(')') }

  override fun fromJson(reader: JsonReader): RelatedLinkPojo {
    var name: String? = null
    var description: String? = null
    var url: String? = null
    // Each recognized key clears its own bit, so a bit still set marks a key absent from the JSON.
    // An explicit null still clears the bit, and a repeated key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          url = nullableStringAdapter.fromJson(reader)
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
    // Example: with name, description and url all present, bits 0 to 2 of -1 are cleared, leaving
    // 0xfffffff8, so the plain constructor is enough.
    return if (mask0 == 0xfffffff8.toInt()) {
      RelatedLinkPojo(
        name = name,
        description = description,
        url = url
      )
    } else {
      // The reflected constructor takes the mask to choose which arguments get defaults, plus a
      // null marker argument. Threads racing here may each look it up, and any of the results
      // works.
      val localConstructor: Constructor<RelatedLinkPojo> = this.constructorRef ?:
          RelatedLinkPojo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        name,
        description,
        url,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RelatedLinkPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
