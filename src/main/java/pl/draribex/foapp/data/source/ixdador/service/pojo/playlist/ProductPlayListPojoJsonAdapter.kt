/*
 * Converts ProductPlayListPojo to and from JSON with Moshi, handing each of the three keys to a
 * nested adapter that is obtained once from the Moshi instance when this adapter is built.
 * fromJson reads the keys in any order into locals and records which ones appeared in a bit mask.
 * It then builds the object through the plain constructor when all keys appeared. Otherwise it
 * uses the Kotlin default-argument constructor, found by reflection and cached in constructorRef.
 * toJson writes all three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPlayListPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPlayListPojo>() {
    /**
     * The index order here sets the selectName results: 0 for sources, 1 for drm and 2 for
     * subtitles, matching the when branches below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("sources", "drm", "subtitles")
    private val nullableSourcesPojoAdapter: JsonAdapter<SourcesPojo?> =
            moshi.adapter(SourcesPojo::class.java, emptySet(),
                    "sources")
    private val nullableDrmPojoAdapter: JsonAdapter<DrmPojo?> =
            moshi.adapter(DrmPojo::class.java, emptySet(), "drm")
    private val nullableListOfSubtitlesPojoAdapter: JsonAdapter<List<SubtitlesPojo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubtitlesPojo::class.java),
                    emptySet(), "subtitles")

    override fun toString(): String = "GeneratedJsonAdapter(ProductPlayListPojo)"

    override fun fromJson(reader: JsonReader): ProductPlayListPojo {
        var sources: SourcesPojo? = null
        var drm: DrmPojo? = null
        var subtitles: List<SubtitlesPojo>? = null

        // Each cleared bit marks a property that was read from the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sources = nullableSourcesPojoAdapter.fromJson(reader)
                    // Clears bit 0. A duplicate key overwrites sources but leaves the mask
                    // unchanged, and an explicit JSON null still counts as read.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    drm = nullableDrmPojoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    subtitles = nullableListOfSubtitlesPojoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 clear, so it matches only when all three keys appeared. For
        // example, {"drm":{}} leaves the mask at 0xfffffffd, which differs, so the else branch
        // runs.
        return if (mask == 0xfffffff8.toInt()) {
            // All properties were read, so the constructor is invoked directly.
            ProductPlayListPojo(
                    sources = sources,
                    drm = drm,
                    subtitles = subtitles
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductPlayListPojo> =
                    this.constructorRef ?: ProductPlayListPojo::class.java.getDeclaredConstructor(
                            SourcesPojo::class.java, DrmPojo::class.java, List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The set bits of the mask (bits 0 and 2 in that example) make the default-argument
            // constructor use the declared defaults for sources and subtitles instead of the nulls
            // passed here.
            localConstructor.newInstance(
                    sources,
                    drm,
                    subtitles,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<ProductPlayListPojo>? = null

    override fun toJson(writer: JsonWriter, value_: ProductPlayListPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sources")
        nullableSourcesPojoAdapter.toJson(writer, value_.sources)
        writer.name("drm")
        nullableDrmPojoAdapter.toJson(writer, value_.drm)
        writer.name("subtitles")
        nullableListOfSubtitlesPojoAdapter.toJson(writer, value_.subtitles)
        writer.endObject()
    }
}
