/*
 * Maps a next-episode JSON entry. The key seasonNumber is read into episodeSeasonNumber, and both
 * fields default to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextEpisodePojo(
    @Json(name = "seasonId") val seasonId: Int? = null,
    @Json(name = "seasonNumber") val episodeSeasonNumber: Int? = null
) : IxdaDorItemPojo()
