/*
 * Refreshes or clears bookmarks according to the current sign-in state, then passes forceUpdate
 * through to the repo's update.
 */
package pl.draribex.foapp.domain.interactor.ixdador.bookmark

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.repo.BookmarkRepo

class UpdateBookmarksUseCase(
    private val trackSignInUseCase: TrackSignInStatusUseCase,
    private val bookmarkRepo: BookmarkRepo
) {

    operator fun invoke(forceUpdate: Boolean = false): Completable {
        return trackSignInUseCase()
            .firstOrError()
            .flatMapCompletable { isLoggedIn ->
                if (isLoggedIn) {
                    bookmarkRepo.updateBookmarks(forceUpdate)
                } else {
                    bookmarkRepo.invalidateBookmarks()
                }
            }
    }

}
