/*
 * Maps RelatedSeriesDto to and from a JSON object with "id" and "relatedProductItemType" keys,
 * each handled by a nullable Moshi adapter. fromJson records in a bit mask which of the two keys
 * appeared and skips any other keys. It uses the plain constructor only when both keys were seen;
 * otherwise it calls the synthetic default-argument constructor, which is found by reflection on
 * first need and kept in constructorRef. toJson writes both keys in that same order.
 */
package pl.prilatro.redcdn.portal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelatedSeriesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedSeriesDto>() {

    /**
     * Name order fixes the indexes: 0 for "id" and 1 for "relatedProductItemType", matching the
     * branch numbers and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "relatedProductItemType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "relatedProductItemType"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RelatedSeriesDto)"

    override fun fromJson(reader: JsonReader): RelatedSeriesDto {
        // Bit 0 tracks id and bit 1 tracks relatedProductItemType, and -1 means neither was seen.
        // With both present the mask ends at 0xfffffffc (-4). With only id it is -2, so bit 1
        // stays set and the constructor fills relatedProductItemType from its default.
        var mask1 = -1
        var id: Int? = null
        var relatedProductItemType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffeL.toInt()
                }
                1 -> {
                    relatedProductItemType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffdL.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A cleared bit means the property was present; otherwise defaults come from the synthetic constructor
        val result = if (mask1 == 0xfffffffcL.toInt()) {
            RelatedSeriesDto(
                id = id, relatedProductItemType = relatedProductItemType
            )
        } else {
            // The argument list must match the data class: both properties in declaration order,
            // then the int mask, then the marker type, for which null is passed.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RelatedSeriesDto> = this.constructorRef ?:
            RelatedSeriesDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,  // id
                String::class.java,         // relatedProductItemType
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id, relatedProductItemType, mask1, null
            )
        }
        return result
    }

    /**
     * A null value is rejected. Otherwise both names are always written, even when their values
     * are null.
     */
    override fun toJson(writer: JsonWriter, value_: RelatedSeriesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("relatedProductItemType")
        nullableStringAdapter.toJson(writer, value_.relatedProductItemType)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is visible to later calls on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RelatedSeriesDto>? = null
}
