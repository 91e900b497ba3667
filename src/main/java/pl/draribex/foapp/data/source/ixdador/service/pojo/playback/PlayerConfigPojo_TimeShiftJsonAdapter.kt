/*
 * Converts PlayerConfigPojo.TimeShift to and from JSON, reading and writing its single start
 * timestamp through a ZonedDateTime adapter from Moshi. fromJson uses the same presence-bitmask
 * scheme as the outer adapter, with one bit for start: the plain constructor when the key
 * appeared, and otherwise the cached reflective defaults constructor.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime

class PlayerConfigPojo_TimeShiftJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlayerConfigPojo.TimeShift>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

  @Volatile
  private var constructorRef: Constructor<PlayerConfigPojo.TimeShift>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "PlayerConfigPojo.TimeShift" + ")"

  override fun fromJson(reader: JsonReader): PlayerConfigPojo.TimeShift {
    var start: ZonedDateTime? = null
    // Bit 0 stands for start. It is cleared when the key is read, even if its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          start = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value equals -1 with bit 0 cleared, so it matches only when the start key was present.
    if (mask0 == 0xfffffffe.toInt()) {
      return PlayerConfigPojo.TimeShift(
          start = start
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameters are start, the int default mask and the marker, which is the layout of
        // Kotlin's synthetic defaults constructor.
        localConstructor = PlayerConfigPojo.TimeShift::class.java.getDeclaredConstructor(ZonedDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Here mask0 is still -1, so start takes its default of null.
      return localConstructor!!.newInstance(
          start,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value, so callers needing null output must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PlayerConfigPojo.TimeShift?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    nullableZonedDateTimeAdapter.toJson(writer, value_.start)
    writer.endObject()
  }
}
