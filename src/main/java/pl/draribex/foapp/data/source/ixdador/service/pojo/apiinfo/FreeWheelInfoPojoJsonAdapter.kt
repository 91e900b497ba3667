/*
 * Converts FreeWheelInfoPojo to and from a JSON object with four string keys, all read and written
 * through one shared nullable String adapter. fromJson matches each key against a prebuilt options
 * table and records in a bit mask which keys appeared. If every key appeared it calls the
 * four-argument constructor; otherwise it calls a defaults constructor found by reflection,
 * passing it the mask. That constructor is looked up once and kept in a volatile field for later
 * calls.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(names = ["DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier",
    "UNUSED_PARAMETER", "CAST_NEVER_SUCCEEDS", "UNUSED_EXPRESSION"])
public class FreeWheelInfoPojoJsonAdapter(moshi: Moshi) : JsonAdapter<FreeWheelInfoPojo>() {
  /**
   * Key order fixes the indices selectName returns: 0 for freewheelServerUrl through 3 for
   * profile, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("freewheelServerUrl",
      "networkId", "siteSectionId", "profile")

  /**
   * One adapter serves all four fields; the name passed here is used only by Moshi when reporting
   * errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "freewheelServerUrl")

  @Volatile
  private var constructorRef: Constructor<FreeWheelInfoPojo>? = null

  /**
   * Capacity 39 is the exact length: 21 characters of prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FreeWheelInfoPojo").append(')') }

  public override fun fromJson(reader: JsonReader): FreeWheelInfoPojo {
    var freewheelServerUrl: String? = null
    var networkId: String? = null
    var siteSectionId: String? = null
    var profile: String? = null
    // Starts with all bits set, and each key read clears its bit (1, 2, 4, 8), so a set bit means
    // that parameter was absent. A key present with a JSON null still clears its bit and stores
    // null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            freewheelServerUrl = nullableStringAdapter.fromJson(reader)
            mask = mask and 1.inv()
        }
        1 -> {
            networkId = nullableStringAdapter.fromJson(reader)
            mask = mask and 2.inv()
        }
        2 -> {
            siteSectionId = nullableStringAdapter.fromJson(reader)
            mask = mask and 4.inv()
        }
        3 -> {
            profile = nullableStringAdapter.fromJson(reader)
            mask = mask and 8.inv()
        }
        -1 -> {
          // An unknown key is dropped together with its whole value, nested or not; a repeated
          // known key overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when the low four bits are all cleared. Example: with only networkId and profile
    // present, mask is 0xfffffff5, bits 1 and 4 are still set, and the else branch runs.
    if (mask == 0xfffffff0.toInt()) {
      return FreeWheelInfoPojo(
        freewheelServerUrl,
        networkId,
        siteSectionId,
        profile
      )
    } else {
      // The set bits tell this constructor which parameters take their declared defaults; the
      // trailing null fills the marker parameter.
      val localConstructor: Constructor<FreeWheelInfoPojo> = this.constructorRef ?:
          FreeWheelInfoPojo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        freewheelServerUrl,
        networkId,
        siteSectionId,
        profile,
        mask,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FreeWheelInfoPojo?) {
    // A null value is rejected here, so a caller that may pass null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("freewheelServerUrl")
    nullableStringAdapter.toJson(writer, value_.freewheelServerUrl)
    writer.name("networkId")
    nullableStringAdapter.toJson(writer, value_.networkId)
    writer.name("siteSectionId")
    nullableStringAdapter.toJson(writer, value_.siteSectionId)
    writer.name("profile")
    nullableStringAdapter.toJson(writer, value_.profile)
    writer.endObject()
  }
}
