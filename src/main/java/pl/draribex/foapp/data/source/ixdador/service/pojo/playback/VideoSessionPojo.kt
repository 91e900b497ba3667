/*
 * Models a JSON object of six optional fields; each is nullable and defaults to null, so any key
 * may be missing from the JSON.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoSessionPojo(
    val now: Long? = null,
    val till: Long? = null,
    val videoSessionId: String? = null,
    val prolongUrl: String? = null,
    val prolongInterval: Int? = null,
    val errorInterruptTime: Int? = null
)
