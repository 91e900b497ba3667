/*
 * Reads and writes ClipRelatedSeriesPojo as a JSON object with five optional keys, passing each
 * value to a nested Moshi adapter fetched once at construction. fromJson reads the keys, stores
 * each value and clears one mask bit per key seen. When every key appeared it calls the primary
 * constructor; otherwise a reflectively found constructor, cached in constructorRef, lets the
 * class supply defaults for the missing keys. toJson writes the five keys back in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClipRelatedSeriesPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ClipRelatedSeriesPojo>() {

    /**
     * selectName returns positions in this list, so the order must match the when branches in
     * fromJson: index 0 is id and 4 is relatedProductTitle.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "relatedProductItemType", "relatedProductMainCategory", "relatedProductSlug", "relatedProductTitle")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableIxdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo?> =
        moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "relatedProductItemType")
    /**
     * This one string adapter is shared by the category, slug and title properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "relatedProductMainCategory")

    /**
     * Filled lazily on the first object with a missing key; volatile so other threads see the
     * cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ClipRelatedSeriesPojo>? = null

    override fun fromJson(reader: JsonReader): ClipRelatedSeriesPojo? {
        // Slot values start as Kotlin defaults; the bitmask records
        // which slots were populated by the JSON stream.
        var idArg: Int? = null
        var typeArg: IxdaDorItemTypePojo? = null
        var categoryArg: String? = null
        var slugArg: String? = null
        var titleArg: String? = null
        // A key's bit is cleared even when its value is an explicit JSON null, so a null in the
        // input replaces the class default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and its bit is already clear.
                    idArg = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    typeArg = nullableIxdaDorItemTypePojoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    categoryArg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    slugArg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    titleArg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0xffffffe0.toInt()) {
            return ClipRelatedSeriesPojo(
                id = idArg,
                relatedProductItemType = typeArg,
                relatedProductMainCategory = categoryArg,
                relatedProductSlug = slugArg,
                relatedProductTitle = titleArg,
            )
        }
        // Some slots were absent, so the synthetic default-arguments constructor fills them in.
        val localConstructor: Constructor<ClipRelatedSeriesPojo> = this.constructorRef
            ?: ClipRelatedSeriesPojo::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                IxdaDorItemTypePojo::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set ask for defaults: JSON holding only id and relatedProductTitle leaves
        // mask 0xffffffee, so bits 1 to 3 select defaults for type, category and slug. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(idArg, typeArg, categoryArg, slugArg, titleArg, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ClipRelatedSeriesPojo?) {
        // Null values are rejected here, so callers that need them must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); nullableIntAdapter.toJson(writer, value.id)
        writer.name("relatedProductItemType"); nullableIxdaDorItemTypePojoAdapter.toJson(writer, value.relatedProductItemType)
        writer.name("relatedProductMainCategory"); nullableStringAdapter.toJson(writer, value.relatedProductMainCategory)
        writer.name("relatedProductSlug"); nullableStringAdapter.toJson(writer, value.relatedProductSlug)
        writer.name("relatedProductTitle"); nullableStringAdapter.toJson(writer, value.relatedProductTitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ClipRelatedSeriesPojo"})"
}
