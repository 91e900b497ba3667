/*
 * Converts PaymentBody to and from JSON with Moshi. fromJson reads the two known keys through one
 * nullable string adapter and records which ones it saw in a bit mask. It then builds the object
 * directly or through a cached reflective constructor that takes that mask. toJson writes both
 * fields, nulls included.
 */
package pl.draribex.foapp.domain.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
class PaymentBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentBody>() {

    /**
     * The index order here matches the when branches in fromJson: 0 is msisdn and 1 is
     * msisdnVerificationCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "msisdnVerificationCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msisdn")

    @Volatile
    private var constructorRef: Constructor<PaymentBody>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PaymentBody").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentBody {
        // Starts with every bit set, and each key that is read clears its own bit: bit 0 is msisdn
        // and bit 1 is the code.
        var mask = -1
        var value_0: String? = null

        var value_1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value_0 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffeL.toInt()
                }
                1 -> {
                    value_1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffdL.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared (mask -4) means both keys appeared, so the plain constructor is
        // enough. If only msisdn is sent, mask is -2, so the mask-taking constructor runs and
        // msisdnVerificationCode gets its default.
        if (mask == 0xfffffffcL.toInt()) {
            return PaymentBody(
                msisdn = value_0,
                msisdnVerificationCode = value_1
            )
        } else {
            // The constructor is looked up once, then cached in constructorRef for later calls.
            val localConstructor = this.constructorRef ?: PaymentBody::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(value_0, value_1, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value_.msisdn)
        writer.name("msisdnVerificationCode")
        nullableStringAdapter.toJson(writer, value_.msisdnVerificationCode)
        writer.endObject()
    }
}
