/*
 * Converts BirthDateRequestBody to and from a JSON object with a single dateOfBirth key. Reading
 * walks the object's names, passes the dateOfBirth value to a ZonedDateTime adapter taken from the
 * Moshi instance, and skips every other name. Writing emits that one key through the same adapter,
 * so the date format is whatever that adapter produces.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

@Suppress("UNCHECKED_CAST")
class BirthDateRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BirthDateRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dateOfBirth")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateOfBirth")

  /**
   * Capacity 42 is the exact length: 21 for the prefix, 20 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BirthDateRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): BirthDateRequestBody? {
    var dateOfBirth: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for dateOfBirth and -1 for any other name; a repeated dateOfBirth key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          dateOfBirth = zonedDateTimeAdapter.fromJson(reader)
          if (dateOfBirth == null) {
            throw Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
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

    // An absent key, including an empty object, throws a JsonDataException here; an explicit JSON
    // null has already thrown inside the loop.
    return BirthDateRequestBody(
        dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BirthDateRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("dateOfBirth")
    zonedDateTimeAdapter.toJson(writer, value.dateOfBirth)
    writer.endObject()
  }
}
