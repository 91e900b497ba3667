/*
 * Converts IpressoContactMerge to and from JSON. idCustomer goes through a nullable String
 * adapter, and contacts goes through a list adapter that Moshi builds for
 * List<IpressoContactData>. That list adapter looks up the IpressoContactData adapter for each
 * element, so nested contact objects get the same key-matching read and fixed-order write as the
 * top level.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IpressoContactMergeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<IpressoContactMerge>() {

    private val options: JsonReader.Options = JsonReader.Options.of("idCustomer", "contacts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class
            .java, emptySet(), "idCustomer")

    /**
     * Types.newParameterizedType keeps the element type, which a raw List class would lose, so
     * Moshi can pick the element adapter.
     */
    private val nullableListOfIpressoContactDataAdapter: JsonAdapter<List<IpressoContactData>?> =
            moshi.adapter<List<IpressoContactData>?>(Types.newParameterizedType(List::class.java,
            IpressoContactData::class.java), emptySet(), "contacts")

    /**
     * 41 characters: 21 of prefix, 19 of name and 1 parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("IpressoContactMerge").append(')')
    }

    override fun fromJson(reader: JsonReader): IpressoContactMerge {
        var idCustomer: String? = null
        var contacts: List<IpressoContactData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idCustomer = nullableStringAdapter.fromJson(reader)
                // An empty JSON array gives an empty list, and JSON null gives null.
                1 -> contacts = nullableListOfIpressoContactDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IpressoContactMerge(idCustomer = idCustomer, contacts = contacts)
    }

    override fun toJson(writer: JsonWriter, value: IpressoContactMerge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idCustomer")
        nullableStringAdapter.toJson(writer, value!!.idCustomer)
        writer.name("contacts")
        // Each list element is written as its own object with idContact and typeContact keys.
        nullableListOfIpressoContactDataAdapter.toJson(writer, value!!.contacts)
        writer.endObject()
    }
}
