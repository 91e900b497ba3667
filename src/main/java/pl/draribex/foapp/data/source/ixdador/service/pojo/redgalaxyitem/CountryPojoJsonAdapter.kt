/*
 * Converts CountryPojo to and from a JSON object whose only known key, externalUid, maps to code.
 * fromJson clears bit 0 of a mask when that key appears. It then uses the primary constructor, or,
 * if the key was missing, a default-arguments constructor looked up once by reflection and cached
 * in constructorRef. toJson writes the single key back.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryPojoJsonAdapter(moshi: Moshi) : JsonAdapter<CountryPojo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("externalUid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<CountryPojo>? = null

    override fun fromJson(reader: JsonReader): CountryPojo? {
        var codeArg: String? = null
        // -1 keeps bit 0 set, meaning code still needs its default; once the key is read the mask
        // becomes 0xfffffffe.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    codeArg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Any other value means externalUid never appeared in the object.
        if (mask == 0xfffffffe.toInt()) {
            return CountryPojo(code = codeArg)
        }
        // The slot was absent, so the synthetic default-arguments constructor fills it in.
        val localConstructor: Constructor<CountryPojo> = this.constructorRef
            ?: CountryPojo::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached only with mask still -1, so the constructor applies the declared default for
        // code.
        return localConstructor.newInstance(codeArg, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CountryPojo?) {
        // A null CountryPojo cannot be written directly; callers need nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("externalUid"); nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CountryPojo"})"
}
