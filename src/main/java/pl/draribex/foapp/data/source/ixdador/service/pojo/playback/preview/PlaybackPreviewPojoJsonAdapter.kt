/*
 * Converts PlaybackPreviewPojo to and from JSON with Moshi. The "preview" key maps to videoPreview
 * and "sprites" maps to stripes, and each nested object goes through its own adapter, taken from
 * the Moshi instance when this adapter is built. fromJson accepts keys in any order and skips
 * unknown ones. It records in a bitmask which keys appeared, then builds the result through the
 * plain constructor or through a cached reflective one. toJson writes both keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlaybackPreviewPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaybackPreviewPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("preview", "sprites")

  private val nullableVideoPreviewPojoAdapter: JsonAdapter<VideoPreviewPojo?> =
      moshi.adapter(VideoPreviewPojo::class.java, emptySet(), "videoPreview")

  private val nullableStripesPojoAdapter: JsonAdapter<StripesPojo?> =
      moshi.adapter(StripesPojo::class.java, emptySet(), "stripes")

  @Volatile
  private var constructorRef: Constructor<PlaybackPreviewPojo>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PlaybackPreviewPojo").append(')')
    }

  public override fun fromJson(reader: JsonReader): PlaybackPreviewPojo {
    var videoPreview: VideoPreviewPojo? = null
    var stripes: StripesPojo? = null
    // Each bit stays set while its property is missing: bit 0 is videoPreview and bit 1 is
    // stripes. A key clears its bit even when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // videoPreview
          videoPreview = nullableVideoPreviewPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // stripes
          stripes = nullableStripesPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both bits cleared the mask equals 0xfffffffc, so every parameter was supplied. With
    // only "preview" present the mask is 0xfffffffe, and the code falls through to the reflective
    // path.
    if (mask0 == 0xfffffffc.toInt()) {
      return PlaybackPreviewPojo(
        videoPreview = videoPreview,
        stripes = stripes
      )
    }
    // Kotlin's synthetic defaults constructor takes the mask and a marker, and it uses each
    // parameter's default wherever a bit is still set. The constructor is looked up once and kept
    // in constructorRef.
    val localConstructor: Constructor<PlaybackPreviewPojo> = this.constructorRef ?:
        PlaybackPreviewPojo::class.java.getDeclaredConstructor(VideoPreviewPojo::class.java,
        StripesPojo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      videoPreview,
      stripes,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlaybackPreviewPojo?) {
    // A null value is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("preview")
    nullableVideoPreviewPojoAdapter.toJson(writer, value_.videoPreview)

    writer.name("sprites")
    nullableStripesPojoAdapter.toJson(writer, value_.stripes)

    writer.endObject()
  }
}
