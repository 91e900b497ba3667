/*
 * Exposes the repo's Observable of bookmark lists for the WATCHED type, passing the repo's
 * emissions through unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class TrackWatchBookmarksUseCase(
    private val repo: BookmarkRepo
) {
    operator fun invoke(): Observable<List<Bookmark>> = repo.trackBookmarksByType(Bookmark.Type.WATCHED)
}
