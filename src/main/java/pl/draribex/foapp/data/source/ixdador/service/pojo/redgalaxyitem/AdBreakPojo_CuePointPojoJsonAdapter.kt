/*
 * Reads and writes AdBreakPojo.CuePointPojo with Moshi, where "time" is a required primitive long.
 * Unlike the sibling adapters there is no mask or default-argument constructor, because the
 * property has no default; instead fromJson throws when the value is null or the key never
 * appears.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdBreakPojo_CuePointPojoJsonAdapter(moshi: Moshi) : JsonAdapter<AdBreakPojo.CuePointPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "time")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AdBreakPojo.CuePointPojo").append(')') }

  override fun fromJson(reader: JsonReader): AdBreakPojo.CuePointPojo {
    var time: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // An explicit JSON null for "time" throws at once instead of being stored.
          0 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
              reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    return AdBreakPojo.CuePointPojo(
        time = time ?: throw Util.missingProperty("time", "time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdBreakPojo.CuePointPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    longAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
