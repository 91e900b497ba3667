/*
 * One subtitle entry whose JSON key url fills src, beside language; both default to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubtitlesPojo(
        @field:Json(name = "url") val src: String? = null,
        @field:Json(name = "language") val language: String? = null
)
