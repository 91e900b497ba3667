package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.ProfileRepo

/**
 * Change profile and select profile with given id.
 * After profile change informs menu about new profile
 * and updates bookmarks
 * @param uid is a unique identifier of the profile (not its db id)
 */
class ChangeSelectedProfileUseCase(private val profileRepo: ProfileRepo,
                                   private val menuRepo: MainMenuRepo,
                                   private val invalidateBookmarks: InvalidateBookmarksUseCase,
                                   private val updateBookmarks: UpdateBookmarksUseCase) {

    operator fun invoke(uid: String): Completable {
        // The menu and bookmark refresh start only after the switch completes. They run
        // concurrently, and any error is reported only after both finish. Bookmarks are
        // invalidated before they are updated.
        return profileRepo.changeSelectedProfileTo(uid)
            .andThen(Completable.mergeArrayDelayError(
                menuRepo.updateMainMenu(),
                invalidateBookmarks().andThen(updateBookmarks()))
            )
    }
}
