/*
 * Turns the WATCHED bookmark for an id into a start position: fully watched items restart at 0,
 * others resume from their playTime.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Single

import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class GetPlaybackStartTimeUseCase constructor(
        private val bookmarkRepo: BookmarkRepo,
        private val isFullyWatched: IsFullyWatchedUseCase,
) {
    operator fun invoke(id: Int): Single<Long> =
            bookmarkRepo
                    .getBookmarkByIdAndType(id, Bookmark.Type.WATCHED)
                    .map { if (isFullyWatched(it)) 0L else it.playTime * 1000L }
                    .onErrorReturn { 0L }
}
