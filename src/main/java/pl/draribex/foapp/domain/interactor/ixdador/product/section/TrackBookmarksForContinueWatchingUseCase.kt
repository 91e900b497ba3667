/*
 * Builds the continue-watching list by taking each emission of the watch-bookmark stream and
 * passing the whole list through the legacy transform use case.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.section

import io.reactivex.Observable
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackWatchBookmarksUseCase
import pl.draribex.foapp.domain.model.Bookmark

class TrackBookmarksForContinueWatchingUseCase(
    private val trackWatchBookmarks: TrackWatchBookmarksUseCase,
    private val transformBookmarksForContinueWatching: TransformBookmarksForContinueWatchingUseCase
) {
    operator fun invoke(): Observable<List<Bookmark>> {
        // The transform runs once per upstream emission, so each bookmark change recomputes the
        // list from scratch.
        return trackWatchBookmarks().map { allWatchBookmarks ->
            transformBookmarksForContinueWatching(allWatchBookmarks)
        }
    }
}
