/*
 * Removes a FAVOURITE bookmark by id, but only for a signed-in user: the first sign-in status is
 * taken, true leads to the deletion and false to a NotLoggedInException error.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable

import pl.draribex.foapp.domain.exception.NotLoggedInException
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.repo.BookmarkRepo

class DeleteFavoriteUseCase constructor(private val repo: BookmarkRepo,
                                        private val trackSignInUseCase: TrackSignInStatusUseCase) {
    /**
     * The repository delete is only requested after subscription, once the status has arrived.
     */
    operator fun invoke(id: Int): Completable =
            trackSignInUseCase().firstOrError().flatMapCompletable { success ->
                when (success) {
                    true -> repo.deleteBookmark(id, Bookmark.Type.FAVOURITE)
                    else -> Completable.error(NotLoggedInException())
                }
            }
}
