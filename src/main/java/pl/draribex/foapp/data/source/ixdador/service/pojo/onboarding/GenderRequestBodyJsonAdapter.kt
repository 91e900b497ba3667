/*
 * Reads and writes GenderRequestBody as a JSON object with one gender key. The key's value is
 * converted by the adapter Moshi supplies for GenderTypePojo. Reading ignores unknown names and
 * requires gender to be present and non-null. Writing always produces exactly that one key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.GenderTypePojo

@Suppress("UNCHECKED_CAST")
class GenderRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GenderRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gender")

  private val genderTypePojoAdapter: JsonAdapter<GenderTypePojo> =
      moshi.adapter(GenderTypePojo::class.java, emptySet(), "gender")

  /**
   * Sized exactly: 21 characters of prefix, 17 for the type name and 1 closing parenthesis make
   * 39.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GenderRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): GenderRequestBody? {
    var gender: GenderTypePojo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 matches gender; -1 covers every other name, whose name and value are both consumed
      // so the loop can advance.
      when (reader.selectName(options)) {
        0 -> {
          gender = genderTypePojoAdapter.fromJson(reader)
          if (gender == null) {
            throw Util.unexpectedNull("gender", "gender", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Reached with null only when no gender key appeared at all, which throws a JsonDataException
    // naming the property.
    return GenderRequestBody(
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GenderRequestBody?) {
    // Null is rejected because this adapter always writes an object; nullSafe() wraps it to write
    // JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("gender")
    genderTypePojoAdapter.toJson(writer, value.gender)
    writer.endObject()
  }
}
