package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenrePojoJsonAdapter(moshi: Moshi) : JsonAdapter<GenrePojo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "key")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<GenrePojo>? = null

    override fun fromJson(reader: JsonReader): GenrePojo? {
        var name: String? = null
        var key: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Both keys present: the plain constructor; otherwise the defaults constructor fills the
        // absent ones.
        if (mask == 0xfffffffc.toInt()) {
            return GenrePojo(name = name, key = key)
        }
        val localConstructor: Constructor<GenrePojo> = this.constructorRef
            ?: GenrePojo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(name, key, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: GenrePojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name"); nullableStringAdapter.toJson(writer, value.name)
        writer.name("key"); nullableStringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"GenrePojo"})"
}
