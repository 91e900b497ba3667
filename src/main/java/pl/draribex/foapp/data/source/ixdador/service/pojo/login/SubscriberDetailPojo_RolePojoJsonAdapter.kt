/*
 * Reads and writes RolePojo as a JSON object with a single optional name key, using one String?
 * adapter from Moshi. fromJson records in bit 0 of a mask whether name appeared, then picks
 * between the direct constructor and a cached defaults constructor.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriberDetailPojo_RolePojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriberDetailPojo.RolePojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<SubscriberDetailPojo.RolePojo>? = null

    /**
     * 51 is the exact length: 21 for the prefix and parenthesis, 29 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("SubscriberDetailPojo.RolePojo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SubscriberDetailPojo.RolePojo {
        var name: String? = null
        // Becomes 0xfffffffe once name is read, even as a JSON null; without the key it stays -1.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return SubscriberDetailPojo.RolePojo(
                name = name
            )
        } else {
            // Only reached when name was absent; the constructor with the Int mask and marker
            // parameters is looked up once and kept in constructorRef.
            val localConstructor: Constructor<SubscriberDetailPojo.RolePojo> = this.constructorRef ?:
                    SubscriberDetailPojo.RolePojo::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
                }
                // Passes the null placeholder, the mask -1 and a null marker; with bit 0 set, the
                // declared default replaces the placeholder.
                return localConstructor.newInstance(name, mask0, null)
        }
    }

    /**
     * A null value_ throws; otherwise the name key is always written, even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: SubscriberDetailPojo.RolePojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }
}
