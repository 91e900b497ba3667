/*
 * Maps an item id to the repo's Observable of whether that id is among FAVOURITE bookmarks, adding
 * no checks of its own.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class TrackIsInFavoriteUseCase(
    private val repo: BookmarkRepo
) {
    operator fun invoke(id: Int): Observable<Boolean> {
        return repo.trackIsInBookmarks(id, Bookmark.Type.FAVOURITE)
    }
}
