/*
 * Maps ProductScriptWriterPojo to and from a JSON object whose one field is "name", and skips any
 * other key on read. toJson always writes the "name" name followed by its value, including null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductScriptWriterPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductScriptWriterPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<ProductScriptWriterPojo>? = null

  /**
   * The capacity is the exact length: 21 + 23 + 1 = 45 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProductScriptWriterPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductScriptWriterPojo {
    var name: String? = null
    // mask0 starts at -1, with all bits set. Bit 0 is cleared once "name" is read, even when its
    // value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means "name" was present, so its value goes straight to the plain constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return ProductScriptWriterPojo(
        name = name
      )
    }
    // When "name" is absent the mask stays -1, and the default-arguments constructor fills in
    // name's default. That constructor is found by reflection on first need and then reused.
    val localConstructor: Constructor<ProductScriptWriterPojo> = this.constructorRef ?:
        ProductScriptWriterPojo::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      name,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductScriptWriterPojo?) {
    // A null pojo cannot be written; a caller that needs null has to use the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
