/*
 * Holds a ProductPlayList JSON object for Moshi: sources, drm and a subtitles list, each
 * defaulting to null when its key is missing.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPlayListPojo(
        @field:Json(name = "sources") val sources: SourcesPojo? = null,
        @field:Json(name = "drm") val drm: DrmPojo? = null,
        @field:Json(name = "subtitles") val subtitles: List<SubtitlesPojo>? = null
)
