/*
 * Supplies the main and bottom menus as Observable lists, and updateMainMenu refreshes them with a
 * Completable.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import pl.draribex.foapp.domain.model.MenuItem

interface MainMenuRepo {

    fun getMainMenu(): Observable<List<MenuItem>>

    fun getBottomMenu(): Observable<List<MenuItem>>

    fun updateMainMenu(forceUpdate: Boolean = false): Completable

    /**
     * Synchronous; builds the list from four values passed in by the caller rather than from a
     * stream.
     */
    fun getMainMenuEmbeddedItem(
        isLoggedIn: Boolean,
        notificationCount: Int,
        isKidProfile: Boolean,
        isKidModeForAdultEnabled: Boolean
    ): List<MenuItem>
}
