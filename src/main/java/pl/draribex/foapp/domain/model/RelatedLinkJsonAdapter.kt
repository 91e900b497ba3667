/*
 * Converts RelatedLink to and from a JSON object with name, description and url keys, passing
 * every value through one shared nullable string adapter. Reading matches each key against a
 * prebuilt options table and skips any other key, while writing always emits all three keys in a
 * fixed order.
 */
package pl.draribex.foapp.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RelatedLinkJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedLink>() {
  /**
   * selectName returns the index in this list, so 0, 1 and 2 map to name, description and url in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RelatedLink").append(')') }

  override fun fromJson(reader: JsonReader): RelatedLink {
    var name: String? = null
    var description: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key absent from the input leaves its field null, and a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RelatedLink(
        name = name,
        description = description,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: RelatedLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    // A null field is still written under its key, because the nullable adapter writes it as a
    // JSON null.
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
