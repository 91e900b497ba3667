/*
 * Reads and writes a single agreement reference as a JSON object holding one required integer, id.
 * Unknown keys are skipped while reading. The object is built only after it closes, which is when
 * a missing id is detected.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [RegisterRequestBody.AgreementIdDto].
 */
public class RegisterRequestBody_AgreementIdDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterRequestBody.AgreementIdDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  /**
   * Moshi's Int adapter fails on a number that is not an exact int, such as 1.5, instead of
   * truncating it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * 56 = 21 + 34 + 1 characters, matching the built text.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("RegisterRequestBody.AgreementIdDto").append(')') }

  public override fun fromJson(reader: JsonReader): RegisterRequestBody.AgreementIdDto {
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws unexpectedNull instead of leaving id unset.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the id key never appeared, the read fails here with missingProperty.
    return RegisterRequestBody.AgreementIdDto(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterRequestBody.AgreementIdDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
