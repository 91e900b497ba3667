/*
 * Converts a BookmarkPojo to and from a JSON object keyed item, playTime, modifiedAt and
 * watchedAt, delegating each value to a Moshi adapter fetched once at construction. fromJson
 * accepts keys in any order, skips unknown ones and tracks present keys in a bit mask, while
 * toJson writes all four keys in fixed order. A reflectively found constructor, cached after first
 * use, applies the data class defaults when keys are missing.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@Suppress("unused")
class BookmarkPojoJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkPojo>() {
    /**
     * Index order must match the branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item", "playTime", "modifiedAt",
        "watchedAt")

    private val nullableIxdaDorItemPojoAdapter:
            JsonAdapter<IxdaDorItemPojo?> =
        moshi.adapter(IxdaDorItemPojo::class.java, emptySet(), "item")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "playTime")

    /**
     * Shared by both timestamp fields, modifiedAt and watchedAt.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "modifiedAt")

    @Volatile
    private var constructorRef: Constructor<BookmarkPojo>? = null

    /**
     * 34 is exactly the length of GeneratedJsonAdapter(BookmarkPojo): 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BookmarkPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): BookmarkPojo {
        var item: IxdaDorItemPojo? = null
        var playTime: Int? = null
        var modifiedAt: ZonedDateTime? = null
        var watchedAt: ZonedDateTime? = null
        // Each key read clears its bit (item 1, playTime 2, modifiedAt 4, watchedAt 8), even when
        // the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    item = nullableIxdaDorItemPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    playTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    modifiedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    watchedAt = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Holds only when all four bits were cleared, so no default is needed.
        if (mask0 == 0xf.inv()) {
            return BookmarkPojo(
                item = item,
                playTime = playTime,
                modifiedAt = modifiedAt,
                watchedAt = watchedAt
            )
        } else {
            // Kotlin's default-argument constructor takes the fields, then the mask, then a
            // marker, and set bits select defaults. Example: with only item and playTime present,
            // mask0 is left at -4, so modifiedAt and watchedAt become null.
            val localConstructor: Constructor<BookmarkPojo> = this.constructorRef ?:
                    BookmarkPojo::class.java.getDeclaredConstructor(IxdaDorItemPojo::class.java,
                        Int::class.javaObjectType, ZonedDateTime::class.java,
                        ZonedDateTime::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                item,
                playTime,
                modifiedAt,
                watchedAt,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookmarkPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields still get their key; whether they appear depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("item")
        nullableIxdaDorItemPojoAdapter.toJson(writer, value_.item)
        writer.name("playTime")
        nullableIntAdapter.toJson(writer, value_.playTime)
        writer.name("modifiedAt")
        nullableZonedDateTimeAdapter.toJson(writer, value_.modifiedAt)
        writer.name("watchedAt")
        nullableZonedDateTimeAdapter.toJson(writer, value_.watchedAt)
        writer.endObject()
    }
}
