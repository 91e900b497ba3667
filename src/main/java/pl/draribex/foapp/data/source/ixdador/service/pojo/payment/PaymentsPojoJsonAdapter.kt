/*
 * Reads and writes the PaymentsPojo wrapper object, whose one required items array is handled by a
 * List<PaymentPojo> adapter obtained from Moshi. Unknown names are skipped, and items must be
 * present and non-null for fromJson to return.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentsPojoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentsPojo>() {

    private val options = JsonReader.Options.of("items")

    private val listOfPaymentPojoAdapter: JsonAdapter<List<PaymentPojo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentPojo::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): PaymentsPojo {
        var items: List<PaymentPojo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for items fails here at once. A repeated items name replaces the
                // earlier list.
                0 -> items = listOfPaymentPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    // Skips both the unknown name and its whole value, including nested objects or
                    // arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent items field fails here instead, so a returned PaymentsPojo always holds a
        // list.
        return PaymentsPojo(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * Rejects a null PaymentsPojo instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentsPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfPaymentPojoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming this adapter and its type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentsPojo)"
    }
}
