/*
 * Holds nullable next-episode fields, all defaulting to null, which Moshi reads and writes through
 * an adapter; serialId, seasonId and seasonNumber can be reassigned after construction.
 */
package pl.prilatro.redcdn.portal.models

import com.squareup.moshi.JsonClass

@Deprecated("In new code use NextEpisodePojo from domain module, based on IxdaDorItem")
@JsonClass(generateAdapter = true)
data class NextEpisodePojoLegacy(
    val id: Int? = null,
    val title: String? = null,
    val lead: String? = null,

    val duration: Int? = null,
    var serialId: Int? = null,
    var seasonId: Int? = null,
    var seasonNumber: Int? = null,
    val episode: Int? = null,

    val bookmarkWatchedMinimumDuration: Long? = null,
)
