/*
 * Converts SourcesPojo to and from JSON with Moshi, mapping the keys DASH and DASH_HEVC onto
 * dashSources and dashHevcSources. Both keys share one list adapter because they hold the same
 * element type. fromJson tracks the keys it saw in a two-bit mask. When either key is absent, it
 * falls back to the reflected default-argument constructor cached in constructorRef. toJson writes
 * both keys.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SourcesPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SourcesPojo>() {
    /**
     * selectName returns 0 for DASH and 1 for DASH_HEVC; any other key yields -1 and is skipped
     * together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DASH", "DASH_HEVC")
    private val nullableListOfDashSourcePojoAdapter: JsonAdapter<List<DashSourcePojo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DashSourcePojo::class.java),
                    emptySet(), "dashSources")

    override fun toString(): String = "GeneratedJsonAdapter(SourcesPojo)"

    override fun fromJson(reader: JsonReader): SourcesPojo {
        var dashSources: List<DashSourcePojo>? = null
        var dashHevcSources: List<DashSourcePojo>? = null

        // Each cleared bit marks a property that was read from the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dashSources = nullableListOfDashSourcePojoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    dashHevcSources = nullableListOfDashSourcePojoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has only bits 0 and 1 cleared. With input {"DASH":[]} the mask is 0xfffffffe,
        // so the reflected constructor is used and dashHevcSources takes its default.
        return if (mask == 0xfffffffc.toInt()) {
            // All properties were read, so the constructor is invoked directly.
            SourcesPojo(
                    dashSources = dashSources,
                    dashHevcSources = dashHevcSources
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SourcesPojo> =
                    this.constructorRef ?: SourcesPojo::class.java.getDeclaredConstructor(
                            List::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The field is volatile, so a constructor cached by one thread is seen by
                        // others. Concurrent first calls may each look it up, and the last
                        // assignment stays.
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                    dashSources,
                    dashHevcSources,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<SourcesPojo>? = null

    override fun toJson(writer: JsonWriter, value_: SourcesPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DASH")
        nullableListOfDashSourcePojoAdapter.toJson(writer, value_.dashSources)
        writer.name("DASH_HEVC")
        // A null list goes to the nested adapter, which writes a JSON null; the writer may drop
        // that pair unless it serializes nulls.
        nullableListOfDashSourcePojoAdapter.toJson(writer, value_.dashHevcSources)
        writer.endObject()
    }
}
