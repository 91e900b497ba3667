/*
 * Flips forced kid mode, then refreshes the main menu and rebuilds the bookmarks for the new mode.
 */
package pl.draribex.foapp.domain.interactor.ixdador.kid

import io.reactivex.Completable
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.repo.StyleRepo

class SwitchForcingKidModeUseCase(
  private val styleRepo: StyleRepo,
  private val invalidateBookmarks: InvalidateBookmarksUseCase,
  private val updateBookmarks: UpdateBookmarksUseCase,
  private val updateMenu: UpdateMainMenuUseCase
) {

  operator fun invoke(): Completable {
    // The toggle happens when invoke is called, not on subscription, so the flag changes even if
    // the result is never subscribed.
    styleRepo.setForcedKidMode(!styleRepo.isForcedKidMode())
    // Menu and bookmark work run concurrently, bookmarks invalidated before update; an error is
    // reported only after both finish.
    return Completable.mergeArrayDelayError(
          updateMenu(true),
          invalidateBookmarks()
              .andThen(updateBookmarks())
      )
  }
}
