/*
 * Reads and writes ProductProviderPojo as a JSON object with one string field, "key". fromJson
 * records in mask0 whether "key" appeared and then builds the pojo through the plain constructor
 * or through the default-arguments constructor. toJson always writes the "key" name followed by
 * its value.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductProviderPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductProviderPojo>() {
  /**
   * Index 0 of these options is "key"; selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  @Volatile
  private var constructorRef: Constructor<ProductProviderPojo>? = null

  /**
   * The capacity is the exact length: 21 + 19 + 1 = 41 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProductProviderPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductProviderPojo {
    var key: String? = null
    // Bit 0 is cleared once "key" is read, even if its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    // Unknown names and their values are skipped. A repeated "key" overwrites the earlier value
    // and leaves mask0 unchanged.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // "key" was present, so its value, possibly null, goes to the plain constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return ProductProviderPojo(
        key = key
      )
    }
    // "key" was absent, so mask0 stays -1 and the default-arguments constructor applies the
    // default for name.
    val localConstructor: Constructor<ProductProviderPojo> = this.constructorRef ?:
        ProductProviderPojo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments are the value, the mask of parameters left to their default, and null for the
    // marker slot.
    return localConstructor.newInstance(
      key,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductProviderPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)
    writer.endObject()
  }
}
