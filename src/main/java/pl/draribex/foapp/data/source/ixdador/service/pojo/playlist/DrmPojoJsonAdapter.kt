/*
 * Maps DrmPojo to and from a JSON object whose only recognised key is the upper-case "WIDEVINE".
 * The nested value is passed to Moshi's WidevinePojo adapter. Parsing records in a bit mask
 * whether that key appeared and picks the plain or the reflective defaulting constructor to match.
 * Writing always emits the key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrmPojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrmPojo>() {
  /**
   * Name matching is exact, so a lower-case "widevine" key gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("WIDEVINE")

  private val nullableWidevinePojoAdapter: JsonAdapter<WidevinePojo?> =
      moshi.adapter(WidevinePojo::class.java, emptySet(), "widevine")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("DrmPojo").append(')') }

  public override fun fromJson(reader: JsonReader): DrmPojo {
    var widevine: WidevinePojo? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          widevine = nullableWidevinePojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means bit 0 was cleared and WIDEVINE was present, so no defaults are
    // needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return DrmPojo(
          widevine = widevine
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DrmPojo> = this.constructorRef ?:
          DrmPojo::class.java.getDeclaredConstructor(WidevinePojo::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the defaulting constructor's order: the value, then the mask, then a
      // null marker.
      return localConstructor.newInstance(
          widevine,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DrmPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("WIDEVINE")
    nullableWidevinePojoAdapter.toJson(writer, value_.widevine)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<DrmPojo>? = null
}
