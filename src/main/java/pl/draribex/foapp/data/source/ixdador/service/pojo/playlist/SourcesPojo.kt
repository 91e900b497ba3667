/*
 * Holds the DASH and DASH_HEVC lists of DashSourcePojo, each null when its key is missing.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourcesPojo(
        @field:Json(name = "DASH") val dashSources: List<DashSourcePojo>? = null,
        @field:Json(name = "DASH_HEVC") val dashHevcSources: List<DashSourcePojo>? = null
)
