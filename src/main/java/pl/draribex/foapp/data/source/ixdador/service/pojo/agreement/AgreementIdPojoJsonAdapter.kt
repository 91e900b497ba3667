/*
 * Converts AgreementIdPojo to and from JSON with Moshi, and requires a non-null integer id.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgreementIdPojoJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementIdPojo>() {
    private val options = JsonReader.Options.of("id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AgreementIdPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): AgreementIdPojo {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id fails at once instead of being kept, because id is a
                // non-nullable Int; if the key is repeated, the last value wins.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        // id can still be null here only if the key never appeared, and that raises a
        // missing-property error; unknown keys were skipped above.
        return AgreementIdPojo(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * Writes exactly one key, id.
     */
    override fun toJson(writer: JsonWriter, value: AgreementIdPojo?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
