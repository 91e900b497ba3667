/*
 * Converts PageMetadataPojo to and from a JSON object with the integer keys totalCount,
 * firstResult and maxResults, all read and written by one nullable Int adapter. fromJson tracks
 * the keys it sees in a bit mask. It uses the plain constructor when all three appear, and
 * otherwise a reflected defaults constructor cached in constructorRef. toJson needs a non-null
 * value.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageMetadataPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageMetadataPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalCount", "firstResult",
      "maxResults")

  /**
   * Requesting the boxed Integer type gives an adapter that can take and return null rather than
   * only primitive ints.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  @Volatile
  private var constructorRef: Constructor<PageMetadataPojo>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PageMetadataPojo").append(')') }

  override fun fromJson(reader: JsonReader): PageMetadataPojo {
    var totalCount: Int? = null
    var firstResult: Int? = null
    var maxResults: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          firstResult = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          maxResults = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its whole value, nested content included, so
          // it cannot change the result.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON carrying only totalCount clears bit 0 alone, leaving 0xfffffffe. This test
    // then fails, and the reflected path supplies defaults for firstResult and maxResults.
    return if (mask0 == 0xfffffff8.toInt()) {
      PageMetadataPojo(
        totalCount = totalCount,
        firstResult = firstResult,
        maxResults = maxResults
      )
    } else {
      val localConstructor: Constructor<PageMetadataPojo> = this.constructorRef ?:
          PageMetadataPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        totalCount,
        firstResult,
        maxResults,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PageMetadataPojo?) {
    // Null fields inside a non-null value are passed on to the Int adapter; whether they appear in
    // the output depends on the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCount")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.name("firstResult")
    nullableIntAdapter.toJson(writer, value_.firstResult)
    writer.name("maxResults")
    nullableIntAdapter.toJson(writer, value_.maxResults)
    writer.endObject()
  }
}
