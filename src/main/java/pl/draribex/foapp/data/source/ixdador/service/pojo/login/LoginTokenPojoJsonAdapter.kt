/*
 * Converts LoginTokenPojo to and from JSON with Moshi, using the same bit-mask approach as the
 * other adapters for its one key. When "token" is present, fromJson builds the object directly.
 * When it is absent, it reflectively calls the cached defaults constructor. toJson writes that
 * single name and then closes the object.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [LoginTokenPojo].
 */
public class LoginTokenPojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginTokenPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<LoginTokenPojo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LoginTokenPojo").append(')') }

  override fun fromJson(reader: JsonReader): LoginTokenPojo {
    var token: String? = null
    // Bit 0 tracks whether "token" was read, and -1 means it has not been seen yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // token
          token = nullableStringAdapter.fromJson(reader)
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
    // If the key was present, the mask is 0xfffffffe. If it was absent, the mask stays -1, and the
    // defaults constructor below supplies the null default for token.
    return if (mask0 == 0xfffffffe.toInt()) {
      LoginTokenPojo(
        token = token
      )
    } else {
      // The reflective lookup runs only when the key was missing, and the constructor is then
      // cached in constructorRef for later calls.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LoginTokenPojo::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          token,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginTokenPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
