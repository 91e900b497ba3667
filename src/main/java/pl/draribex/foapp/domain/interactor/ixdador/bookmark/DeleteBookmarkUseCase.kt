/*
 * Deletes a bookmark by id, always of type WATCHED and with no sign-in check, so favourites are
 * never removed here.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable

import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class DeleteBookmarkUseCase constructor(private val repo: BookmarkRepo) {
    operator fun invoke(id: Int): Completable = repo.deleteBookmark(id, Bookmark.Type.WATCHED)
}
