/*
 * Reads and writes OneTrustSdkId as a JSON object with string fields id and name, passing each
 * field to a String adapter obtained from Moshi. fromJson walks the object's keys, keeping known
 * ones and skipping the rest, then builds the value after the object closes, and it throws if
 * either field is absent or null. toJson writes both fields in a fixed order and throws on a null
 * value instead of writing JSON null.
 */
package pl.draribex.foapp.domain.model.analytics.onetrust

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantOverride",
    "FunctionName",
    "FunctionName",
    "DEPRECATION",
    "RedundantExplicitType",
    "RemoveExplicitTypeArguments",
    "LocalVariableName",
    "SpellCheckingInspection",
    "FunctionName",
    "UNCHECKED_CAST",
    "RedundantVisibilityModifier",
    "RemoveExplicitTypeArguments",
    "PrivatePropertyName",
    "SpellCheckingInspection",
    "DEPRECATION"
)
public class OneTrustSdkIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OneTrustSdkId>() {
    /**
     * The order of names here sets the branch numbers in fromJson, with id as 0 and name as 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("OneTrustSdkId").append(')') }

    override fun fromJson(reader: JsonReader): OneTrustSdkId {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so that key's value is skipped
            // too, which keeps the reader on the next name.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        return OneTrustSdkId(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OneTrustSdkId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
