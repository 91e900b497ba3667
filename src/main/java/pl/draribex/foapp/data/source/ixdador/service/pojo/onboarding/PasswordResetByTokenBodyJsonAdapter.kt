/*
 * Converts a password-reset request body to and from a JSON object with two required string
 * fields, newPassword and passwordResetToken. fromJson reads the fields in any order into nullable
 * locals and skips names it does not know. It builds the body only after the object closes, so a
 * missing or null field fails the whole read. toJson always writes both fields in a fixed order
 * through one shared string adapter.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [PasswordResetByTokenBody].
 */
public class PasswordResetByTokenBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PasswordResetByTokenBody>() {
  /**
   * selectName returns the index of the name in this list, so this order must match the when
   * branches in fromJson: 0 is newPassword and 1 is passwordResetToken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newPassword",
      "passwordResetToken")

  /**
   * One adapter serves both string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newPassword")

  /**
   * The capacity of 46 is the exact length of the text built (21 + 24 + 1 characters), so the
   * builder never has to grow.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PasswordResetByTokenBody").append(')') }

  public override fun fromJson(reader: JsonReader): PasswordResetByTokenBody {
    var newPassword: String? = null
    var passwordResetToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name not in options yields -1.
      when (reader.selectName(options)) {
        0 -> newPassword = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("newPassword", "newPassword", reader)
        1 -> passwordResetToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("passwordResetToken", "passwordResetToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after the whole object has been read. A key that never appeared is
    // reported as missingProperty, while an explicit JSON null was already rejected above as
    // unexpectedNull.
    return PasswordResetByTokenBody(
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword", reader),
        passwordResetToken = passwordResetToken ?:
            throw Util.missingProperty("passwordResetToken", "passwordResetToken", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PasswordResetByTokenBody?) {
    // A null value is rejected rather than written as JSON null. Callers who need null output must
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.name("passwordResetToken")
    stringAdapter.toJson(writer, value_.passwordResetToken)
    writer.endObject()
  }
}
