/*
 * Converts GemiusInfoPojo to and from a JSON object with three string keys, using one shared
 * nullable String adapter. fromJson marks each key it sees by clearing a bit in a mask. It then
 * calls the primary constructor when all three keys appeared, or a reflectively cached defaults
 * constructor otherwise. Because every property defaults to null, a missing key and an explicit
 * JSON null both end as null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(names = ["DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier",
    "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_EXPRESSION"])
public class GemiusInfoPojoJsonAdapter(moshi: Moshi) : JsonAdapter<GemiusInfoPojo>() {
  /**
   * Indices 0, 1 and 2 from selectName follow this order and pick the when branch; -1 means the
   * key is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emitterHost", "hitCollectorHost",
      "scriptIdentifier")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "emitterHost")

  @Volatile
  private var constructorRef: Constructor<GemiusInfoPojo>? = null

  /**
   * Capacity 36 equals 21 prefix characters, 14 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GemiusInfoPojo").append(')') }

  public override fun fromJson(reader: JsonReader): GemiusInfoPojo {
    var emitterHost: String? = null
    var hitCollectorHost: String? = null
    var scriptIdentifier: String? = null
    // Bits 1, 2 and 4 are cleared as emitterHost, hitCollectorHost and scriptIdentifier are read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            emitterHost = nullableStringAdapter.fromJson(reader)
            mask = mask and 1.inv()
        }
        1 -> {
            hitCollectorHost = nullableStringAdapter.fromJson(reader)
            mask = mask and 2.inv()
        }
        2 -> {
            scriptIdentifier = nullableStringAdapter.fromJson(reader)
            mask = mask and 4.inv()
        }
        -1 -> {
          // Both the unknown name and its full value must be consumed, or the next hasNext call
          // would land inside that value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits were cleared. Example: with only emitterHost present,
    // mask is 0xfffffffe, so the defaults path fills the other two with null.
    if (mask == 0xfffffff8.toInt()) {
      return GemiusInfoPojo(
        emitterHost,
        hitCollectorHost,
        scriptIdentifier
      )
    } else {
      // The first caller stores the constructor; concurrent first calls may each look it up before
      // one write wins.
      val localConstructor: Constructor<GemiusInfoPojo> = this.constructorRef ?:
          GemiusInfoPojo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        emitterHost,
        hitCollectorHost,
        scriptIdentifier,
        mask,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GemiusInfoPojo?) {
    // Non-null only; use nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in fixed order, and a null property goes through the string adapter as a
    // JSON null.
    writer.name("emitterHost")
    nullableStringAdapter.toJson(writer, value_.emitterHost)
    writer.name("hitCollectorHost")
    nullableStringAdapter.toJson(writer, value_.hitCollectorHost)
    writer.name("scriptIdentifier")
    nullableStringAdapter.toJson(writer, value_.scriptIdentifier)
    writer.endObject()
  }
}
