/*
 * Reads and writes ProfileAvatarPojo as a JSON object with the keys id, name and url, in the same
 * way as the MenuItemPojo adapter. Each key read clears one bit of a three-bit mask. A full mask
 * calls the constructor directly, while a partial one goes through a cached defaults constructor
 * found by reflection. Unknown keys are skipped.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileAvatarPojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileAvatarPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<ProfileAvatarPojo>? = null

  /**
   * 39 is the exact length of the result: 21 for the prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProfileAvatarPojo").append(')')
  }

  override fun fromJson(reader: JsonReader): ProfileAvatarPojo {
    var id: Int? = null
    var name: String? = null
    var url: String? = null
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            url = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 clear, so id, name and url were all present. Input with only url
    // clears just bit 2, leaving 0xfffffffb, and takes the else branch.
    return if (mask0 == 0xfffffff8.toInt()) {
      ProfileAvatarPojo(
          id = id,
          name = name,
          url = url
      )
    } else {
      val localConstructor: Constructor<ProfileAvatarPojo> = this.constructorRef ?:
          ProfileAvatarPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Set bits in mask0 choose which parameters take their declared defaults, which is null for
      // all three, and the final null fills the marker parameter.
      localConstructor.newInstance(
          id,
          name,
          url,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProfileAvatarPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
