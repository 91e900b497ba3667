/*
 * Converts PagePojo to and from a JSON object that holds a meta object and an items array. Each
 * goes to its own adapter, so PageMetadataPojo and every IxdaDorItemPojo are parsed by their own
 * adapters. fromJson uses a two-bit mask to record which keys appeared, and falls back to a cached
 * reflected constructor when either is missing. toJson writes meta before items.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import java.lang.reflect.Constructor

class PagePojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PagePojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "items")

  private val nullablePageMetadataPojoAdapter: JsonAdapter<PageMetadataPojo?> =
      moshi.adapter(PageMetadataPojo::class.java, emptySet(), "meta")

  /**
   * A parameterized List type is required so each element is read by the IxdaDorItemPojo
   * adapter.
   */
  private val nullableListOfIxdaDorItemPojoAdapter: JsonAdapter<List<IxdaDorItemPojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IxdaDorItemPojo::class.java),
      emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<PagePojo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PagePojo").append(')') }

  override fun fromJson(reader: JsonReader): PagePojo {
    var meta: PageMetadataPojo? = null
    var items: List<IxdaDorItemPojo>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          meta = nullablePageMetadataPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          items = nullableListOfIxdaDorItemPojoAdapter.fromJson(reader)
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
    // When both keys are seen, bits 0 and 1 of -1 are cleared, giving 0xfffffffc. With only items
    // present the mask is 0xfffffffd and the else branch runs.
    return if (mask0 == 0xfffffffc.toInt()) {
      PagePojo(
        meta = meta,
        items = items
      )
    } else {
      // The raw List class is used here because generic element types are erased at runtime, so
      // the constructor's parameter is a plain List.
      val localConstructor: Constructor<PagePojo> = this.constructorRef ?:
          PagePojo::class.java.getDeclaredConstructor(PageMetadataPojo::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // A mask bit 0 or 1 that is still set tells the constructor to use the null default for meta
      // or items.
      localConstructor.newInstance(
        meta,
        items,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PagePojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    nullablePageMetadataPojoAdapter.toJson(writer, value_.meta)
    writer.name("items")
    nullableListOfIxdaDorItemPojoAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
