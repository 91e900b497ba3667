/*
 * Reads and writes ClipRelatedEpisodePojo as a JSON object with the keys number,
 * relatedProductItemType and relatedProductMainCategory, passing each value to a nullable adapter
 * taken from the Moshi instance. fromJson records in a bitmask which keys appeared. When any key
 * is missing, it builds the object through the Kotlin defaults constructor, which is looked up
 * once by reflection and then cached. toJson always writes all three names in the same order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClipRelatedEpisodePojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClipRelatedEpisodePojo>() {
  /**
   * The positions here are the indices that selectName returns, so 0, 1 and 2 must stay in step
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number",
      "relatedProductItemType", "relatedProductMainCategory")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "number")

  private val nullableIxdaDorItemTypePojoAdapter:
      JsonAdapter<IxdaDorItemTypePojo?> =
      moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "relatedProductItemType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "relatedProductMainCategory")

  @Volatile
  private var constructorRef: Constructor<ClipRelatedEpisodePojo>? = null

  /**
   * The capacity of 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ClipRelatedEpisodePojo").append(')')
  }

  override fun fromJson(reader: JsonReader): ClipRelatedEpisodePojo {
    var number: Int? = null
    var relatedProductItemType: IxdaDorItemTypePojo? = null
    var relatedProductMainCategory: String? = null
    // Starts with every bit set. Bits 0, 1 and 2 are cleared when number, relatedProductItemType
    // and relatedProductMainCategory are read, so a bit still set marks a property left to its
    // default. A repeated key just overwrites the value, and an explicit JSON null still clears
    // its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          number = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          relatedProductItemType = nullableIxdaDorItemTypePojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          relatedProductMainCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the three low bits cleared, meaning every key was present. For
    // example, a body with only number leaves 0xfffffffe, so the other two parameters take their
    // defaults through the reflective path.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ClipRelatedEpisodePojo(
          number = number,
          relatedProductItemType = relatedProductItemType,
          relatedProductMainCategory = relatedProductMainCategory
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ClipRelatedEpisodePojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          IxdaDorItemTypePojo::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          number,
          relatedProductItemType,
          relatedProductMainCategory,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties still get their names written, and the writer's serializeNulls setting decides
   * whether they appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: ClipRelatedEpisodePojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    nullableIntAdapter.toJson(writer, value_.number)
    writer.name("relatedProductItemType")
    nullableIxdaDorItemTypePojoAdapter.toJson(writer, value_.relatedProductItemType)
    writer.name("relatedProductMainCategory")
    nullableStringAdapter.toJson(writer, value_.relatedProductMainCategory)
    writer.endObject()
  }
}
