/*
 * Reduces watch bookmarks to a continue-watching list. A bookmark stays only if playback passed a
 * minimum time, it is recent enough, and it is an episode or not fully watched. One bookmark is
 * kept per serial, and a finished episode is swapped for a bookmark on the next episode.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.section

import org.threeten.bp.Duration
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMaxAgeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.utils.nextEpisode
import pl.draribex.foapp.domain.utils.serialId

@Deprecated(
    message = "Only for legacy code",
    replaceWith = ReplaceWith("TrackBookmarksForContinueWatchingUseCase")
)
class TransformBookmarksForContinueWatchingUseCase(
    private val getBookmarkMinTimeUseCase: GetBookmarkMinTimeUseCase,
    private val getBookmarkMaxAge: GetBookmarkMaxAgeUseCase,
    private val isFullyWatched: IsFullyWatchedUseCase
) {

    /**
     * distinctBy keeps the first bookmark per key in list order, so which one survives for a
     * serial depends on how the input list is sorted.
     */
    operator fun invoke(allWatchBookmarks: List<Bookmark>) =
        allWatchBookmarks.filter(::wasWatchingReallyStarted)
            .filter { it.item.type == IxdaDorItem.Type.EPISODE || !isFullyWatched(it) }
            .filter(::isNotTooOld)
            // keep one bookmark per serial (or per item when it is not part of a serial)
            .distinctBy { it.item.serialId ?: it.item.id }
            .mapNotNull {
                if (it.item.type == IxdaDorItem.Type.EPISODE && isFullyWatched(it)) {
                    getNextEpisodeBookmark(it, allWatchBookmarks)
                } else {
                    it
                }
            }

    /**
     * Age is whole hours since the last change, measured against server time; for example, 47h59m
     * truncates to 47 and passes a maximum of 47.
     */
    private fun isNotTooOld(bookmark: Bookmark) =
        Duration.between(bookmark.modifiedAt, ServerTime.asZonedDateTime()).toHours() <= getBookmarkMaxAge()

    private fun wasWatchingReallyStarted(bookmark: Bookmark) =
        bookmark.playTime > getBookmarkMinTimeUseCase()

    private fun getNextEpisodeBookmark(currentBookmark: Bookmark, allWatchBookmarks: List<Bookmark>): Bookmark? {
        // With no next episode, null drops this serial from the list through mapNotNull.
        val nextEpisode = currentBookmark.item.nextEpisode ?: return null
        // Reuses the next episode's own saved play time if it has a bookmark, else starts it at
        // zero.
        val bookmark = currentBookmark.copy(
            playTime = allWatchBookmarks.firstOrNull { it.item.id == nextEpisode.id }?.playTime ?: 0,
            item = nextEpisode
        )

        // a fully watched next episode gets a play time of -1
        return if (isFullyWatched(bookmark)) {
            bookmark.copy(
                playTime = -1
            )
        } else {
            bookmark
        }
    }
}
