/*
 * Converts agreement JSON objects to AgreementPojo and back. fromJson reads the seven known keys
 * through per-type adapters taken from Moshi and records in a bit mask which keys appeared. It
 * then builds the object either directly or, when some keys were absent, through a reflectively
 * found constructor that fills the rest from defaults. The nested agreement value is handed to
 * whatever adapter Moshi supplies for AgreementDocumentPojo, and toJson writes all seven keys in a
 * fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgreementPojoJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementPojo>() {
    /**
     * The key order fixes the indices selectName returns, from 0 for id to 6 for agreement. The
     * when branches and the mask bits in fromJson depend on this order.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "description",
        "content",
        "obligatory",
        "value",
        "agreement"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "obligatory")

    private val nullableAgreementDocumentPojoAdapter: JsonAdapter<AgreementPojo.AgreementDocumentPojo?> =
        moshi
            .adapter(
                AgreementPojo.AgreementDocumentPojo::class.java, emptySet(), "agreement"
            )

    @Volatile
    private var constructorRef: Constructor<AgreementPojo>? = null

    /**
     * Capacity 35 is the exact length: 21 for the prefix, 13 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AgreementPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): AgreementPojo {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var content: String? = null
        var obligatory: Boolean? = null
        var value: Boolean? = null
        var agreement: AgreementPojo.AgreementDocumentPojo? = null
        // All bits start set, and each key read clears its own bit (bit 0 for id up to bit 6 for
        // agreement), so a set bit marks a property absent from the JSON. A key present with a
        // JSON null still clears its bit, so an explicit null overrides any default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped along with their values, so extra keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    obligatory = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    value = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    agreement = nullableAgreementDocumentPojoAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // The primary constructor is used only when all seven low bits are cleared: -1 with bits 0
        // to 6 removed gives 0xffffff80.
        if (mask == 0xffffff80.toInt()) {
            return AgreementPojo(
                id = id,
                name = name,
                description = description,
                content = content,
                obligatory = obligatory,
                value = value,
                agreement = agreement
            )
        } else {
            // For example, JSON with only id and name leaves mask 0xfffffffc, so bits 2 to 6 stay
            // set. Kotlin's synthetic defaults constructor takes the mask and a marker after the
            // seven values and uses its declared defaults for description through agreement.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = AgreementPojo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    AgreementPojo.AgreementDocumentPojo::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the DefaultConstructorMarker parameter slot.
            return localConstructor!!.newInstance(
                id,
                name,
                description,
                content,
                obligatory,
                value,
                agreement,
                mask,
                null
            )
        }
    }

    /**
     * A null argument throws instead of being written. Each property is written in options order,
     * and a null property goes out as JSON null, which Moshi's writer drops along with its name
     * unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: AgreementPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("obligatory")
        nullableBooleanAdapter.toJson(writer, value_.obligatory)
        writer.name("value")
        nullableBooleanAdapter.toJson(writer, value_.value)
        writer.name("agreement")
        nullableAgreementDocumentPojoAdapter.toJson(writer, value_.agreement)
        writer.endObject()
    }
}
