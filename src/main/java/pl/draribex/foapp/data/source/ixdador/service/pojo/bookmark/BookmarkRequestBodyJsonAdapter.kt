/*
 * Converts a BookmarkRequestBody to and from JSON with keys itemId, profile and playTime, where
 * profile is a nested object handled by the ProfileDto adapter. fromJson requires itemId and
 * profile, failing on a missing key or a null value, while playTime is optional and tracked in a
 * bit mask. When playTime is absent, a cached reflective constructor lets the data class default
 * fill it.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class BookmarkRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkRequestBody>() {
    /**
     * Indices 0 to 2 here must line up with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "profile", "playTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "itemId")

    private val profileDtoAdapter: JsonAdapter<BookmarkRequestBody.ProfileDto> =
        moshi.adapter(BookmarkRequestBody.ProfileDto::class.java, emptySet(), "profile")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "playTime")

    @Volatile
    private var constructorRef: Constructor<BookmarkRequestBody>? = null

    /**
     * 41 is the exact length of GeneratedJsonAdapter(BookmarkRequestBody): 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BookmarkRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): BookmarkRequestBody {
        var itemId: Int? = null
        var profile: BookmarkRequestBody.ProfileDto? = null
        var playTime: Int? = null
        // Only playTime has a default, so only bit 4 is ever cleared; required fields are checked
        // for null instead.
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
                    // An explicit JSON null for a required key fails here with unexpectedNull,
                    // distinct from missingProperty for an absent key.
                    itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
                        "itemId", reader)
                }
                1 -> {
                    profile = profileDtoAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("profile", "profile", reader)
                }
                2 -> {
                    playTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Equals 4.inv() exactly when the playTime key was read.
        if (mask0 == 4.inv()) {
            return BookmarkRequestBody(
                itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
                profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
                playTime = playTime
            )
        } else {
            // Parameter types are int, ProfileDto, Integer, the int mask and the marker. Example:
            // {"itemId":5,"profile":{...}} without playTime leaves mask0 at -1 with bit 4 set, so
            // playTime takes its default null.
            val localConstructor: Constructor<BookmarkRequestBody> = this.constructorRef ?:
                    BookmarkRequestBody::class.java.getDeclaredConstructor(Integer.TYPE,
                        BookmarkRequestBody.ProfileDto::class.java, Int::class.javaObjectType, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
                profile ?: throw Util.missingProperty("profile", "profile", reader),
                playTime,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookmarkRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        intAdapter.toJson(writer, value_.itemId)
        writer.name("profile")
        profileDtoAdapter.toJson(writer, value_.profile)
        writer.name("playTime")
        nullableIntAdapter.toJson(writer, value_.playTime)
        writer.endObject()
    }
}
