/*
 * Maps StatusPojo to and from a JSON object of four optional Boolean flags, all read and written
 * through one Boolean? adapter from Moshi. fromJson clears one mask bit per flag it sees. Only
 * when all four appear does it call the constructor directly; otherwise it uses a cached
 * constructor that fills missing flags from their defaults. toJson writes the four flags back in
 * options order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriberDetailPojo_StatusPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriberDetailPojo.StatusPojo>() {
    /**
     * Index order sets the bits: missingAgreements is bit 0, suspended bit 1, download bit 2 and
     * catchupAvailable bit 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("missingAgreements",
        "suspended", "download", "catchupAvailable")

    /**
     * Looked up for the boxed Boolean class, so each flag can hold null and the same adapter
     * serves all four.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "missingAgreements")

    @Volatile
    private var constructorRef: Constructor<SubscriberDetailPojo.StatusPojo>? = null

    /**
     * 53 is the exact length: 21 for the prefix and parenthesis, 31 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("SubscriberDetailPojo.StatusPojo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SubscriberDetailPojo.StatusPojo {
        var missingAgreements: Boolean? = null
        var suspended: Boolean? = null
        var download: Boolean? = null
        var catchupAvailable: Boolean? = null
        // Starts with all bits set; a flag present as true, false or null clears its bit, and a
        // repeated flag keeps its last value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    missingAgreements = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    suspended = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    download = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    catchupAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared. Example: if only suspended and download
        // appear, mask0 is -1 & 0xfffffffd & 0xfffffffb = 0xfffffff9, so the else branch runs and
        // missingAgreements and catchupAvailable take their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return SubscriberDetailPojo.StatusPojo(
                missingAgreements = missingAgreements,
                suspended = suspended,
                download = download,
                catchupAvailable = catchupAvailable
            )
        } else {
            // Looked up once with the four Boolean parameters plus the Int mask and marker, then
            // kept in constructorRef for later calls.
            val localConstructor: Constructor<SubscriberDetailPojo.StatusPojo> = this.constructorRef ?:
                    SubscriberDetailPojo.StatusPojo::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
                }
                // The flags go in declaration order, followed by the mask that marks the missing
                // ones and a null marker.
                return localConstructor.newInstance(missingAgreements, suspended, download,
                    catchupAvailable, mask0, null)
        }
    }

    /**
     * A null value_ throws; otherwise all four keys are written, with null flags going through the
     * nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: SubscriberDetailPojo.StatusPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("missingAgreements")
        nullableBooleanAdapter.toJson(writer, value_.missingAgreements)

        writer.name("suspended")
        nullableBooleanAdapter.toJson(writer, value_.suspended)

        writer.name("download")
        nullableBooleanAdapter.toJson(writer, value_.download)

        writer.name("catchupAvailable")
        nullableBooleanAdapter.toJson(writer, value_.catchupAvailable)

        writer.endObject()
    }
}
