/*
 * Decides whether a playback position is saved as a WATCHED bookmark. Trailer and live playback
 * are skipped with a debug log and an already-completed Completable. Any other video type is
 * posted through the repo. Item types other than VOD, EPISODE and OTT_PROGRAMME only trigger a
 * warning and are still posted.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo

class PostWatchedBookmarkUseCase(
    private val repo: BookmarkRepo,
    private val logger: DevLogger
) {
    operator fun invoke(item: IxdaDorItem, videoType: VideoType, playTime: Int): Completable {
        if (videoType != VideoType.TRAILER && videoType != VideoType.LIVE) {
            if (item.type != IxdaDorItem.Type.VOD && item.type != IxdaDorItem.Type.EPISODE && item.type != IxdaDorItem.Type.OTT_PROGRAMME) {
                logger.w(LOG_TAG, "Trying to send bookmark for type ${item.type} which may not be supported")
            }
            return repo.postBookmark(item, Bookmark.Type.WATCHED, playTime)
        } else {
            logger.d(LOG_TAG, "Bookmark post request was ignored because video type is $videoType")
            // Completing instead of failing lets callers chain this call without handling skipped
            // video types separately.
            return Completable.complete()
        }
    }

    companion object {
        @JvmStatic
        private val LOG_TAG = PostWatchedBookmarkUseCase::class.java.simpleName
    }
}
