/*
 * Converts IpressoSetMobilePushToken to and from a JSON object with Moshi. fromJson matches each
 * key against a fixed option table and collects its value into a nullable local. It then builds
 * the object, throwing if a required key is missing. toJson writes all seven keys in a fixed
 * order. Three delegate adapters, built from the passed Moshi instance, do the per-field
 * conversion.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IpressoSetMobilePushTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IpressoSetMobilePushToken>() {
    /**
     * The index order of these names must match the when branches in fromJson; selectName returns
     * the position, e.g. "system" gives 4, or -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "oldToken", "tokenType",
            "idCustomer", "system", "typeContact", "idContact")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    /**
     * Same String type as stringAdapter, but its null result is kept for oldToken, whereas
     * stringAdapter results are checked with an elvis throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "oldToken")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "tokenType")

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("IpressoSetMobilePushToken").append(')')
         }

    override fun fromJson(reader: JsonReader): IpressoSetMobilePushToken {
        // Locals start null so that, after the loop, a null means the key never appeared; a
        // duplicate key simply overwrites the earlier value.
        var token: String? = null
        var oldToken: String? = null
        var tokenType: Int? = null
        var idCustomer: String? = null
        var system: String? = null
        var typeContact: Int? = null
        var idContact: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                1 -> oldToken = nullableStringAdapter.fromJson(reader)
                2 -> tokenType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
                        "tokenType", reader)
                3 -> idCustomer = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("idCustomer", "idCustomer", reader)
                4 -> system = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("system",
                        "system", reader)
                5 -> typeContact = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeContact",
                        "typeContact", reader)
                6 -> idContact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idContact",
                        "idContact", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be skipped to leave the reader at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // oldToken is the only field allowed to be absent; any other missing key throws
        // missingProperty, which is distinct from the unexpectedNull raised inside the loop for an
        // explicit JSON null.
        return IpressoSetMobilePushToken(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            oldToken = oldToken,
            tokenType = tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader),
            idCustomer = idCustomer ?: throw Util.missingProperty("idCustomer", "idCustomer", reader),
            system = system ?: throw Util.missingProperty("system", "system", reader),
            typeContact = typeContact ?: throw Util.missingProperty("typeContact", "typeContact", reader),
            idContact = idContact ?: throw Util.missingProperty("idContact", "idContact", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IpressoSetMobilePushToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("oldToken")
        // The oldToken key is written even when its value is null; whether a null actually appears
        // in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.oldToken)
        writer.name("tokenType")
        intAdapter.toJson(writer, value_.tokenType)
        writer.name("idCustomer")
        stringAdapter.toJson(writer, value_.idCustomer)
        writer.name("system")
        stringAdapter.toJson(writer, value_.system)
        writer.name("typeContact")
        intAdapter.toJson(writer, value_.typeContact)
        writer.name("idContact")
        stringAdapter.toJson(writer, value_.idContact)
        writer.endObject()
    }
}
