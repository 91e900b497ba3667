/*
 * Adds an item to favourites only for a signed-in user: it takes the first emitted sign-in status,
 * posts a FAVOURITE bookmark when it is true, and otherwise fails with NotLoggedInException.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable

import pl.draribex.foapp.domain.exception.NotLoggedInException
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.repo.BookmarkRepo

class AddFavoriteUseCase constructor(private val repo: BookmarkRepo,
                                     private val trackSignInUseCase: TrackSignInStatusUseCase) {
    /**
     * firstOrError turns the status stream into a single check, so an empty stream ends in
     * NoSuchElementException instead of waiting.
     */
    operator fun invoke(item: IxdaDorItem): Completable =
            trackSignInUseCase().firstOrError().flatMapCompletable { success ->
                when (success) {
                    true -> repo.postBookmark(item, Bookmark.Type.FAVOURITE)
                    else -> Completable.error(NotLoggedInException())
                }
            }
}
