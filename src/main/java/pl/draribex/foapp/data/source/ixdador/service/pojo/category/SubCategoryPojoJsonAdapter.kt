/*
 * Converts SubCategoryPojo to and from a JSON object with an integer "id" and five string keys.
 * Unlike the nullable string keys, "id" goes through a non-null Int adapter, so an explicit null
 * for it stops parsing with an error. An absent id falls back to the class default of 0. A bit
 * mask of keys read chooses between the plain constructor and the reflective default-arguments
 * constructor.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubCategoryPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategoryPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "label", "type", "key", "slug")

  /**
   * Non-null Int adapter: fromJson below turns a JSON null for "id" into an exception rather than
   * a null id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<SubCategoryPojo>? = null

  /**
   * The capacity 37 is exactly "GeneratedJsonAdapter(" (21), the class name (15) and ")" (1).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SubCategoryPojo").append(')') }

  override fun fromJson(reader: JsonReader): SubCategoryPojo {
    // id starts at 0, so the reflective call below always gets a non-null value to unbox into its
    // primitive int parameter. When the key is absent, bit 0 stays set and the constructor's own
    // default is used instead.
    var id: Int? = 0
    var name: String? = null
    var label: String? = null
    var type: String? = null
    var key: String? = null
    var slug: String? = null
    // Bit i stays set while the i-th key of options is unread; a set bit means the default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "id" raises the JsonDataException built by Util.unexpectedNull, naming
          // the property and the JSON path.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          slug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // After all six keys, -1 with bits 0 to 5 cleared equals 0xffffffc0. Missing only "slug"
    // leaves 0xffffffe0 and takes the reflective path.
    reader.endObject()
    // Every key was present, so the plain constructor is enough.
    if (mask0 == 0xffffffc0.toInt()) {
      // The cast holds here because bit 0 being clear means the id branch ran and stored a
      // non-null value.
      return SubCategoryPojo(
          id = id as Int,
          name = name,
          label = label,
          type = type,
          key = key,
          slug = slug
      )
    }
    // A key was absent: the synthetic default-arguments constructor fills it in from the mask.
    val localConstructor: Constructor<SubCategoryPojo> = this.constructorRef ?:
        SubCategoryPojo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // id is passed as a primitive int to match the lookup above. When "id" was absent, bit 0 set
    // makes the constructor use 0 in its place.
    return localConstructor.newInstance(
        id,
        name,
        label,
        type,
        key,
        slug,
        mask0,
        null
    )
  }

  /**
   * id is written through the non-null adapter; the five strings may come out as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SubCategoryPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value_.slug)
    writer.endObject()
  }
}
