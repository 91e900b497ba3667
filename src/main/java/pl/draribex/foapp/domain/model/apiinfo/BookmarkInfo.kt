/*
 * Immutable value pairing a minimum time with a watched percentage.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class BookmarkInfo(
    val minTime: Int,
    val percentageWatched: Int
)
