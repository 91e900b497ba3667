/*
 * Converts CustomDataPojo to and from a JSON object with a single optional productType key.
 * fromJson skips unknown keys. It uses the primary constructor when productType appeared, or a
 * cached default-arguments constructor when it did not. toJson always hands productType to the
 * writer.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo

class PlayerConfigPojo_TrackingConfigPojo_CustomDataPojoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomDataPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productType")

  /**
   * Cached after the first object that lacks productType; volatile publishes it to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<CustomDataPojo>? = null

  override fun toString(): String = StringBuilder(72)
      .append("GeneratedJsonAdapter(")
      .append("PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo").append(')').toString()

  override fun fromJson(reader: JsonReader): CustomDataPojo {
    var productType: String? = null
    // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is tracked, so 0xfffffffe means productType was present, even as JSON null. An
    // object like {} keeps -1 and falls through.
    if (mask0 == 0xfffffffe.toInt()) {
      return CustomDataPojo(
          productType = productType
      )
    }
    val localConstructor: Constructor<CustomDataPojo> = this.constructorRef
        ?: CustomDataPojo::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // With mask -1 the constructor puts productType's declared default in place of the null passed
    // here.
    return localConstructor.newInstance(productType, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CustomDataPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null productType goes through the nullable adapter, so the writer's serializeNulls setting
    // decides whether the key is emitted.
    writer.name("productType")
    nullableStringAdapter.toJson(writer, value_.productType)
    writer.endObject()
  }
}
