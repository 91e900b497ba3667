/*
 * Converts NextEpisodePojoLegacy to and from JSON objects. fromJson matches each key against a
 * fixed name table, reads its value with a nullable Int, String or Long adapter from Moshi, and
 * clears one mask bit per field seen. If all nine fields appeared, the primary constructor runs;
 * otherwise a cached reflective constructor gets the mask so Kotlin defaults fill the rest.
 */
package pl.prilatro.redcdn.portal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see NextEpisodePojoLegacy
 */
class NextEpisodePojoLegacyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextEpisodePojoLegacy>() {

    /**
     * Order here must match the when branches in fromJson, because selectName returns a key's
     * index in this table, or -1 for a key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "lead", "duration",
        "serialId", "seasonId", "seasonNumber", "episode", "bookmarkWatchedMinimumDuration")

    /**
     * One boxed-Integer adapter serves all six Int fields, so each of them can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "title")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType, emptySet(), "bookmarkWatchedMinimumDuration")

    @Volatile
    private var constructorRef: Constructor<NextEpisodePojoLegacy>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NextEpisodePojoLegacy").append(')')
    }

    override fun fromJson(reader: JsonReader): NextEpisodePojoLegacy {
        @Suppress("NAME_SHADOWING") var id: Int? = null
        @Suppress("NAME_SHADOWING") var title: String? = null
        @Suppress("NAME_SHADOWING") var lead: String? = null
        var duration: Int? = null
        var serialId: Int? = null
        var seasonId: Int? = null
        var seasonNumber: Int? = null
        @Suppress("NAME_SHADOWING") var episode: Int? = null
        @Suppress("NAME_SHADOWING") var bookmarkWatchedMinimumDuration: Long? = null
        // Starts with all 32 bits set; each recognised key clears its own bit, from bit 0 for id
        // up to bit 8 for bookmarkWatchedMinimumDuration, so bits still set mark fields absent
        // from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // 0xfffffffe is -1 with bit 0 cleared; a repeated key clears the same bit
                    // again, and its later value overwrites the earlier one.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    lead = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    serialId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    seasonId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    seasonNumber = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    episode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    bookmarkWatchedMinimumDuration = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is the mask with bits 0 to 8 all cleared, meaning every key appeared at least
        // once, even if some values were null.
        if (mask == 0xfffffe00.toInt()) {
            // All parameters present - invoke the constructor directly
            return NextEpisodePojoLegacy(id, title, lead, duration, serialId, seasonId, seasonNumber, episode, bookmarkWatchedMinimumDuration)
        }

        // Resolves the defaults constructor: the nine field types, then an int mask and a marker
        // parameter, in the same order as the newInstance arguments below.
        val localConstructor: Constructor<NextEpisodePojoLegacy> = this.constructorRef ?:
        NextEpisodePojoLegacy::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also { this.constructorRef = it }
        // Example: JSON with only id and episode clears bits 0 and 7, giving mask 0xffffff7e, so
        // the constructor uses defaults for the seven fields whose bits are still set.
        return localConstructor.newInstance(id, title, lead, duration, serialId, seasonId, seasonNumber,
            episode, bookmarkWatchedMinimumDuration, mask,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Writes all nine names in the order of the options table, each value through the same adapter
     * fromJson uses, so the output reads back through this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: NextEpisodePojoLegacy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("lead")
        nullableStringAdapter.toJson(writer, value_.lead)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("serialId")
        nullableIntAdapter.toJson(writer, value_.serialId)
        writer.name("seasonId")
        nullableIntAdapter.toJson(writer, value_.seasonId)
        writer.name("seasonNumber")
        nullableIntAdapter.toJson(writer, value_.seasonNumber)
        writer.name("episode")
        nullableIntAdapter.toJson(writer, value_.episode)
        writer.name("bookmarkWatchedMinimumDuration")
        nullableLongAdapter.toJson(writer, value_.bookmarkWatchedMinimumDuration)
        writer.endObject()
    }
}
