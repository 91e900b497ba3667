/*
 * Reads and writes ProductSeasonPojo as a JSON object with "id", "serial" and "number". The JSON
 * key "number" maps to the Kotlin property seasonNumber in both directions. The nested serial
 * object is handled by the ProductSeasonSerialPojo adapter obtained from Moshi, so its rules apply
 * inside. Each key that is read clears a bit in mask0. When all three keys are present the
 * constructor is called directly; otherwise a cached reflective default-argument constructor
 * supplies the missing values.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProductSeasonPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSeasonPojo>() {
  public override fun toString(): String = "GeneratedJsonAdapter(" + "ProductSeasonPojo" + ")"

  /**
   * Indices 0, 1 and 2 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "serial", "number")

  /**
   * One Int? adapter serves both id and number.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

  private val nullableProductSeasonSerialPojoAdapter: JsonAdapter<ProductSeasonSerialPojo?> =
      moshi.adapter<ProductSeasonSerialPojo?>(ProductSeasonSerialPojo::class.java, emptySet(),
      "serial")

  @Volatile
  private var constructorRef: Constructor<ProductSeasonPojo>? = null

  public override fun fromJson(reader: JsonReader): ProductSeasonPojo {
    var id: Int? = null
    var serial: ProductSeasonSerialPojo? = null
    var number: Int? = null
    // Bit 0 is id, bit 1 is serial and bit 2 is number, following constructor parameter order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // id
          id = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        1 -> {
          // serial
          serial = this.nullableProductSeasonSerialPojoAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          // number
          number = this.nullableIntAdapter.fromJson(reader)
          // -5 is the complement of 4 and clears bit 2; with every key read, mask0 becomes -1 and
          // -2 and -3 and -5, which is -8.
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value and clears the same bit again, so duplicates do
    // not change this test.
    if (mask0 == -8) {
      return ProductSeasonPojo(
        id = id,
        serial = serial,
        seasonNumber = number
      )
    } else {
      // The parameter types are Int, ProductSeasonSerialPojo and Int, then the int mask and the
      // marker, matching id, serial and seasonNumber in order.
      val localConstructor: Constructor<ProductSeasonPojo> = this.constructorRef ?:
          ProductSeasonPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          ProductSeasonSerialPojo::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          serial,
          number,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ProductSeasonPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableIntAdapter.toJson(writer, value_.id)
    writer.name("serial")
    this.nullableProductSeasonSerialPojoAdapter.toJson(writer, value_.serial)
    // Writes seasonNumber under the key "number", mirroring the name mapping used when reading.
    writer.name("number")
    this.nullableIntAdapter.toJson(writer, value_.seasonNumber)
    writer.endObject()
  }
}
