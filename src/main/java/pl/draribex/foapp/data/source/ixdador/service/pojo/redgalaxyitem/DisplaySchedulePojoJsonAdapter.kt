/*
 * Converts DisplaySchedulePojo to and from a JSON object. fromJson reads known keys into locals
 * and records in a bit mask which keys appeared. It then calls the plain constructor when every
 * key was seen, or else the default-argument constructor, which it finds by reflection and caches.
 * toJson always writes all five keys through the same delegate adapters.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime

public class DisplaySchedulePojoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DisplaySchedulePojo>() {
  /**
   * The order of these names sets the index selectName returns: 0 for since through 4 for active,
   * and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("since", "till", "tenant",
      "type", "active")

  /**
   * since and till share this one delegate.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "since")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tenant")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  /**
   * Volatile so a constructor cached on one thread is seen by others. A race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DisplaySchedulePojo>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DisplaySchedulePojo").append(')') }

  public override fun fromJson(reader: JsonReader): DisplaySchedulePojo? {
    var since: ZonedDateTime? = null
    var till: ZonedDateTime? = null
    var tenant: String? = null
    var type: String? = null
    var active: Boolean? = null
    // All bits start set. Reading a key clears its bit, bit 0 for since up to bit 4 for active,
    // even when its value is JSON null. For example, an object with only tenant and active clears
    // bits 2 and 4, giving 0xffffffeb.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          since = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          till = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tenant = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means the five low bits are all cleared, so every key was present and no default
    // is needed.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DisplaySchedulePojo(
          since = since,
          till = till,
          tenant = tenant,
          type = type,
          active = active
      )
    }
    // The reflective constructor takes the mask and uses the default for each parameter whose bit
    // is still set.
    val localConstructor: Constructor<DisplaySchedulePojo> = this.constructorRef ?:
        DisplaySchedulePojo::class.java.getDeclaredConstructor(ZonedDateTime::class.java,
        ZonedDateTime::class.java, String::class.java, String::class.java,
        Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        since,
        till,
        tenant,
        type,
        active,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DisplaySchedulePojo?): Unit {
    if (value_ == null) {
      // A null value is rejected here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("since")
    nullableZonedDateTimeAdapter.toJson(writer, value_.since)
    writer.name("till")
    nullableZonedDateTimeAdapter.toJson(writer, value_.till)
    writer.name("tenant")
    nullableStringAdapter.toJson(writer, value_.tenant)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.endObject()
  }
}
