/*
 * Parses and writes DashSourcePojo as a JSON object whose only recognised key is "src". fromJson
 * tracks in mask0 whether "src" appeared. If it did, fromJson calls the normal constructor. If
 * not, it uses the defaulting constructor, looked up by reflection and kept in the volatile
 * constructorRef.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DashSourcePojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DashSourcePojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("src")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "src")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DashSourcePojo").append(')') }

  public override fun fromJson(reader: JsonReader): DashSourcePojo {
    var src: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          src = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks src as supplied. A repeated "src" key just overwrites the earlier
          // value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return DashSourcePojo(
          src = src
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DashSourcePojo> = this.constructorRef ?:
          DashSourcePojo::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          src,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DashSourcePojo?) {
    // A null value throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src")
    // The name is written even when src is null, and the nullable adapter handles the null value.
    nullableStringAdapter.toJson(writer, value_.src)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<DashSourcePojo>? = null
}
