/*
 * Converts StripesPojo to and from a JSON object with the keys "config" and "sprites", passing
 * each value to a Moshi adapter for its nested type. fromJson records in a bit mask which keys
 * appeared. If both keys appeared, it builds the object with the plain constructor. If a key was
 * missing, it uses the defaulting constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes both keys every time.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StripesPojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StripesPojo>() {
  /**
   * selectName returns index 0 for "config" and index 1 for "sprites", which match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("config", "sprites")

  private val nullableStripesConfigPojoAdapter: JsonAdapter<StripesConfigPojo?> =
      moshi.adapter(StripesConfigPojo::class.java, emptySet(), "config")

  /**
   * Reads the JSON "sprites" array into the data property.
   */
  private val nullableListOfStripesDataPojoAdapter: JsonAdapter<List<StripesDataPojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StripesDataPojo::class.java),
      emptySet(), "data")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("StripesPojo").append(')') }

  public override fun fromJson(reader: JsonReader): StripesPojo {
    var config: StripesConfigPojo? = null
    var data: List<StripesDataPojo>? = null
    // The mask starts with every bit set. Each key read clears its own bit, and any bit still set
    // tells the defaulting constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          config = nullableStripesConfigPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = nullableListOfStripesDataPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is 0xfffffffc, meaning both keys were present.
    if (mask0 == 0xfffffffc.toInt()) {
      return StripesPojo(
          config = config,
          data = data
      )
    } else {
      // If only "config" was present, the mask is 0xfffffffe, so bit 1 stays set and data takes
      // its declared default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StripesPojo> = this.constructorRef ?:
          StripesPojo::class.java.getDeclaredConstructor(StripesConfigPojo::class.java,
          List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          config,
          data,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StripesPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("config")
    nullableStripesConfigPojoAdapter.toJson(writer, value_.config)
    writer.name("sprites")
    nullableListOfStripesDataPojoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<StripesPojo>? = null
}
