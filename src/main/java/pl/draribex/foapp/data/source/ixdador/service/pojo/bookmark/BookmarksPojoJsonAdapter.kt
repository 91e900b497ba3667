/*
 * Reads and writes BookmarksPojo as a JSON object with the keys id, type, title and items.
 * fromJson records in a bit mask which keys it has seen. When all four keys were present, it calls
 * the primary constructor directly. Otherwise it calls, through reflection, the Kotlin constructor
 * that takes a defaults mask, so the data class defaults fill in the absent keys. That constructor
 * is looked up once and cached in a volatile field shared by all calls. toJson always writes all
 * four keys, including a null id or title.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookmarksPojoJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarksPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "items")

  /**
   * javaObjectType selects the boxed Integer, so a JSON null can become a null id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val bookmarkTypePojoAdapter: JsonAdapter<BookmarkTypePojo> =
      moshi.adapter(BookmarkTypePojo::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val listOfBookmarkPojoAdapter: JsonAdapter<List<BookmarkPojo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookmarkPojo::class.java),
      emptySet(), "items")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("BookmarksPojo").append(')') }

  @Volatile
  private var constructorRef: Constructor<BookmarksPojo>? = null
  override fun fromJson(reader: JsonReader): BookmarksPojo {
    var id: Int? = null
    var type: BookmarkTypePojo? = null
    var title: String? = null
    var items: List<BookmarkPojo>? = null
    // The mask starts with every bit set. Each key read clears its own bit (id is bit 0, type bit
    // 1, title bit 2, items bit 3). A bit that is still set tells the constructor to use that
    // property's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // type and items reject a JSON null, while id and title accept one.
          type = bookmarkTypePojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          items = listOfBookmarkPojoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when all four keys are present, bits 0–3 are cleared and the mask equals
    // 0xfffffff0, so the direct call runs; the !! cannot fail because type and items were both
    // set. With only "id" present, the mask is 0xfffffffe and the reflective path runs.
    if (mask0 == 0xfffffff0.toInt()) {
      return BookmarksPojo(
          id = id,
          type = type!!,
          title = title,
          items = items!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef

      if (localConstructor == null) {
        // The parameters are the four properties, then the Int mask, then the marker type.
        localConstructor = BookmarksPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            BookmarkTypePojo::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Two threads may both do the lookup; either result works, and @Volatile makes the stored
        // reference visible to other threads.
        constructorRef = localConstructor
      }
      // Bits still set in mask0 make the constructor replace the nulls passed here with defaults,
      // for example NOT_DEFINED for type and emptyList() for items.
      return localConstructor!!.newInstance(id, type, title, items, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookmarksPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("type")
    bookmarkTypePojoAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("items")
    listOfBookmarkPojoAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
