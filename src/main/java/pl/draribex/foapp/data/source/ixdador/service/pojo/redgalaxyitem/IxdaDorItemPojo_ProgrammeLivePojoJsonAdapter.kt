/*
 * Converts a JSON object with "id" and "title" into IxdaDorItemPojo.ProgrammeLivePojo and back,
 * using nullable Int and String adapters taken from the Moshi instance. fromJson matches each name
 * against the options table, reads the value, and clears one bit of mask0 to record that the key
 * appeared. If both keys appeared, it calls the constructor with named arguments. Otherwise it
 * looks up the default-argument constructor by reflection, caches it in constructorRef, and passes
 * the mask so that missing properties get their declared defaults.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IxdaDorItemPojo_ProgrammeLivePojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IxdaDorItemPojo.ProgrammeLivePojo>() {
  public override fun toString(): String = "GeneratedJsonAdapter(" +
      "IxdaDorItemPojo.ProgrammeLivePojo" + ")"

  /**
   * selectName returns the index in this list, so "id" is 0 and "title" is 1; the when branches
   * below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  /**
   * Volatile lets a constructor found by one thread be seen by others; two threads that race only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<IxdaDorItemPojo.ProgrammeLivePojo>? = null

  public override fun fromJson(reader: JsonReader): IxdaDorItemPojo.ProgrammeLivePojo {
    var id: Int? = null
    var title: String? = null
    // All bits start set; a set bit later tells the default-argument constructor to use the
    // default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // id
          id = this.nullableIntAdapter.fromJson(reader)
          // -2 is the complement of 1, so this clears bit 0 (id); for example -1 and -2 gives -2.
          mask0 = mask0 and -2
        }
        1 -> {
          // title
          title = this.nullableStringAdapter.fromJson(reader)
          // -3 is the complement of 2, so this clears bit 1 (title); with both keys read, mask0 is
          // -1 and -2 and -3, which is -4.
          mask0 = mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits are cleared; an explicit JSON null still counts as present, because the
    // bit is cleared whatever value was read.
    if (mask0 == -4) {
      return IxdaDorItemPojo.ProgrammeLivePojo(
        id = id,
        title = title
      )
    } else {
      // The lookup signature is the two property types, then an int mask, then the marker type,
      // and it must follow the class's parameter list exactly.
      val localConstructor: Constructor<IxdaDorItemPojo.ProgrammeLivePojo> =
          this.constructorRef ?:
          IxdaDorItemPojo.ProgrammeLivePojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter; bits still set in mask0 select defaults for
      // those properties.
      return localConstructor.newInstance(
          id,
          title,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: IxdaDorItemPojo.ProgrammeLivePojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableIntAdapter.toJson(writer, value_.id)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
