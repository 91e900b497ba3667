/*
 * Maps CustomSectionConfigPojo to and from a JSON object with the keys adSystem, spaceIdMobile and
 * keywords. It uses a shared string adapter and a list adapter built from a parameterized
 * List<String> type. fromJson records which keys appeared in a bitmask and builds the object
 * directly when all three did, otherwise through the cached default-arguments constructor. toJson
 * writes all three keys in order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomSectionConfigPojoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomSectionConfigPojo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("adSystem", "spaceIdMobile", "keywords")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "adSystem")
    /**
     * Built from List<String>, because a Java type carries no Kotlin nullability for the elements.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "keywords")

    /**
     * Cached after the first object that lacks one of the keys.
     */
    @Volatile
    private var constructorRef: Constructor<CustomSectionConfigPojo>? = null

    override fun fromJson(reader: JsonReader): CustomSectionConfigPojo? {
        var adSystemArg: String? = null
        var spaceIdMobileArg: String? = null
        var keywordsArg: List<String?>? = null
        // Bits 0, 1 and 2 stand for adSystem, spaceIdMobile and keywords; each bit is cleared when
        // its key is read, even when the value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adSystemArg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    spaceIdMobileArg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    keywordsArg = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so all three keys were read.
        if (mask == 0xfffffff8.toInt()) {
            return CustomSectionConfigPojo(
                adSystem = adSystemArg,
                spaceIdMobile = spaceIdMobileArg,
                keywords = keywordsArg,
            )
        }
        // Some slots were absent, so the synthetic default-arguments constructor fills them in.
        val localConstructor: Constructor<CustomSectionConfigPojo> = this.constructorRef
            ?: CustomSectionConfigPojo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON holding only keywords leaves mask 0xfffffffb, whose set bits 0 and 1 ask
        // for the defaults of adSystem and spaceIdMobile.
        return localConstructor.newInstance(adSystemArg, spaceIdMobileArg, keywordsArg, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CustomSectionConfigPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adSystem"); nullableStringAdapter.toJson(writer, value.adSystem)
        writer.name("spaceIdMobile"); nullableStringAdapter.toJson(writer, value.spaceIdMobile)
        // A null keywords value is passed to the list adapter rather than skipped here.
        writer.name("keywords"); nullableListOfNullableStringAdapter.toJson(writer, value.keywords)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CustomSectionConfigPojo"})"
}
