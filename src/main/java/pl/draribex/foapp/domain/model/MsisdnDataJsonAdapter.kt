/*
 * Reads and writes MsisdnData as a JSON object with one msisdn field, passing the string value to
 * an adapter obtained from Moshi. Reading skips unknown names and fails when msisdn is null or
 * absent. Writing emits exactly that one field.
 */
package pl.draribex.foapp.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING")
class MsisdnDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MsisdnData>() {
    /**
     * Index 0 from selectName maps to msisdn, and any unmatched name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn")
    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), "msisdn")

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("MsisdnData").append(")")
        }
    }

    override fun fromJson(reader: JsonReader): MsisdnData {
        var msisdn: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicate keys overwrite, so {"msisdn":"a","msisdn":"b"} yields b.
                0 -> msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "msisdn", "msisdn",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips run so the reader stays positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject. For example, {"x":1} leaves msisdn null, so
        // missingProperty is thrown.
        return MsisdnData(
            msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MsisdnData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.msisdn)
        writer.endObject()
    }
}
