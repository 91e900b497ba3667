package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The constructor keys seasonId and seasonNumber, plus the inherited IxdaDorItemPojo properties
 * the episode converter reads (id, title, lead, duration, episode), which are set on the built
 * object only when their key was present.
 */
class NextEpisodePojoJsonAdapter(moshi: Moshi) : JsonAdapter<NextEpisodePojo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("seasonId", "seasonNumber", "id",
        "title", "lead", "duration", "episode")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "seasonId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<NextEpisodePojo>? = null

    override fun fromJson(reader: JsonReader): NextEpisodePojo? {
        var seasonId: Int? = null
        var episodeSeasonNumber: Int? = null
        var id: Int? = null
        var idSet = false
        var title: String? = null
        var titleSet = false
        var lead: String? = null
        var leadSet = false
        var duration: Int? = null
        var durationSet = false
        var episodeNumber: Int? = null
        var episodeNumberSet = false
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    seasonId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    episodeSeasonNumber = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> { id = nullableIntAdapter.fromJson(reader); idSet = true }
                3 -> { title = nullableStringAdapter.fromJson(reader); titleSet = true }
                4 -> { lead = nullableStringAdapter.fromJson(reader); leadSet = true }
                5 -> { duration = nullableIntAdapter.fromJson(reader); durationSet = true }
                6 -> { episodeNumber = nullableIntAdapter.fromJson(reader); episodeNumberSet = true }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        val result: NextEpisodePojo = if (mask == 0xfffffffc.toInt()) {
            NextEpisodePojo(seasonId = seasonId, episodeSeasonNumber = episodeSeasonNumber)
        } else {
            val localConstructor: Constructor<NextEpisodePojo> = this.constructorRef
                ?: NextEpisodePojo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(seasonId, episodeSeasonNumber, mask, null)
        }
        result.id = if (idSet) id else result.id
        result.title = if (titleSet) title else result.title
        result.lead = if (leadSet) lead else result.lead
        result.duration = if (durationSet) duration else result.duration
        result.episodeNumber = if (episodeNumberSet) episodeNumber else result.episodeNumber
        return result
    }

    override fun toJson(writer: JsonWriter, value: NextEpisodePojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seasonId"); nullableIntAdapter.toJson(writer, value.seasonId)
        writer.name("seasonNumber"); nullableIntAdapter.toJson(writer, value.episodeSeasonNumber)
        writer.name("id"); nullableIntAdapter.toJson(writer, value.id)
        writer.name("title"); nullableStringAdapter.toJson(writer, value.title)
        writer.name("lead"); nullableStringAdapter.toJson(writer, value.lead)
        writer.name("duration"); nullableIntAdapter.toJson(writer, value.duration)
        writer.name("episode"); nullableIntAdapter.toJson(writer, value.episodeNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NextEpisodePojo"})"
}
