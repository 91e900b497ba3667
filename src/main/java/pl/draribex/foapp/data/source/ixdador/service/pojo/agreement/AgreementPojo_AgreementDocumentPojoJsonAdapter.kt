/*
 * Converts nested agreement document objects to AgreementPojo.AgreementDocumentPojo and back.
 * fromJson reads six keys, with id and rank sharing one Int adapter, and tracks the keys seen in a
 * bit mask. When every key appeared it calls the constructor directly. Otherwise it calls a lazily
 * cached defaults constructor so that absent properties take declared defaults. toJson emits the
 * same six keys in the same order as the options list.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgreementPojo_AgreementDocumentPojoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AgreementPojo.AgreementDocumentPojo>() {
    /**
     * The positions here are the indices selectName returns, from 0 for id through 5 for rank.
     * They must stay aligned with the when branches and the bit cleared in each one.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "description",
        "content",
        "obligatory",
        "rank"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "obligatory")

    @Volatile
    private var constructorRef: Constructor<AgreementPojo.AgreementDocumentPojo>? = null

    /**
     * 57 equals 21 prefix characters, 35 for the dotted class name and 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(57) {
            append("GeneratedJsonAdapter(").append("AgreementPojo.AgreementDocumentPojo").append(')')
        }

    override fun fromJson(reader: JsonReader): AgreementPojo.AgreementDocumentPojo {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var content: String? = null
        var obligatory: Boolean? = null
        var rank: Int? = null
        // Every bit starts at 1, and reading key n clears bit n whether the value is null or not.
        // Bits still set after the loop name the properties missing from the input.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys and their values are consumed and discarded.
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
                    // rank reuses the Int adapter used for id, and its presence clears bit 5.
                    rank = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 to 5 cleared, meaning all six keys were seen.
        if (mask == 0xffffffc0.toInt()) {
            return AgreementPojo.AgreementDocumentPojo(
                id = id,
                name = name,
                description = description,
                content = content,
                obligatory = obligatory,
                rank = rank
            )
        } else {
            // For example, input holding only rank yields mask 0xffffffdf. Bits 0 to 4 remain set,
            // so the synthetic constructor substitutes defaults for id, name, description, content
            // and obligatory while taking rank as read.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor =
                    AgreementPojo.AgreementDocumentPojo::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            // The arguments follow the parameter list found above: six values, the mask, then null
            // for the marker.
            return localConstructor!!.newInstance(
                id,
                name,
                description,
                content,
                obligatory,
                rank,
                mask,
                null
            )
        }
    }

    /**
     * Rejects a null argument with NullPointerException. Nullable properties are written as JSON
     * null, which the writer omits with their names unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: AgreementPojo.AgreementDocumentPojo?) {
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
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value_.rank)
        writer.endObject()
    }
}
