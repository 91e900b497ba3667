/*
 * Moshi adapter for VendorPojo. fromJson reads the id and purposes keys by their position in
 * options, skips any other key and builds the object. toJson writes both keys in order.
 */
package pl.draribex.foapp.data.source.analytics.onetrust.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types

class VendorPojoJsonAdapter(moshi: Moshi) : JsonAdapter<VendorPojo>() {
  /**
   * The order here is what selectName returns: 0 for id, 1 for purposes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "purposes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Int::class.javaObjectType gives java.lang.Integer, since a generic List holds boxed values.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "purposes")

  /**
   * Filled on the first read that lacks a key and reused afterward; Volatile makes the cached
   * constructor visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<VendorPojo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("VendorPojo").append(')') }

  override fun fromJson(reader: JsonReader): VendorPojo {
    var id: String? = null
    var purposes: List<Int>? = null
    // Bit i stays set while the i-th key of options is unread; a set bit means the default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null counts as present: the bit is still cleared, and the field stays
          // null.
          id = nullableStringAdapter.fromJson(reader)
          // Clears bit 0; if purposes is read too, bit 1 is cleared and the mask ends at
          // 0xfffffffc, the all-present value checked below.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          purposes = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every key was present, so the plain constructor is enough.
    if (mask0 == 0xfffffffc.toInt()) {
      return VendorPojo(
          id = id,
          purposes = purposes
      )
    }
    // A key was absent: the synthetic default-arguments constructor fills it in from the mask.
    val localConstructor: Constructor<VendorPojo> = this.constructorRef ?:
        VendorPojo::class.java.getDeclaredConstructor(String::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing arguments are the mask of parameters that take their default and the marker
    // slot, passed as null. For example, with only id present the mask is 0xfffffffe, so bit 1 is
    // still set and purposes takes its default of null.
    return localConstructor.newInstance(
        id,
        purposes,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: VendorPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("purposes")
    nullableListOfIntAdapter.toJson(writer, value_.purposes)
    writer.endObject()
  }
}
