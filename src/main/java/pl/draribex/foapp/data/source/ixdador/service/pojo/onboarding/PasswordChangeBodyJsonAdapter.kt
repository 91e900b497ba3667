/*
 * Reads and writes PasswordChangeBody as a JSON object with newPassword, oldPassword and captcha
 * keys. One String adapter from the Moshi instance serves all three fields. Reading fills a local
 * for each key in any order, skips unknown names, then builds the body only if all three were
 * seen. Writing always emits the keys in the order newPassword, oldPassword, captcha.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class PasswordChangeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordChangeBody>() {
  /**
   * Option indices follow this order, so 0, 1 and 2 in fromJson map to newPassword, oldPassword
   * and captcha.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newPassword",
      "oldPassword", "captcha")

  /**
   * A single adapter is enough because all three fields are plain Strings with no qualifiers; the
   * newPassword name here only labels it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newPassword")

  /**
   * Capacity 40 matches the result exactly: 21 for the prefix, 18 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PasswordChangeBody").append(')')
  }

  override fun fromJson(reader: JsonReader): PasswordChangeBody? {
    var newPassword: String? = null
    var oldPassword: String? = null
    var captcha: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any key throws at once; a duplicate key replaces the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          newPassword = stringAdapter.fromJson(reader)
          if (newPassword == null) {
            throw Util.unexpectedNull("newPassword", "newPassword", reader)
          }
        }
        1 -> {
          oldPassword = stringAdapter.fromJson(reader)
          if (oldPassword == null) {
            throw Util.unexpectedNull("oldPassword", "oldPassword", reader)
          }
        }
        2 -> {
          captcha = stringAdapter.fromJson(reader)
          if (captcha == null) {
            throw Util.unexpectedNull("captcha", "captcha", reader)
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

    // Checks run in argument order, so when several keys are absent, the error names newPassword
    // first, then oldPassword, then captcha.
    return PasswordChangeBody(
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword",
            reader),
        oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "oldPassword",
            reader),
        captcha = captcha ?: throw Util.missingProperty("captcha", "captcha", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PasswordChangeBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("newPassword")
    stringAdapter.toJson(writer, value.newPassword)
    writer.name("oldPassword")
    stringAdapter.toJson(writer, value.oldPassword)
    writer.name("captcha")
    stringAdapter.toJson(writer, value.captcha)
    writer.endObject()
  }
}
