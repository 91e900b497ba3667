/*
 * Converts PlayerConfigPojo to and from JSON with Moshi, sending each property through a nested
 * adapter that it gets from the Moshi instance at construction. fromJson records in a bitmask
 * which keys appeared. If all seven keys appeared, it calls the plain constructor. Otherwise it
 * calls Kotlin's defaults constructor through reflection, and the mask tells that constructor
 * which parameters take their declared default. toJson writes all seven names in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayerConfigPojoJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerConfigPojo>() {
  /**
   * The order here fixes the indexes that selectName returns, and index i pairs with mask bit i in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoSession", "timeshift",
      "displayRating", "introStartTime", "introFinishTime", "creditsTime", "tracking")

  private val nullableVideoSessionPojoAdapter: JsonAdapter<VideoSessionPojo?> =
      moshi.adapter(VideoSessionPojo::class.java, emptySet(), "videoSession")

  private val nullableTimeShiftAdapter: JsonAdapter<PlayerConfigPojo.TimeShift?> =
      moshi.adapter(PlayerConfigPojo.TimeShift::class.java, emptySet(), "timeshift")

  /**
   * This one instance serves all four Int properties, not just displayRating.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "displayRating")

  private val nullableTrackingConfigPojoAdapter: JsonAdapter<PlayerConfigPojo.TrackingConfigPojo?> =
      moshi.adapter(PlayerConfigPojo.TrackingConfigPojo::class.java, emptySet(), "tracking")

  /**
   * Looked up lazily and cached. Concurrent calls may each look it up, but they store the same
   * constructor, and volatile makes the stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PlayerConfigPojo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "PlayerConfigPojo" + ")"

  override fun fromJson(reader: JsonReader): PlayerConfigPojo {
    var videoSession: VideoSessionPojo? = null
    var timeshift: PlayerConfigPojo.TimeShift? = null
    var displayRating: Int? = null
    var introStartTime: Int? = null
    var introFinishTime: Int? = null
    var creditsTime: Int? = null
    var tracking: PlayerConfigPojo.TrackingConfigPojo? = null
    // All bits start set, meaning "use the default". Reading a key clears its bit, even when the
    // JSON value is null, so an explicit null is passed on as given.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> {
          videoSession = nullableVideoSessionPojoAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          timeshift = nullableTimeShiftAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          displayRating = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          introStartTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          introFinishTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          creditsTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          tracking = nullableTrackingConfigPojoAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when bits 0 through 6 are all cleared, that is, every key was present.
    // For example, JSON holding only displayRating leaves mask0 = -1 and ~4, so bits 0, 1, 3, 4, 5
    // and 6 stay set and the reflection path runs.
    if (mask0 == 0x7f.inv()) {
      return PlayerConfigPojo(
          videoSession = videoSession,
          timeshift = timeshift,
          displayRating = displayRating,
          introStartTime = introStartTime,
          introFinishTime = introFinishTime,
          creditsTime = creditsTime,
          tracking = tracking
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // This is the synthetic constructor Kotlin makes for default arguments: the seven
        // properties, then an int mask, then a marker parameter.
        localConstructor = PlayerConfigPojo::class.java.getDeclaredConstructor(VideoSessionPojo::class.java, PlayerConfigPojo.TimeShift::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, PlayerConfigPojo.TrackingConfigPojo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Parameters whose mask bit is still set get their default (null), and the values passed for
      // them are ignored.
      return localConstructor!!.newInstance(
          videoSession,
          timeshift,
          displayRating,
          introStartTime,
          introFinishTime,
          creditsTime,
          tracking,
          mask0,
          null
      )
    }
  }

  /**
   * Writes a key for every property, null or not.
   */
  override fun toJson(writer: JsonWriter, value_: PlayerConfigPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoSession")
    nullableVideoSessionPojoAdapter.toJson(writer, value_.videoSession)
    writer.name("timeshift")
    nullableTimeShiftAdapter.toJson(writer, value_.timeshift)
    writer.name("displayRating")
    nullableIntAdapter.toJson(writer, value_.displayRating)
    writer.name("introStartTime")
    nullableIntAdapter.toJson(writer, value_.introStartTime)
    writer.name("introFinishTime")
    nullableIntAdapter.toJson(writer, value_.introFinishTime)
    writer.name("creditsTime")
    nullableIntAdapter.toJson(writer, value_.creditsTime)
    writer.name("tracking")
    nullableTrackingConfigPojoAdapter.toJson(writer, value_.tracking)
    writer.endObject()
  }
}
