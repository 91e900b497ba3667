/*
 * Converts between JSON objects and WidevinePojo with Moshi. fromJson reads "src" through a
 * nullable string adapter and notes in a bit mask whether the key appeared, then builds the object
 * directly or through the Kotlin default-argument constructor; toJson always writes the one "src"
 * name.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidevinePojoJsonAdapter(moshi: Moshi) : JsonAdapter<WidevinePojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("src")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "src")

  @Volatile
  private var constructorRef: Constructor<WidevinePojo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WidevinePojo").append(')') }

  override fun fromJson(reader: JsonReader): WidevinePojo {
    var src: String? = null
    // Every bit starts set; bit 0 is cleared once "src" is read, even as an explicit null, so -1
    // after the loop means the key was absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
            // src
            src = nullableStringAdapter.fromJson(reader)
            mask = mask and 0xfffffffe.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Key present gives 0xfffffffe and a plain constructor call; absent leaves -1, so the masked
    // constructor supplies the default for src.
    return if (mask == 0xfffffffe.toInt()) {
      WidevinePojo(
          src = src
      )
    } else {
      val localConstructor = constructorRef ?: WidevinePojo::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
          it }
      localConstructor.newInstance(
          src,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WidevinePojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src")
    nullableStringAdapter.toJson(writer, value_.src)
    writer.endObject()
  }
}
