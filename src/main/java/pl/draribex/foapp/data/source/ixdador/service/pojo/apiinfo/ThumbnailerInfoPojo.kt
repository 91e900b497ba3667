/*
 * Holds one optional preview interval from JSON, null when absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThumbnailerInfoPojo(
    val livePreviewIntervalSeconds: Int? = null
)
