/*
 * Converts IpressoConfigPojo to and from a JSON object with the keys idCustomer, appId and iv,
 * where iv maps to the property dolor. fromJson clears one mask bit per key it sees, then uses the
 * primary constructor if all three keys appeared, or otherwise a defaults constructor that is
 * looked up by reflection once and cached. All defaults are null, so absent keys always yield
 * null. toJson writes the same three JSON names back out.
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
public class IpressoConfigPojoJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoConfigPojo>() {
  /**
   * Uses the JSON names, so index 2 means iv and is stored into dolor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idCustomer", "appId", "iv")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "idCustomer")

  @Volatile
  private var constructorRef: Constructor<IpressoConfigPojo>? = null

  /**
   * 39 is the exact length: 21 prefix characters, 17 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("IpressoConfigPojo").append(')') }

  public override fun fromJson(reader: JsonReader): IpressoConfigPojo {
    var idCustomer: String? = null
    var appId: String? = null
    var dolor: String? = null
    // Starts at -1; reading a key clears bit 1, 2 or 4, and a JSON null still counts as present.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            idCustomer = nullableStringAdapter.fromJson(reader)
            mask = mask and 1.inv()
        }
        1 -> {
            appId = nullableStringAdapter.fromJson(reader)
            mask = mask and 2.inv()
        }
        2 -> {
            dolor = nullableStringAdapter.fromJson(reader)
            mask = mask and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys were seen. Example: with idCustomer and iv but no appId, mask is 0xfffffffa
    // and the else branch runs.
    if (mask == 0xfffffff8.toInt()) {
      return IpressoConfigPojo(
        idCustomer,
        appId,
        dolor
      )
    } else {
      // Parameter types must match the defaults constructor exactly: three Strings, the int mask
      // and the marker, which receives null.
      val localConstructor: Constructor<IpressoConfigPojo> = this.constructorRef ?:
          IpressoConfigPojo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        idCustomer,
        appId,
        dolor,
        mask,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: IpressoConfigPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idCustomer")
    nullableStringAdapter.toJson(writer, value_.idCustomer)
    writer.name("appId")
    nullableStringAdapter.toJson(writer, value_.appId)
    // Written as iv rather than dolor, so the output reads back through the options table above.
    writer.name("iv")
    nullableStringAdapter.toJson(writer, value_.dolor)
    writer.endObject()
  }
}
