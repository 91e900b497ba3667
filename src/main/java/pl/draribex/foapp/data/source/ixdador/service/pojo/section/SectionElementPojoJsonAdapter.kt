/*
 * Moshi adapter for SectionElementPojo that reads only the "item" key, skips all others, and
 * passes that value to a nullable IxdaDorItemPojo adapter. Writing always emits "item", even when
 * it is null. When reading, a bit mask records whether "item" appeared, and that choice picks
 * between the plain constructor and Kotlin's default-argument constructor.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.section

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

class SectionElementPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SectionElementPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item")

  private val nullableIxdaDorItemPojoAdapter: JsonAdapter<IxdaDorItemPojo?> =
      moshi.adapter(IxdaDorItemPojo::class.java, emptySet(), "item")

  @Volatile
  private var constructorRef: Constructor<SectionElementPojo>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SectionElementPojo").append(')') }

  override fun fromJson(reader: JsonReader): SectionElementPojo? {
    var item: IxdaDorItemPojo? = null
    // Bit 0 set means "item" has not been seen yet and still needs its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          item = nullableIxdaDorItemPojoAdapter.fromJson(reader)
          // Cleared even for a JSON null, so an explicit null overrides the default: -1 becomes
          // 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return SectionElementPojo(
          item = item
      )
    } else {
      // Looked up by reflection once and cached in the volatile field; a race between callers only
      // repeats the lookup.
      val localConstructor: Constructor<SectionElementPojo> = this.constructorRef ?:
          SectionElementPojo::class.java.getDeclaredConstructor(IxdaDorItemPojo::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // mask0 still has bit 0 set here, so the constructor applies item's default; the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          item,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SectionElementPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    nullableIxdaDorItemPojoAdapter.toJson(writer, value_.item)
    writer.endObject()
  }
}
