/*
 * Reads and writes BadgePojo as a JSON object with the keys newDaysLimit and lastChanceDaysLimit,
 * using one shared nullable Long adapter for both. fromJson clears one mask bit per recognised key
 * and skips unknown keys. If both bits are cleared, it calls the constructor directly. If either
 * is missing, it passes the mask to the synthetic defaults constructor so the class's own defaults
 * apply. toJson always emits both names.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BadgePojoJsonAdapter(moshi: Moshi) : JsonAdapter<BadgePojo>() {
  public override fun toString(): String =
      buildString(31) {
        append("GeneratedJsonAdapter(").append("BadgePojo").append(')')
      }

  /**
   * Position in this list is the index selectName yields, so newDaysLimit maps to branch 0 and bit
   * 0, and lastChanceDaysLimit to branch 1 and bit 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("newDaysLimit",
      "lastChanceDaysLimit")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "newDaysLimit")

  @Volatile
  private var constructorRef: Constructor<BadgePojo>? = null

  public override fun fromJson(reader: JsonReader): BadgePojo {
    var newDaysLimit: Long? = null
    var lastChanceDaysLimit: Long? = null
    // Starts with every bit set; a bit still set at the end tells the synthetic constructor to use
    // that parameter's default, while an explicit JSON null clears it and keeps the null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          newDaysLimit = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastChanceDaysLimit = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared; an object with only lastChanceDaysLimit
    // leaves 0xfffffffe and takes the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BadgePojo(
          newDaysLimit = newDaysLimit,
          lastChanceDaysLimit = lastChanceDaysLimit
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BadgePojo> = this.constructorRef ?:
          BadgePojo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the two values, then the mask, then null for the marker parameter that
      // distinguishes the synthetic constructor's signature.
      return localConstructor.newInstance(
          newDaysLimit,
          lastChanceDaysLimit,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BadgePojo?) {
    // A null object cannot be written here; only an adapter wrapped by nullSafe handles that case
    // before reaching this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newDaysLimit")
    nullableLongAdapter.toJson(writer, value_.newDaysLimit)
    writer.name("lastChanceDaysLimit")
    nullableLongAdapter.toJson(writer, value_.lastChanceDaysLimit)
    writer.endObject()
  }
}
