/*
 * Converts IpressoBaseRequest to and from a JSON object with a single idCustomer key. The string
 * value is handled by a nullable String adapter taken from the Moshi instance passed in. Reading
 * accepts keys in any order and ignores unknown ones, and writing emits idCustomer on every call.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IpressoBaseRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<IpressoBaseRequest>() {

    /**
     * Index 0 of these options is what selects the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idCustomer")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class
            .java, emptySet(), "idCustomer")

    /**
     * A capacity of 40 fits the label exactly: 21 characters of prefix, 18 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IpressoBaseRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): IpressoBaseRequest {
        var idCustomer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idCustomer = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to move the reader past the pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IpressoBaseRequest(idCustomer = idCustomer)
    }

    override fun toJson(writer: JsonWriter, value: IpressoBaseRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idCustomer")
        nullableStringAdapter.toJson(writer, value!!.idCustomer)
        writer.endObject()
    }
}
