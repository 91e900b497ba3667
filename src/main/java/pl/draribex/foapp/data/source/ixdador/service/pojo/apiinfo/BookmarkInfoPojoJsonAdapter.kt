/*
 * Maps BookmarkInfoPojo to and from a JSON object with the keys minTime and percentageWatched,
 * both read and written through one nullable Int adapter. While reading, each recognised key
 * clears its own bit in mask0, and unknown keys are skipped. A complete object goes straight to
 * the constructor. A partial one goes through the reflectively found defaults constructor, which
 * is cached after the first use. Writing always outputs both keys, minTime first.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BookmarkInfoPojoJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkInfoPojo>() {
  public override fun toString(): String =
      buildString(38) {
        append("GeneratedJsonAdapter(").append("BookmarkInfoPojo").append(')')
      }

  /**
   * The when branches in fromJson rely on this order: minTime yields 0 and percentageWatched
   * yields 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minTime", "percentageWatched")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minTime")

  @Volatile
  private var constructorRef: Constructor<BookmarkInfoPojo>? = null

  public override fun fromJson(reader: JsonReader): BookmarkInfoPojo {
    var minTime: Int? = null
    var percentageWatched: Int? = null
    // Begins as -1 with all bits set; clearing bit 0 or 1 marks that field as read, even when its
    // JSON value is null, and a key seen twice keeps the later value.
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
          minTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          percentageWatched = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when both bits are cleared; if percentageWatched is missing, the mask stays
    // 0xfffffffd and the defaults constructor supplies that field.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BookmarkInfoPojo(
          minTime = minTime,
          percentageWatched = percentageWatched
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BookmarkInfoPojo> = this.constructorRef ?:
          BookmarkInfoPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          minTime,
          percentageWatched,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BookmarkInfoPojo?) {
    // Writing a null BookmarkInfoPojo is rejected here; a nullSafe wrapper must handle null before
    // this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minTime")
    nullableIntAdapter.toJson(writer, value_.minTime)
    writer.name("percentageWatched")
    nullableIntAdapter.toJson(writer, value_.percentageWatched)
    writer.endObject()
  }
}
