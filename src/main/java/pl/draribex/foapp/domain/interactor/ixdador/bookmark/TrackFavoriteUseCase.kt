/*
 * Exposes the repo's Observable of bookmark lists for the FAVOURITE type, passing the repo's
 * emissions through unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class TrackFavoriteUseCase(
    private val repo: BookmarkRepo
) {
    operator fun invoke(): Observable<List<Bookmark>> = repo.trackBookmarksByType(Bookmark.Type.FAVOURITE)
}
