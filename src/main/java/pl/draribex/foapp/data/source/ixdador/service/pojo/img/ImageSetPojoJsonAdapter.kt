/*
 * Reads and writes ImageSetPojo as a JSON object whose keys "16x9", "3x4" and "1x1" each hold a
 * list of ImagePojo, all handled by one list adapter obtained from Moshi. fromJson records the
 * keys it saw in a bitmask. It then chooses between the plain constructor and a defaults-aware one
 * that is found by reflection and cached. toJson writes all three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.img

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ImageSetPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageSetPojo>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is "16x9", 1 is "3x4", 2 is
     * "1x1".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("16x9",
        "3x4",
        "1x1")

    private val nullableListOfImagePojoAdapter: JsonAdapter<List<ImagePojo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ImagePojo::class.java),
            emptySet(), "aspect16x9")

    @Volatile
    private var constructorRef: Constructor<ImageSetPojo>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ImageSetPojo").append(')') }

    override fun fromJson(reader: JsonReader): ImageSetPojo {
        var aspect16x9: List<ImagePojo>? = null
        var aspect3x4: List<ImagePojo>? = null
        var aspect1x1: List<ImagePojo>? = null
        // Bits 0 to 2 stand for the three lists; reading a key clears its bit, and a repeated key
        // simply overwrites the earlier list.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aspect16x9 = nullableListOfImagePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    aspect3x4 = nullableListOfImagePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    aspect1x1 = nullableListOfImagePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three bits cleared gives 0xfffffff8; with only "3x4" present mask0 stays 0xfffffffd,
        // so bits 0 and 2 make the constructor default aspect16x9 and aspect1x1.
        if (mask0 == 0xfffffff8.toInt()) {
            return ImageSetPojo(
                aspect16x9 = aspect16x9,
                aspect3x4 = aspect3x4,
                aspect1x1 = aspect1x1
            )
        } else {
            val localConstructor: Constructor<ImageSetPojo> = this.constructorRef ?:
                    ImageSetPojo::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, List::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the lookup above: the three lists, the mask, and null for the
            // marker parameter.
            return localConstructor.newInstance(
                aspect16x9,
                aspect3x4,
                aspect1x1,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ImageSetPojo?) {
        // A null root value is rejected; callers that need null support must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("16x9")
        nullableListOfImagePojoAdapter.toJson(writer, value_.aspect16x9)
        writer.name("3x4")
        nullableListOfImagePojoAdapter.toJson(writer, value_.aspect3x4)
        writer.name("1x1")
        nullableListOfImagePojoAdapter.toJson(writer, value_.aspect1x1)
        writer.endObject()
    }
}
