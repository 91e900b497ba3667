/*
 * Converts ProductSeasonSerialPojo to and from a JSON object with six keys. fromJson matches each
 * key through the options table and passes its value to one of four nullable adapters: Int,
 * ImageSetPojo, String or Boolean. The String and Boolean adapters are each shared by two
 * properties. Each matched key clears one bit of mask0. If all six keys appear, the primary
 * constructor is called; otherwise a reflective default-argument constructor, cached in
 * constructorRef, receives the mask and fills in defaults. toJson writes the six names in the same
 * order as the options table.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.ImageSetPojo

internal class ProductSeasonSerialPojoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductSeasonSerialPojo>() {
  public override fun toString(): String = "GeneratedJsonAdapter(" + "ProductSeasonSerialPojo" + ")"

  /**
   * Positions 0 to 5 match the when branches below, so reordering this list means renumbering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "images", "title",
      "originalTitle", "showSeasonNumber", "showEpisodeNumber")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

  /**
   * The nested images object is delegated to whatever adapter Moshi provides for ImageSetPojo.
   */
  private val nullableImageSetPojoAdapter: JsonAdapter<ImageSetPojo?> =
      moshi.adapter<ImageSetPojo?>(ImageSetPojo::class.java, emptySet(), "images")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "title")

  /**
   * The boxed Boolean type matches the nullable properties; this adapter also serves
   * showEpisodeNumber.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "showSeasonNumber")

  /**
   * Volatile makes a cached constructor visible across threads; a race only causes a repeated
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProductSeasonSerialPojo>? = null

  public override fun fromJson(reader: JsonReader): ProductSeasonSerialPojo {
    var id: Int? = null
    var images: ImageSetPojo? = null
    var title: String? = null
    var originalTitle: String? = null
    var showSeasonNumber: Boolean? = null
    var showEpisodeNumber: Boolean? = null
    // Bits 0 to 5 stand for the six keys in options order; a bit left set means the constructor
    // uses that property's default.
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
          // images
          images = this.nullableImageSetPojoAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          // title
          title = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          // originalTitle
          originalTitle = this.nullableStringAdapter.fromJson(reader)
          // -9 is the complement of 8 and clears bit 3, for originalTitle.
          mask0 = mask0 and -9
        }
        4 -> {
          // showSeasonNumber
          showSeasonNumber = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }
        5 -> {
          // showEpisodeNumber
          showEpisodeNumber = this.nullableBooleanAdapter.fromJson(reader)
          // -33 is the complement of 32 and clears bit 5; after all six keys, clearing bits 0 to 5
          // from -1 leaves -64.
          mask0 = mask0 and -33
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals -64 only when every key was seen at least once, even if its value was null.
    if (mask0 == -64) {
      return ProductSeasonSerialPojo(
        id = id,
        images = images,
        title = title,
        originalTitle = originalTitle,
        showSeasonNumber = showSeasonNumber,
        showEpisodeNumber = showEpisodeNumber
      )
    } else {
      // The six property types, an int mask and the marker type must match the declaration order
      // of ProductSeasonSerialPojo, or the lookup fails.
      val localConstructor: Constructor<ProductSeasonSerialPojo> = this.constructorRef ?:
          ProductSeasonSerialPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          ImageSetPojo::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the lookup order: the six values, then mask0, then null for the marker
      // parameter.
      return localConstructor.newInstance(
          id,
          images,
          title,
          originalTitle,
          showSeasonNumber,
          showEpisodeNumber,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ProductSeasonSerialPojo?) {
    // Only non-null values are written here; a nullable value needs the wrapper named in the
    // message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableIntAdapter.toJson(writer, value_.id)
    writer.name("images")
    // images is written as a nested object through the ImageSetPojo adapter.
    this.nullableImageSetPojoAdapter.toJson(writer, value_.images)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value_.title)
    writer.name("originalTitle")
    this.nullableStringAdapter.toJson(writer, value_.originalTitle)
    writer.name("showSeasonNumber")
    // The same Boolean adapter writes both flags, in the same order as the options table.
    this.nullableBooleanAdapter.toJson(writer, value_.showSeasonNumber)
    writer.name("showEpisodeNumber")
    this.nullableBooleanAdapter.toJson(writer, value_.showEpisodeNumber)
    writer.endObject()
  }
}
