/*
 * Reads and writes the status object's JSON through Moshi, handling only the httpStatusCode key
 * with the Int adapter. fromJson tracks in a bitmask whether that key appeared. It calls the plain
 * constructor when the key was read and otherwise calls the Kotlin defaults constructor, which is
 * looked up by reflection once and kept in constructorRef.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IpressoBaseResponse_IpressoResponseStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<IpressoBaseResponse.IpressoResponseStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("httpStatusCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "httpStatusCode")

  /**
   * Volatile, so a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<IpressoBaseResponse.IpressoResponseStatus>? = null

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("IpressoBaseResponse.IpressoResponseStatus").append(')')
  }

  override fun fromJson(reader: JsonReader): IpressoBaseResponse.IpressoResponseStatus {
    var httpStatusCode: Int = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null value is rejected instead of being turned into
          // the zero default.
          httpStatusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("httpStatusCode",
              "httpStatusCode", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared by reading httpStatusCode. If the key is absent, the mask
    // stays -1 and the constructor applies the default of 0.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IpressoBaseResponse.IpressoResponseStatus(
        httpStatusCode = httpStatusCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          IpressoBaseResponse.IpressoResponseStatus::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed so the constructor knows which parameters to replace with defaults; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          httpStatusCode,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: IpressoBaseResponse.IpressoResponseStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("httpStatusCode")
    intAdapter.toJson(writer, value_.httpStatusCode)
    writer.endObject()
  }
}
