/*
 * Converts ClipRelatedSeasonPojo to and from a JSON object with number and relatedProductItemType,
 * where the latter is read as a plain string. Unknown keys are skipped. A two-bit mask of seen
 * keys decides between calling the constructor directly and using the cached reflective defaults
 * constructor.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClipRelatedSeasonPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClipRelatedSeasonPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("number",
      "relatedProductItemType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "number")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "relatedProductItemType")

  @Volatile
  private var constructorRef: Constructor<ClipRelatedSeasonPojo>? = null

  /**
   * The capacity of 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ClipRelatedSeasonPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): ClipRelatedSeasonPojo {
    var number: Int? = null
    var relatedProductItemType: String? = null
    // Bit 0 is cleared for number and bit 1 for relatedProductItemType. Any bit still set tells
    // the defaults constructor to use that parameter's default, which is null for both.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          number = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          relatedProductItemType = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffc means both keys were seen. With an empty object the mask stays -1 and both
    // properties fall back to their null defaults, giving the same result as reading them as JSON
    // null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ClipRelatedSeasonPojo(
          number = number,
          relatedProductItemType = relatedProductItemType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ClipRelatedSeasonPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          number,
          relatedProductItemType,
          mask0,
          null
      )
    }
  }

  /**
   * Both names are written even for null values, and the writer's serializeNulls setting decides
   * whether those entries appear.
   */
  override fun toJson(writer: JsonWriter, value_: ClipRelatedSeasonPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    nullableIntAdapter.toJson(writer, value_.number)
    writer.name("relatedProductItemType")
    nullableStringAdapter.toJson(writer, value_.relatedProductItemType)
    writer.endObject()
  }
}
