/*
 * Reads and writes AdultPin through Moshi as a JSON object with the fields pin and
 * subscriberPassword. fromJson matches each key against a fixed option list and skips unknown
 * keys. It also records in a bit mask whether subscriberPassword appeared. If it did, the plain
 * constructor runs. Otherwise a constructor found by reflection takes the mask and applies the
 * default password. toJson writes both fields in the same order and rejects a null value.
 */
package pl.draribex.foapp.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdultPinJsonAdapter (
    moshi: Moshi
) : JsonAdapter<AdultPin>() {

    private val options = JsonReader.Options.of("pin", "subscriberPassword")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "subscriberPassword")

    @Volatile
    private var constructorRef: Constructor<AdultPin>? = null

    override fun fromJson(reader: JsonReader): AdultPin {
        var pin: String? = null
        // Every bit starts set, and bit 1 is cleared once subscriberPassword is read. A mask of -1
        // therefore means the field was absent, and -3 means it was present.
        var mask0 = -1
        var subscriberPassword: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> pin = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // A JSON null for this field throws instead of falling back to the default.
                    subscriberPassword = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("subscriberPassword", "subscriberPassword", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        return if (mask0 == -3) {
            AdultPin(pin, subscriberPassword!!)
        } else {
            // The constructor is looked up only when the volatile field is still unset and is then
            // stored there, so later reads reuse it.
            val ref = constructorRef ?: AdultPin::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            ref.newInstance(pin, subscriberPassword, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdultPin?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pin")
        nullableStringAdapter.toJson(writer, value_.pin)

        writer.name("subscriberPassword")
        stringAdapter.toJson(writer, value_.subscriberPassword)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdultPin)"
}
