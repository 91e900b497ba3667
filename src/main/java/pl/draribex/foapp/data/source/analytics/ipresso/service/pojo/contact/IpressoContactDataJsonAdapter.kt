/*
 * Maps IpressoContactData to a JSON object holding idContact as a nullable string and typeContact
 * as a nullable integer, each through its own adapter from Moshi. fromJson fills local variables
 * from whichever keys appear, in any order, and builds the object only after the closing brace is
 * read. toJson writes both keys in a fixed order.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IpressoContactDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<IpressoContactData>() {

    /**
     * Positions 0 and 1 choose the branches in fromJson, so the order here and the order there
     * must agree.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idContact", "typeContact")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class
            .java, emptySet(), "idContact")

    /**
     * The boxed Integer type lets a JSON null decode to null rather than fail as a primitive
     * would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "typeContact")

    /**
     * 40 characters: 21 of prefix, 18 of name and 1 parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IpressoContactData").append(')')
    }

    override fun fromJson(reader: JsonReader): IpressoContactData {
        // A key absent from the input leaves its field null, and a repeated key keeps its last
        // value.
        var idContact: String? = null
        var typeContact: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idContact = nullableStringAdapter.fromJson(reader)
                1 -> typeContact = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, such as an extra id field, are skipped together with their
                    // whole value, even a nested one.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IpressoContactData(idContact = idContact, typeContact = typeContact)
    }

    override fun toJson(writer: JsonWriter, value: IpressoContactData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idContact")
        nullableStringAdapter.toJson(writer, value!!.idContact)
        writer.name("typeContact")
        nullableIntAdapter.toJson(writer, value!!.typeContact)
        writer.endObject()
    }
}
