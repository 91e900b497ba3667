/*
 * Converts a JSON object to a PaymentPojo and back, field by field, using one delegate adapter per
 * value type taken from the Moshi instance. fromJson reads the nine known names in any order and
 * skips all others. It records in a bit mask which names it saw. When all nine were present it
 * calls the normal constructor. Otherwise it calls the Kotlin default-argument constructor through
 * reflection, cached in constructorRef, so absent fields get their declared defaults. toJson hands
 * all nine fields to their adapters in declaration order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import java.lang.reflect.Constructor

class PaymentPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentPojo>() {
    /**
     * The index of each name here is the number selectName returns and the bit fromJson clears, so
     * this order must match the when branches and the masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt",
            "since", "till", "price", "channel", "status", "product", "active")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by createdAt, since and till.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "price")

    /**
     * Shared by channel and status.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "channel")

    private val nullableIxdaDorItemPojoAdapter: JsonAdapter<IxdaDorItemPojo?> =
            moshi.adapter(IxdaDorItemPojo::class.java, emptySet(), "product")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "active")

    /**
     * Filled on the first call that needs defaults. Volatile so other threads see the stored
     * value; if two threads race, the lookup simply runs more than once.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentPojo>? = null

    /**
     * 33 is the exact length of the result: 21 characters for the prefix with its parenthesis, 11
     * for PaymentPojo, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PaymentPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentPojo {
        // -1 has every bit set. Bit n stays set until the field with option index n is read, so a
        // set bit means that field was absent.
        var localId = -1

        var id: Long? = null
        var createdAt: ZonedDateTime? = null
        var since: ZonedDateTime? = null
        var till: ZonedDateTime? = null
        var price: Int? = null
        var channel: String? = null
        var status: String? = null
        var product: IxdaDorItemPojo? = null
        // Starts as null, not false. If active is absent its bit stays set and the constructor
        // supplies false, but an explicit JSON null keeps null.
        var active: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    // Each mask clears one bit: 0xfffffffe clears bit 0, 0xfffffffd clears bit 1,
                    // and so on up to 0xfffffeff for bit 8. A repeated name clears the same bit
                    // again, and its later value wins.
                    localId = localId and 0xfffffffeL.toInt()
                }
                1 -> {
                    createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    localId = localId and 0xfffffffdL.toInt()
                }
                2 -> {
                    since = nullableZonedDateTimeAdapter.fromJson(reader)
                    localId = localId and 0xfffffffbL.toInt()
                }
                3 -> {
                    till = nullableZonedDateTimeAdapter.fromJson(reader)
                    localId = localId and 0xfffffff7L.toInt()
                }
                4 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    localId = localId and 0xffffffefL.toInt()
                }
                5 -> {
                    channel = nullableStringAdapter.fromJson(reader)
                    localId = localId and 0xffffffdfL.toInt()
                }
                6 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    localId = localId and 0xffffffbfL.toInt()
                }
                7 ->{
                    product = nullableIxdaDorItemPojoAdapter.fromJson(reader)
                    localId = localId and 0xffffff7fL.toInt()
                }
                8 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    localId = localId and 0xfffffeffL.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all nine low bits leaves 0xfffffe00, meaning every field came from JSON and no
        // defaults are needed. For example, JSON with only id and price clears bits 0 and 4,
        // giving 0xffffffee, which takes the else branch.
        if (localId == 0xfffffe00L.toInt()) {
            return PaymentPojo(
                    id,
                    createdAt,
                    since,
                    till,
                    price,
                    channel,
                    status,
                    product,
                    active
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // The parameters are the nine field types, then an Int mask and the marker type,
            // matching the constructor Kotlin generates for default arguments.
            if (localConstructor == null) {
                localConstructor = PaymentPojo::class.java.getDeclaredConstructor(
                        java.lang.Long::class.java,
                        ZonedDateTime::class.java,
                        ZonedDateTime::class.java,
                        ZonedDateTime::class.java,
                        Integer::class.java,
                        String::class.java,
                        String::class.java,
                        IxdaDorItemPojo::class.java,
                        Boolean::class.javaObjectType,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Set bits in localId tell the constructor which arguments to replace with their
            // defaults, so the null passed for an absent field is not used. The trailing null
            // fills the marker slot.
            return localConstructor!!.newInstance(
                    id,
                    createdAt,
                    since,
                    till,
                    price,
                    channel,
                    status,
                    product,
                    active,
                    localId,
                    null
            )
        }
    }

    /**
     * Rejects a null PaymentPojo itself. Null fields still go to their adapters and are written or
     * dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("createdAt")
        nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("since")
        nullableZonedDateTimeAdapter.toJson(writer, value_.since)
        writer.name("till")
        nullableZonedDateTimeAdapter.toJson(writer, value_.till)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("channel")
        nullableStringAdapter.toJson(writer, value_.channel)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("product")
        nullableIxdaDorItemPojoAdapter.toJson(writer, value_.product)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }
}
