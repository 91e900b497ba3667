/*
 * Converts DocumentPojo to and from a JSON object with the keys title and content. Both are
 * nullable strings, read and written through one shared Moshi string adapter. fromJson records
 * which keys appeared in a bit mask. It then chooses between the plain constructor and a
 * reflective call to the constructor that fills in defaults. toJson writes both keys in a fixed
 * order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DocumentPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<DocumentPojo>? = null

    override fun fromJson(reader: JsonReader): DocumentPojo {
        reader.beginObject()
        var title: String? = null
        var content: String? = null
        // All bits start set; bit 0 is cleared when title is seen and bit 1 when content is seen,
        // even if the JSON value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // title
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // content
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // If only title came, the mask stays 0xfffffffe, and its set bit 1 makes the reflective
        // constructor use the default for content.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DocumentPojo(
                title,
                content
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DocumentPojo> = this.constructorRef ?:
                    DocumentPojo::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                content,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DocumentPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DocumentPojo").append(')')
    }
}
