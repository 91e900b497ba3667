/*
 * Converts a BookmarkRequestBody.ProfileDto to and from a JSON object with the keys id, token and
 * name. It uses one Int adapter and one String adapter from the supplied Moshi, and the String
 * adapter serves both token and name. Reading needs all three keys with non-null values and skips
 * any other keys. Writing always emits all three keys.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookmarkRequestBody_ProfileDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkRequestBody.ProfileDto>() {
  /**
   * The index order here drives the when branches in fromJson: "id" is 0, "token" is 1, "name" is
   * 2, and any unlisted name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "token", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * The "token" argument only labels the property for Moshi, so reusing this adapter for name is
   * fine.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BookmarkRequestBody.ProfileDto").append(')') }

  override fun fromJson(reader: JsonReader): BookmarkRequestBody.ProfileDto {
    var id: Int? = null
    var token: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys fails here at once, rather than being treated as a
        // missing key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here with a missing-property error; if a key appears twice, the later
    // value overwrites the earlier one.
    return BookmarkRequestBody.ProfileDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookmarkRequestBody.ProfileDto?) {
    if (value_ == null) {
      // Writing a null ProfileDto is rejected; wrapping the adapter with nullSafe() writes a JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
