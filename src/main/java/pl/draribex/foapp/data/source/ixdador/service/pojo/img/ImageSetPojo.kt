/*
 * Describes image lists keyed by aspect ratio and derives one URL per ratio from the first entry
 * of that ratio's list, passed through addHttpSchemeIfNeeded.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.img

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.utils.addHttpSchemeIfNeeded

@JsonClass(generateAdapter = true)
data class ImageSetPojo(
    @Json(name = "16x9")
    val aspect16x9: List<ImagePojo>? = null,

    @Json(name = "3x4")
    val aspect3x4: List<ImagePojo>? = null,

    @Json(name = "1x1")
    val aspect1x1: List<ImagePojo>? = null
)

/**
 * A null or empty list, or a first entry without mainUrl, yields null.
 */
internal fun ImageSetPojo.get16x9ImageUri(): String? = aspect16x9
    ?.firstOrNull()
    ?.mainUrl
    ?.let { addHttpSchemeIfNeeded(rawUrl = it) }

/**
 * Prefers the first entry's miniUrl and falls back to the main URL, which is then run through
 * addHttpSchemeIfNeeded a second time.
 */
internal fun ImageSetPojo.getMini16x9ImageUri(): String? = (aspect16x9
    ?.firstOrNull()
    ?.miniUrl ?: get16x9ImageUri())
        ?.let { addHttpSchemeIfNeeded(rawUrl = it) }

/**
 * Same lookup as the 16x9 getter, applied to the 3x4 list.
 */
internal fun ImageSetPojo.get3x4ImageUri(): String? = aspect3x4
    ?.firstOrNull()
    ?.mainUrl
    ?.let { addHttpSchemeIfNeeded(rawUrl = it) }

internal fun ImageSetPojo.getMini3x4ImageUri(): String? = (aspect3x4
    ?.firstOrNull()
    ?.miniUrl ?: get3x4ImageUri())
        ?.let { addHttpSchemeIfNeeded(rawUrl = it) }

internal fun ImageSetPojo.get1x1ImageUri(): String? = aspect1x1
    ?.firstOrNull()
    ?.mainUrl
    ?.let { addHttpSchemeIfNeeded(rawUrl = it) }

internal fun ImageSetPojo.getMini1x1ImageUri(): String? = (aspect1x1
    ?.firstOrNull()
    ?.miniUrl ?: get1x1ImageUri())
        ?.let { addHttpSchemeIfNeeded(rawUrl = it) }
