/*
 * Builds the bottom menu by merging the repository's menu items with live sign-in and network
 * state. On each emission, items are ordered, duplicate order numbers are dropped, and items
 * unsuited to the current login, connectivity or platform are removed.
 */
package pl.draribex.foapp.domain.interactor.ixdador.menu

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo

class TrackBottomMenuUseCase(
    private val mainMenuRepo: MainMenuRepo,
    private val trackSignInStatusUseCase: TrackSignInStatusUseCase,
    private val trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val deviceInfoRepo: AndroidDeviceInfoRepo,
    private val logger: DevLogger
) {

    companion object {
        private val TAG = TrackBottomMenuUseCase::class.java.simpleName
    }

    operator fun invoke(): Observable<List<MenuItem>> {
        // combineLatest emits nothing until all three sources have emitted once, then recomputes
        // on every later emission.
        return Observables.combineLatest(
            mainMenuRepo.getBottomMenu(),
            trackSignInStatusUseCase(),
            trackNetworkStateUseCase()
        ) { menu, isLoggedIn, isOnline ->
            logger.d(
                TAG,
                " menu ${menu.size} isLoggedIn=$isLoggedIn; isOnline=$isOnline"
            )
            // Sorting runs before distinctBy so the remote item is the one kept. For two items
            // with order 3, the remote item's key is false, which sorts before the local item's
            // true. Each mode flag hides an item only in the state that conflicts with it.
            menu.asSequence()
                // Lowest order number first; for equal order numbers remote items come first
                .sortedWith(Comparator { a, b ->
                    compareValuesBy<MenuItem?>(a, b,
                        { it?.orderNumber },
                        { it?.let { item -> !item.isRemoteItem } })
                })
                // Used for distinguishing duplicates
                .distinctBy { it.orderNumber }
                // Used for filtering out not shown (disabled) menu items
                .filter { it.isEnabled }
                .filter { isLoggedIn || !it.isLoginRequired }
                .filter { !isLoggedIn || !it.isLogoutRequired }
                .filter { isOnline || !it.isOnlineModeRequired }
                .filter { !isOnline || !it.isOfflineModeRequired }
                .filterNot { it.excludedFromPlatforms.contains(deviceInfoRepo.getPlatformName()) }
                .toList()
        }
    }
}
