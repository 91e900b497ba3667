/*
 * Reads and writes ImagePojo as a JSON object with keys "miniUrl" and "mainUrl", both handled by
 * one shared nullable string adapter. fromJson records in a bitmask which keys it saw. If both
 * keys appeared it builds the object with the plain constructor. Otherwise it uses the
 * defaults-aware constructor, which it looks up by reflection once and then caches. toJson always
 * writes both keys and rejects a null ImagePojo.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.img

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ImagePojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImagePojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("miniUrl",
        "mainUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "miniUrl")

    @Volatile
    private var constructorRef: Constructor<ImagePojo>? = null

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ImagePojo").append(')') }

    override fun fromJson(reader: JsonReader): ImagePojo {
        var miniUrl: String? = null
        var mainUrl: String? = null
        // Every bit starts set, and reading a key clears that key's bit, so any bit still set
        // later marks a parameter left to its default; a key present with a JSON null still clears
        // its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    miniUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    mainUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared means both keys appeared; if only "mainUrl" came, mask0 is
        // 0xfffffffd and bit 0 tells the constructor to default miniUrl.
        if (mask0 == 0xfffffffc.toInt()) {
            return ImagePojo(
                miniUrl = miniUrl,
                mainUrl = mainUrl
            )
        } else {
            // A race between threads only causes a repeated lookup, because every lookup finds the
            // same constructor.
            val localConstructor: Constructor<ImagePojo> = this.constructorRef ?:
                    ImagePojo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                miniUrl,
                mainUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ImagePojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("miniUrl")
        nullableStringAdapter.toJson(writer, value_.miniUrl)
        writer.name("mainUrl")
        nullableStringAdapter.toJson(writer, value_.mainUrl)
        writer.endObject()
    }
}
