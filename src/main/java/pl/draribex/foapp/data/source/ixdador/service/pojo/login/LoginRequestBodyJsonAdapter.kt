/*
 * Converts LoginRequestBody to and from JSON with Moshi, handing each value to a String or Boolean
 * adapter taken from the supplied Moshi instance. fromJson records which of the four known keys
 * appeared in a bit mask. When all four keys are present it calls the primary constructor
 * directly. Otherwise it calls the Kotlin defaults constructor through reflection, so absent keys
 * take their declared defaults. That constructor is looked up once and cached, while toJson writes
 * the four names in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [LoginRequestBody].
 */
public class LoginRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginRequestBody>() {
  /**
   * The order of these names fixes the indices that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("login", "password",
      "externalToken", "rememberMe")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "login")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "rememberMe")

  @Volatile
  private var constructorRef: Constructor<LoginRequestBody>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LoginRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): LoginRequestBody {
    var login: String? = null
    var password: String? = null
    var externalToken: String? = null
    // This is only a placeholder: if the key is absent, bit 3 stays set and the defaults
    // constructor substitutes true.
    var rememberMe: Boolean = false
    // Starts with every bit set, and each key clears its own bit: login clears bit 0, password bit
    // 1, externalToken bit 2 and rememberMe bit 3. For example, with only login and password
    // present the mask ends as 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one, and its bit simply stays
      // cleared.
      when (reader.selectName(options)) {
        0 -> {
          // login
          login = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // password
          password = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // externalToken
          externalToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // rememberMe
          rememberMe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rememberMe",
              "rememberMe", reader)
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
    // The mask equals this value only when all four bits were cleared, meaning every key was
    // present and no default is needed.
    return if (mask0 == 0xfffffff0.toInt()) {
      LoginRequestBody(
        login = login,
        password = password,
        externalToken = externalToken,
        rememberMe = rememberMe
      )
    } else {
      // The trailing Int and marker parameters belong to the synthetic defaults constructor. It is
      // resolved on first need and then reused from constructorRef.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LoginRequestBody::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as the defaults bitmask, and each set bit makes the constructor ignore
      // the passed value in favour of the default.
      localConstructor.newInstance(
          login,
          password,
          externalToken,
          rememberMe,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login")
    nullableStringAdapter.toJson(writer, value_.login)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("externalToken")
    nullableStringAdapter.toJson(writer, value_.externalToken)
    writer.name("rememberMe")
    booleanAdapter.toJson(writer, value_.rememberMe)
    writer.endObject()
  }
}
