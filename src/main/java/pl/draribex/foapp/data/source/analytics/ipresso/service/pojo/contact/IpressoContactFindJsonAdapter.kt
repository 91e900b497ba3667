/*
 * Reads and writes IpressoContactFind as a JSON object with idCustomer, mail and mobile, all
 * nullable strings. One String adapter from Moshi serves all three fields because they share a
 * type, although the label passed to it names only the first. fromJson matches keys by index
 * against options and collects values in locals until the object closes.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IpressoContactFindJsonAdapter(
        moshi: Moshi
) : JsonAdapter<IpressoContactFind>() {

    /**
     * Indexes 0, 1 and 2 map to idCustomer, mail and mobile in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idCustomer", "mail", "mobile")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class
            .java, emptySet(), "idCustomer")

    /**
     * 40 characters: 21 of prefix, 18 of name and 1 parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IpressoContactFind").append(')')
    }

    override fun fromJson(reader: JsonReader): IpressoContactFind {
        // Missing keys stay null. For example, input holding only mail gives null idCustomer and
        // mobile.
        var idCustomer: String? = null
        var mail: String? = null
        var mobile: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idCustomer = nullableStringAdapter.fromJson(reader)
                1 -> mail = nullableStringAdapter.fromJson(reader)
                2 -> mobile = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped here along
                    // with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IpressoContactFind(idCustomer = idCustomer, mail = mail, mobile = mobile)
    }

    override fun toJson(writer: JsonWriter, value: IpressoContactFind?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order. Whether a null value appears as JSON null or is
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("idCustomer")
        nullableStringAdapter.toJson(writer, value!!.idCustomer)
        writer.name("mail")
        nullableStringAdapter.toJson(writer, value!!.mail)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value!!.mobile)
        writer.endObject()
    }
}
