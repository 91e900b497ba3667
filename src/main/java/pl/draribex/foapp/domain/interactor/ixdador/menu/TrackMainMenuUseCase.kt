/*
 * Builds a live main-menu list from the repository menu plus sign-in state, connectivity, current
 * profile and notification count. Locally built embedded items are merged in on every emission.
 * Duplicate ids are resolved, the list is ordered by orderNumber, and items hidden by login,
 * enabled, connectivity or platform rules are dropped.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.TrackNotificationCountUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.StyleRepo

class TrackMainMenuUseCase(
    private val mainMenuRepo: MainMenuRepo,
    private val trackSignInStatusUseCase: TrackSignInStatusUseCase,
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val trackNotificationCountUseCase: TrackNotificationCountUseCase,
    private val trackCurrentProfileUseCase: TrackCurrentProfileUseCase,
    private val styleRepo: StyleRepo,
    private val deviceInfoRepo: AndroidDeviceInfoRepo,
    private val logger: DevLogger
) {
    operator fun invoke(): Observable<List<MenuItem>> {

        // combineLatest emits nothing until all five sources have emitted once; after that, a
        // change in any one recomputes the whole list.
        return Observables.combineLatest(
            mainMenuRepo.getMainMenu(),
            trackSignInStatusUseCase(),
            trackNetworkStateUseCase(),
            trackCurrentProfileUseCase(),
            trackNotificationCountUseCase()
        ) { menu: List<MenuItem>, isLoggedIn: Boolean, isOnline: Boolean, currentProfile: Profile, notificationsCount: Int ->

            logger.d(
                TAG,
                " menu " + menu.size + " isLoggedIn=" + isLoggedIn + "; isOnline=" + isOnline
            )

            // Embedded items are rebuilt each time because they depend on login, notification
            // count and kid mode. Remote items sort before local ones with the same id, so
            // distinctBy keeps the remote one. Login filters run before that step: with a
            // login-only remote id 5 and a plain local id 5, a signed-out user gets the local
            // item.
            val menuEmbeddedItems = mainMenuRepo.getMainMenuEmbeddedItem(
                isLoggedIn,
                notificationsCount,
                currentProfile.isKid,
                styleRepo.isForcedKidMode()
            )

            (menu + menuEmbeddedItems)
                .asSequence()
                .sortedWith(compareBy({ it.id }, { it.isRemoteItem.not() }))
                .filter { it.isLoginRequired.not() || isLoggedIn }
                .filter { it.isLogoutRequired.not() || isLoggedIn.not() }
                .distinctBy { it.id }
                .sortedWith(Comparator { a, b -> a.orderNumber.compareTo(b.orderNumber) })
                .filter { it.isEnabled }
                .filter { it.isOnlineModeRequired.not() || isOnline }
                .filter { it.isOfflineModeRequired.not() || isOnline.not() }
                .filterNot {
                    // The platform check runs last, after ordering by orderNumber, so removing
                    // items leaves the order of the rest unchanged.
                    deviceInfoRepo.getPlatformName() in it.excludedFromPlatforms
                }
                .toList()
        }
    }

    companion object {
        private val TAG = TrackMainMenuUseCase::class.java.simpleName
    }
}
