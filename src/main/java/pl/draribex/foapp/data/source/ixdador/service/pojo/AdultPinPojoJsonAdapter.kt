/*
 * Converts AdultPinPojo to and from a JSON object with the keys "pin" and "subscriberPassword",
 * both handled by one nullable string adapter. fromJson records in a bit mask which keys arrived.
 * It then uses the plain constructor when both keys did, and otherwise the reflective
 * default-arguments constructor. toJson writes both keys every time.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdultPinPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdultPinPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pin", "subscriberPassword")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pin")

  @Volatile
  private var constructorRef: Constructor<AdultPinPojo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AdultPinPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): AdultPinPojo {
    var pin: String? = null
    var subscriberPassword: String? = null
    // Bit 0 stands for "pin" and bit 1 for "subscriberPassword", and a set bit makes the
    // constructor use that parameter's default. Reading only "pin" gives -1 and 0xfffffffe =
    // 0xfffffffe, so subscriberPassword keeps its default. An explicit JSON null still clears the
    // bit and passes null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          subscriberPassword = nullableStringAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdultPinPojo(
        pin = pin,
        subscriberPassword = subscriberPassword
      )
    }
    // Reflectively invoke the synthetic defaults constructor. Use a cached reference for repeated
    // uses of this adapter.
    val localConstructor: Constructor<AdultPinPojo> = this.constructorRef ?:
        AdultPinPojo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // This runs only when a key was missing. The mask and a null marker follow the two values,
    // matching the parameter list looked up above.
    return localConstructor.newInstance(
      pin,
      subscriberPassword,
      mask0,
      /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdultPinPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pin")
    nullableStringAdapter.toJson(writer, value_.pin)
    writer.name("subscriberPassword")
    nullableStringAdapter.toJson(writer, value_.subscriberPassword)
    writer.endObject()
  }
}
