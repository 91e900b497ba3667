/*
 * Converts between JSON objects and PaymentSchedulesPojo using Moshi. Construction fetches one
 * nullable delegate adapter per value type from the given Moshi instance. fromJson reads known
 * keys into locals and clears one bit of a mask for each key it sees. It then builds the object
 * with the primary constructor if every key appeared, or with the Kotlin default-arguments
 * constructor otherwise. toJson writes all seven keys in a fixed order through the same delegates.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime

class PaymentSchedulesPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentSchedulesPojo>() {
  /**
   * Index order must match the when branches and mask bits in fromJson: id is 0 and clears bit 0,
   * and prices is 6 and clears bit 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "since", "till", "duration",
      "type", "active", "prices")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by since and till; both fields are read and written through this one delegate.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "since")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "duration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "prices")

  /**
   * The default-arguments constructor is looked up by reflection on first need and then cached.
   * Volatile lets other threads see the cached value, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentSchedulesPojo>? = null

  /**
   * Capacity 42 is the exact output length: 21 for the prefix, 20 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentSchedulesPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentSchedulesPojo {
    var id: Long? = null
    var since: ZonedDateTime? = null
    var till: ZonedDateTime? = null
    var duration: Int? = null
    var type: String? = null
    var active: Boolean? = null
    var prices: Map<String, Int>? = null
    // Every bit starts set, meaning the key was not seen. An explicit JSON null still clears its
    // bit, so the null is passed to the constructor instead of being replaced by a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          since = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          till = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          duration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          prices = nullableMapOfStringIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Keys outside the options table are consumed and ignored rather than failing the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has bits 0 to 6 clear, so all seven keys were present and the ordinary
    // constructor receives every value.
    if (mask0 == 0xffffff80.toInt()) {
      return PaymentSchedulesPojo(
        id = id,
        since = since,
        till = till,
        duration = duration,
        type = type,
        active = active,
        prices = prices
      )
    }
    // At least one key was missing, so the mask goes to the constructor and fields whose bit is
    // still set get the class defaults. With only id and prices present, the mask is 0xffffffbe.
    // The trailing null fills the marker parameter.
    val localConstructor: Constructor<PaymentSchedulesPojo> = this.constructorRef ?:
        PaymentSchedulesPojo::class.java.getDeclaredConstructor(Long::class.javaObjectType, ZonedDateTime::class.java, ZonedDateTime::class.java, Int::class.javaObjectType,
        String::class.java, Boolean::class.javaObjectType, Map::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      id,
      since,
      till,
      duration,
      type,
      active,
      prices,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentSchedulesPojo?) {
    // Only a null object is rejected here. Null fields go to the delegates, and whether they are
    // emitted depends on the writer's serializeNulls setting.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("since")
    nullableZonedDateTimeAdapter.toJson(writer, value.since)
    writer.name("till")
    nullableZonedDateTimeAdapter.toJson(writer, value.till)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value.duration)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value.active)
    writer.name("prices")
    nullableMapOfStringIntAdapter.toJson(writer, value.prices)
    writer.endObject()
  }
}
