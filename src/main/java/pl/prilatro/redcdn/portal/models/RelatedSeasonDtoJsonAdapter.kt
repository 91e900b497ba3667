/*
 * Reads and writes RelatedSeasonDto as a JSON object with a single "number" key, handing the value
 * itself to Moshi's nullable Int adapter. fromJson records in a bit mask whether the key appeared.
 * When it did not, the object is built through Kotlin's synthetic default-argument constructor,
 * which is found by reflection once and cached in constructorRef.
 */
package pl.prilatro.redcdn.portal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RelatedSeasonDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedSeasonDto>() {

    /**
     * selectName returns 0 for "number" and -1 for any other name, which matches the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "number"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RelatedSeasonDto)"

    override fun fromJson(reader: JsonReader): RelatedSeasonDto {
        // Starts with every bit set (-1), and reading "number" clears bit 0, giving 0xfffffffe
        // (-2). A duplicate key overwrites number and leaves the mask as it is. An explicit JSON
        // null still clears the bit, so null is passed rather than the declared default.
        var mask1 = -1
        var number: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    number = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffeL.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A cleared bit means the property was present; otherwise defaults come from the synthetic constructor
        val result = if (mask1 == 0xfffffffeL.toInt()) {
            RelatedSeasonDto(
                number = number
            )
        } else {
            // Reflection runs only for the first object that lacks the key. The mask, with bit 0
            // still set, tells the constructor to fill number from its default, and null is passed
            // for the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RelatedSeasonDto> = this.constructorRef ?:
            RelatedSeasonDto::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,  // number
                Int::class.javaPrimitiveType, // mask1
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                number, mask1, null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RelatedSeasonDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        nullableIntAdapter.toJson(writer, value_.number)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is visible to later calls on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RelatedSeasonDto>? = null
}
