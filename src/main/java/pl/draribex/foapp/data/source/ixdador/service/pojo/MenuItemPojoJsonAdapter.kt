/*
 * Turns a JSON object into a MenuItemPojo and back, using Moshi's streaming reader and writer. The
 * options table fixes the order of the 14 known keys. fromJson matches each key to its slot, reads
 * it with a shared nullable adapter for its type, and clears that slot's bit in a mask. When every
 * key has been seen, the primary constructor is called directly; otherwise a defaults constructor,
 * found by reflection, receives the mask so that absent properties take their declared defaults.
 * toJson writes the same 14 keys in the same order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuItemPojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MenuItemPojo>() {
  /**
   * A key's index here is both its branch number in fromJson and the bit it clears in the mask
   * (index n clears bit n), so adding, removing or reordering a key means changing all three
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orderNumber", "isEnabled",
      "displayType", "excludedFromPlatforms", "name", "url", "iconUrl", "isLoginRequired",
      "isLogoutRequired", "isOnlineModeRequired", "isOfflineModeRequired", "isStbRequired",
      "isOpenMarketRequired")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

  private val nullableMenuItemDisplayTypePojoAdapter:
      JsonAdapter<MenuItemDisplayTypePojo?> = moshi.adapter(MenuItemDisplayTypePojo::class.java,
      emptySet(), "displayType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "excludedFromPlatforms")

  @Volatile
  private var constructorRef: Constructor<MenuItemPojo>? = null

  /**
   * The capacity 34 is the exact length of the result: 21 characters for the prefix, 12 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MenuItemPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): MenuItemPojo {
    var id: Int? = null
    var orderNumber: Int? = null
    var isEnabled: Boolean? = null
    var displayType: MenuItemDisplayTypePojo? = null
    var excludedFromPlatforms: String? = null
    var name: String? = null
    var url: String? = null
    var iconUrl: String? = null
    var isLoginRequired: Boolean? = null
    var isLogoutRequired: Boolean? = null
    var isOnlineModeRequired: Boolean? = null
    var isOfflineModeRequired: Boolean? = null
    var isStbRequired: Boolean? = null
    var isOpenMarketRequired: Boolean? = null
    // Starts with all 32 bits set, and each key read clears its own bit, so a bit still set among
    // the low 14 marks a property missing from the input. A key given as JSON null still clears
    // its bit, so null is passed rather than the default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed there. A
      // repeated key overwrites the earlier value, and its bit stays clear.
      when (reader.selectName(options)) {
        0 -> {
            id = nullableIntAdapter.fromJson(reader)
            // 0xfffffffe has only bit 0 clear, so this marks id as present; each later branch
            // clears the next bit in turn.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            orderNumber = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            isEnabled = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            displayType = nullableMenuItemDisplayTypePojoAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            excludedFromPlatforms = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            url = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            iconUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            isLoginRequired = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            isLogoutRequired = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            isOnlineModeRequired = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
            isOfflineModeRequired = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
            isStbRequired = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
            isOpenMarketRequired = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffdfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is skipped, including any nested object or array, so the reader ends
          // up on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 has bits 0 to 13 clear and every higher bit set, which happens only when all 14
    // keys were read. For example, input holding only id and name leaves mask0 at 0xffffffde, so
    // the else branch runs.
    return if (mask0 == 0xffffc000.toInt()) {
      MenuItemPojo(
          id = id,
          orderNumber = orderNumber,
          isEnabled = isEnabled,
          displayType = displayType,
          excludedFromPlatforms = excludedFromPlatforms,
          name = name,
          url = url,
          iconUrl = iconUrl,
          isLoginRequired = isLoginRequired,
          isLogoutRequired = isLogoutRequired,
          isOnlineModeRequired = isOnlineModeRequired,
          isOfflineModeRequired = isOfflineModeRequired,
          isStbRequired = isStbRequired,
          isOpenMarketRequired = isOpenMarketRequired
      )
    } else {
      // The parameter types are the 14 property types, then an int mask, then the marker type;
      // they must match MenuItemPojo's defaults constructor exactly or the lookup fails. Threads
      // that race here may each do the lookup and store the result.
      val localConstructor: Constructor<MenuItemPojo> = this.constructorRef ?:
          MenuItemPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaObjectType,
          MenuItemDisplayTypePojo::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // mask0 tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          id,
          orderNumber,
          isEnabled,
          displayType,
          excludedFromPlatforms,
          name,
          url,
          iconUrl,
          isLoginRequired,
          isLogoutRequired,
          isOnlineModeRequired,
          isOfflineModeRequired,
          isStbRequired,
          isOpenMarketRequired,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MenuItemPojo?) {
    // This adapter writes only objects; wrapping it with nullSafe writes JSON null for a null
    // value instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, null or not; the nullable adapters emit JSON null, and whether a
    // null key appears in the output follows the writer's null-serialization setting.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("orderNumber")
    nullableIntAdapter.toJson(writer, value_.orderNumber)
    writer.name("isEnabled")
    nullableBooleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("displayType")
    nullableMenuItemDisplayTypePojoAdapter.toJson(writer, value_.displayType)
    writer.name("excludedFromPlatforms")
    nullableStringAdapter.toJson(writer, value_.excludedFromPlatforms)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("isLoginRequired")
    nullableBooleanAdapter.toJson(writer, value_.isLoginRequired)
    writer.name("isLogoutRequired")
    nullableBooleanAdapter.toJson(writer, value_.isLogoutRequired)
    writer.name("isOnlineModeRequired")
    nullableBooleanAdapter.toJson(writer, value_.isOnlineModeRequired)
    writer.name("isOfflineModeRequired")
    nullableBooleanAdapter.toJson(writer, value_.isOfflineModeRequired)
    writer.name("isStbRequired")
    nullableBooleanAdapter.toJson(writer, value_.isStbRequired)
    writer.name("isOpenMarketRequired")
    nullableBooleanAdapter.toJson(writer, value_.isOpenMarketRequired)
    writer.endObject()
  }
}
