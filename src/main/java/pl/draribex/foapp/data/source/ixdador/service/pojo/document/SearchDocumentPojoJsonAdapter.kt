/*
 * Converts SearchDocumentPojo to and from a JSON object whose adult and kids keys each hold a list
 * of SearchSectionPojo. Both lists go through one list adapter obtained from Moshi. Both keys are
 * required and non-null, so fromJson has no defaults to track and calls the constructor directly
 * once the object is closed. toJson writes the two lists in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SearchDocumentPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchDocumentPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adult", "kids")

    private val listOfSearchSectionPojoAdapter: JsonAdapter<List<SearchSectionPojo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                SearchSectionPojo::class.java), emptySet(), "adult")

    override fun fromJson(reader: JsonReader): SearchDocumentPojo {
        var adult: List<SearchSectionPojo>? = null
        var kids: List<SearchSectionPojo>? = null
        reader.beginObject()
        // Unknown keys are skipped, and if a key repeats, its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for either list fails here at once, while an absent key is
                // only caught after endObject.
                0 -> adult = listOfSearchSectionPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adult", "adult", reader)
                1 -> kids = listOfSearchSectionPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kids", "kids", reader)
            }
        }
        reader.endObject()
        return SearchDocumentPojo(
            adult = adult ?: throw Util.missingProperty("adult", "adult", reader),
            kids = kids ?: throw Util.missingProperty("kids", "kids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchDocumentPojo?) {
        // Writing a null value requires wrapping this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adult")
        listOfSearchSectionPojoAdapter.toJson(writer, value.adult)
        writer.name("kids")
        listOfSearchSectionPojoAdapter.toJson(writer, value.kids)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SearchDocumentPojo").append(')')
    }
}
