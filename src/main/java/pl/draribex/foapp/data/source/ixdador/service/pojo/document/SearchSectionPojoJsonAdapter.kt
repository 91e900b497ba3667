/*
 * Converts SearchSectionPojo to and from a JSON object with an optional name string and a required
 * type, each read through its own adapter obtained from Moshi. fromJson tracks in a bit mask only
 * whether name appeared, because type has no default and must always be present. The mask then
 * selects either the plain constructor or a cached reflective call to the defaults constructor.
 * toJson writes name, then type.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo

internal class SearchSectionPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSectionPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val ixdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo> =
        moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "type")

    /**
     * Holds the defaults constructor once it has been looked up, so reflection runs once per
     * adapter unless two threads race on the first lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchSectionPojo>? = null

    override fun fromJson(reader: JsonReader): SearchSectionPojo {
        reader.beginObject()
        var name: String? = null
        var type: IxdaDorItemTypePojo? = null
        // Only bit 0 is used, and it is cleared when name appears, even as JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // name
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // type
                    type = ixdaDorItemTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
            }
        }
        reader.endObject()
        // With name present the mask is 0xfffffffe; with name absent it stays -1, and the set bit
        // 0 makes the constructor substitute the null default for name.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SearchSectionPojo(
                name,
                type = type ?: throw Util.missingProperty("type", "type", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SearchSectionPojo> = this.constructorRef ?:
                    SearchSectionPojo::class.java.getDeclaredConstructor(String::class.java,
                            IxdaDorItemTypePojo::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                name,
                type ?: throw Util.missingProperty("type", "type", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchSectionPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        ixdaDorItemTypePojoAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchSectionPojo").append(')')
    }
}
