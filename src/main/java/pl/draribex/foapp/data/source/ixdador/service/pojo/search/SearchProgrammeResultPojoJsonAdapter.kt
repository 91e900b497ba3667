/*
 * Reads and writes SearchProgrammeResultPojo as a JSON object whose one known key is "items",
 * handing the list to a Moshi adapter for List<IxdaDorItemPojo>. fromJson notes in mask0 whether
 * "items" was seen. It then builds the object through the plain constructor, or, when the key was
 * absent, through a default-arguments constructor found by reflection and cached in
 * constructorRef. toJson writes the same single key back.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

class SearchProgrammeResultPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchProgrammeResultPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfIxdaDorItemPojoAdapter: JsonAdapter<List<IxdaDorItemPojo>> = moshi.adapter(Types.newParameterizedType(List::class.java, IxdaDorItemPojo::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<SearchProgrammeResultPojo>? = null

  /**
   * Capacity 47 is the exact length: 21 + 25 + 1 characters.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SearchProgrammeResultPojo").append(')') }

  override fun fromJson(reader: JsonReader): SearchProgrammeResultPojo {
    var items: List<IxdaDorItemPojo>? = null
    // Bit i stays set while the i-th key of options is unread; a set bit means the default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "items" throws here instead of falling back to the
          // empty-list default. A repeated "items" key overwrites the earlier list.
          items = listOfIxdaDorItemPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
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
    // Every key was present, so the plain constructor is enough.
    if (mask0 == 0xfffffffe.toInt()) {
      return SearchProgrammeResultPojo(
          items = items as List<IxdaDorItemPojo>
      )
    }
    // A key was absent: the synthetic default-arguments constructor fills it in from the mask.
    val localConstructor: Constructor<SearchProgrammeResultPojo> = this.constructorRef ?:
        SearchProgrammeResultPojo::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // items is still null here, but mask0 = -1 leaves bit 0 set, so the constructor ignores it and
    // uses emptyList(). Concurrent first calls may each look the constructor up; the last one
    // written stays cached.
    return localConstructor.newInstance(
        items,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchProgrammeResultPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    // The key is always written, so an empty list goes out as "items": [].
    listOfIxdaDorItemPojoAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
