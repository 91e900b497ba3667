/*
 * Converts SubtitlesPojo to and from JSON with Moshi, using one nullable String adapter for both
 * the url and language keys. fromJson reads the keys into locals and marks each one in a bit mask.
 * It then calls the constructor directly when both keys appeared, or the reflected
 * default-argument constructor otherwise. toJson writes url from src, then language.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubtitlesPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SubtitlesPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "language")
    /**
     * Shared by both properties since each is a nullable String; it returns null for a JSON null
     * value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "src")

    override fun toString(): String = "GeneratedJsonAdapter(SubtitlesPojo)"

    override fun fromJson(reader: JsonReader): SubtitlesPojo {
        var src: String? = null
        var language: String? = null

        // Each cleared bit marks a property that was read from the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 0 and 1 are cleared when both keys were read. An object holding only url
        // leaves the mask at 0xfffffffe, so the else branch gives language its default.
        return if (mask == 0xfffffffc.toInt()) {
            // All properties were read, so the constructor is invoked directly.
            SubtitlesPojo(
                    src = src,
                    language = language
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SubtitlesPojo> =
                    this.constructorRef ?: SubtitlesPojo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The argument order must match the constructor signature looked up above: both
            // strings, then the mask, then a null marker.
            localConstructor.newInstance(
                    src,
                    language,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<SubtitlesPojo>? = null

    override fun toJson(writer: JsonWriter, value_: SubtitlesPojo?) {
        // Rejects null directly; wrapping the adapter with nullSafe() lets a null value be written
        // as JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.src)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }
}
