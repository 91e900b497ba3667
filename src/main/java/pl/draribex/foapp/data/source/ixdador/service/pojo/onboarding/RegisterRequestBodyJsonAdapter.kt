/*
 * Converts a registration request body to and from JSON with three required fields: login and
 * captcha as strings, and agreements as an array of agreement objects. fromJson collects the
 * fields in any order and skips unknown names. It constructs the body only after the object is
 * closed. toJson always writes the fields in the order login, captcha, agreements. Each agreement
 * element is read and written through the adapter that Moshi supplies for the agreement type.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [RegisterRequestBody].
 */
public class RegisterRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterRequestBody>() {
  /**
   * This order fixes the selectName indexes used in fromJson: 0 is login, 1 is captcha and 2 is
   * agreements.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("login", "captcha", "agreements")

  /**
   * Shared by login and captcha.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "login")

  /**
   * The parameterized Set type makes Moshi return a collection adapter. Because the element is a
   * data class, two array entries with the same id collapse into one set element.
   */
  private val setOfAgreementIdDtoAdapter: JsonAdapter<Set<RegisterRequestBody.AgreementIdDto>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java,
      RegisterRequestBody.AgreementIdDto::class.java), emptySet(), "agreements")

  /**
   * 41 = 21 + 19 + 1 characters, the exact length of the result.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RegisterRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): RegisterRequestBody {
    var login: String? = null
    var captcha: String? = null
    var agreements: Set<RegisterRequestBody.AgreementIdDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> login = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("login", "login", reader)
        1 -> captcha = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("captcha", "captcha", reader)
        // An explicit null for agreements throws. An empty array is accepted and yields an empty
        // set.
        2 -> agreements = setOfAgreementIdDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("agreements", "agreements", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in this order, so if both login and captcha are absent, the error
    // names login.
    return RegisterRequestBody(
        login = login ?: throw Util.missingProperty("login", "login", reader),
        captcha = captcha ?: throw Util.missingProperty("captcha", "captcha", reader),
        agreements = agreements ?:
            throw Util.missingProperty("agreements", "agreements", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterRequestBody?) {
    // Same null rule as the other adapters: wrap with nullSafe() to allow JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login")
    stringAdapter.toJson(writer, value_.login)
    writer.name("captcha")
    stringAdapter.toJson(writer, value_.captcha)
    writer.name("agreements")
    setOfAgreementIdDtoAdapter.toJson(writer, value_.agreements)
    writer.endObject()
  }
}
