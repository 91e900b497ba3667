/*
 * Reads and writes IpressoBaseResponse JSON through Moshi, handing the data value to the adapter
 * for the single type argument and the status value to the status adapter. fromJson records in a
 * bitmask which keys appeared, then builds the object either with the normal constructor or, when
 * a key was missing, with the Kotlin defaults constructor, which is found by reflection once and
 * cached.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class IpressoBaseResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<IpressoBaseResponse<T>>() {
  init {
    // Moshi passes the resolved type arguments, and exactly one is needed because types[0] selects
    // the adapter for T.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

  private val nullableTNullableAnyAdapter: JsonAdapter<T> =
      moshi.adapter<T>(types[0], emptySet(), "data")

  private val nullableIpressoResponseStatusAdapter:
      JsonAdapter<IpressoBaseResponse.IpressoResponseStatus?> =
      moshi.adapter<IpressoBaseResponse.IpressoResponseStatus?>(
          IpressoBaseResponse.IpressoResponseStatus::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<IpressoBaseResponse<T>>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("IpressoBaseResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): IpressoBaseResponse<T> {
    var data: T? = null
    var status: IpressoBaseResponse.IpressoResponseStatus? = null
    // Starts with every bit set. Bit 0 is cleared when data is read and bit 1 when status is read,
    // so reading both leaves 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = nullableIpressoResponseStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Any bit still set marks a parameter that should take its default. For example, JSON with
    // only status leaves the mask at 0xfffffffd, so data falls back to its default of null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return IpressoBaseResponse(
        data = data,
        status = status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          (IpressoBaseResponse::class.java.getDeclaredConstructor(Object::class.java,
          IpressoBaseResponse.IpressoResponseStatus::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<IpressoBaseResponse<T>>).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          data,
          status,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: IpressoBaseResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // Both keys are always written, so a null data or status is passed to the inner adapter rather
    // than left out.
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableIpressoResponseStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
