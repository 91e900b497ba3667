/*
 * Supplies the app's navigation menus. The main menu is cached in a subject that starts as an
 * empty list; updateMainMenu works out a menu type from the current profile and the STB build
 * flag, fetches that menu from the remote service, and pushes it into the subject, which
 * getMainMenu observers then receive. getBottomMenu makes the same kind of decision but fetches
 * fresh on every call, with nothing cached. Embedded items come from the local DAO and are
 * filtered by build flavour. Remote failures are turned into empty lists rather than errors.
 */
package pl.draribex.foapp.data.source.ixdador.mainmenu

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.MenuItemConverter
import pl.draribex.foapp.data.source.ixdador.db.dao.MainMenuLocalItemsDao
import pl.draribex.foapp.data.source.ixdador.enums.MenuType
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo
import timber.log.Timber

class MainMenuRepoImpl(
        private val ctx: Context,
        private val ixdaDorRemoteService: IxdaDorRemoteService,
        private val profileRepo: ProfileRepo,
        private val styleRepo: StyleRepo
) : MainMenuRepo {

    /**
     * Type of the last menu pushed by updateMainMenu. It starts as null, so the first update
     * always fetches, and it is set only once the push completes.
     */
    private var currentMenuType: MenuType? = null
    /**
     * Seeding with an empty list means new subscribers get an immediate emission even before any
     * update has run.
     */
    private val mainMenuSubject: BehaviorSubject<List<MenuItem>> = BehaviorSubject.createDefault(emptyList())

    /**
     * Each subscriber first gets the latest list and then every later push, delivered on the
     * computation scheduler.
     */
    override fun getMainMenu(): Observable<List<MenuItem>> {
        return mainMenuSubject
                .observeOn(Schedulers.computation())
                .doOnNext { m -> Timber.d("getMainMenu() doOnNext ${m?.map { "${it.orderNumber}=${it.name}" } }") }
    }

    /**
     * Top items always come before bottom items in the result.
     */
    override fun getMainMenuEmbeddedItem(isLoggedIn: Boolean, notificationCount: Int, isKidProfile: Boolean, isKidModeForAdultEnabled: Boolean): List<MenuItem> {
        return getMainMenuTopItem() +
                getMainMenuBottomItem(isLoggedIn, notificationCount, isKidProfile, isKidModeForAdultEnabled)
    }

    /**
     * On a non-STB build, items that require STB are removed; on an STB build, items that require
     * the open market are removed. For example, an item with isStbRequired=true is dropped from a
     * non-STB build.
     */
    private fun getMainMenuTopItem(): List<MenuItem> {
        return MainMenuLocalItemsDao
                .getTopMenuItem(ctx)
                .filter { if (BuildConfig.IS_STB) true else !it.isStbRequired }
                .filter { if (BuildConfig.IS_STB) !it.isOpenMarketRequired else true }
    }

    private fun getMainMenuBottomItem(isLoggedIn: Boolean, notificationCount: Int, isKidProfile: Boolean, isKidModeForAdultEnabled: Boolean): List<MenuItem> {
        return MainMenuLocalItemsDao
                .getBottomMenuItem(ctx, isLoggedIn, notificationCount, isKidProfile, isKidModeForAdultEnabled)
                .filter { if (BuildConfig.IS_STB) true else !it.isStbRequired }
                .filter { if (BuildConfig.IS_STB) !it.isOpenMarketRequired else true }
    }

    /**
     * Only the first profile emission is used, and a profile error is logged and then passed on.
     * Because the result emits once and completes, callers must call again to follow a profile
     * change.
     */
    override fun getBottomMenu(): Observable<List<MenuItem>> {
        return profileRepo.trackCurrentProfile().firstOrError()
                .doOnError { e -> Timber.e(e, "getBottomMenu() - error getting profile") }
                .flatMap { profile ->
                    val isLoggedIn = profile.uid != Profile.NOT_LOGGED_IN_PROFILE.uid
                    // The STB check comes first, so a logged-out STB user gets EMPTY whatever the
                    // kid flags say. An adult profile without forced kid mode gets BOTTOM, and any
                    // other profile gets BOTTOM_KIDS.
                    val menuType = when {
                        // menu na STB niezalogowany user
                        BuildConfig.IS_STB && !isLoggedIn -> {
                            MenuType.EMPTY
                        }
                        // normalny profil
                        !profile.isKid && !styleRepo.isForcedKidMode() -> {
                            MenuType.BOTTOM
                        }
                        // profil dziecka
                        else -> {
                            MenuType.BOTTOM_KIDS
                        }
                    }

                    // EMPTY skips the network call entirely.
                    if (menuType == MenuType.EMPTY) {
                        Single.just(emptyList())
                    } else {
                        ixdaDorRemoteService.getMenu(menuType.getName())
                                .subscribeOn(Schedulers.io())
                                .map { list -> MenuItemConverter.pojoListToDomainList(list) }
                                .onErrorReturnItem(emptyList())
                    }

                }
                .toObservable()
    }

    /**
     * Completes without fetching when the computed type matches currentMenuType, unless
     * forceUpdate is true.
     */
    override fun updateMainMenu(forceUpdate: Boolean): Completable {
        return profileRepo.trackCurrentProfile().firstOrError()
                .doOnError { e -> Timber.e(e, "updateMainMenu() - error getting profile") }
                .flatMapCompletable { profile ->
                    val isLoggedIn = profile.uid != Profile.NOT_LOGGED_IN_PROFILE.uid
                    val menuType = when {
                        // menu na STB niezalogowany user
                        BuildConfig.IS_STB && !isLoggedIn -> {
                            MenuType.EMPTY
                        }
                        // normalny profil
                        !profile.isKid && !styleRepo.isForcedKidMode() -> {
                            MenuType.NORMAL
                        }
                        // profil dziecka
                        else -> {
                            MenuType.KIDS
                        }
                    }

                    // Example: with currentMenuType at NORMAL, switching to a kid profile gives
                    // KIDS, which differs, so the menu is fetched; reselecting an adult gives
                    // NORMAL again after that.
                    if (menuType != currentMenuType || forceUpdate) {
                        Timber.d("updateMainMenu() profile.name=${profile.name} profile.isKid=${profile.isKid} menuType=${menuType.getName()}")
                        val update = when (menuType) {
                            MenuType.EMPTY -> {
                                updateMainMenuAsEmpty()
                            }
                            else -> {
                                updateMainMenuFromServer(menuType.getName())
                            }
                        }
                        // Because fetch errors become an empty list, a failed fetch still
                        // completes, pushes an empty menu and records the type. Later calls with
                        // the same type then skip the fetch unless forceUpdate is set.
                        update.doOnComplete { currentMenuType = menuType }

                    } else {
                        // ten sam typ menu = nie ma potrzeby ponownego pobierania menu
                        Completable.complete()
                    }
                }
    }


    private fun updateMainMenuFromServer(menuType: String): Completable {
        return ixdaDorRemoteService.getMenu(menuType)
                .subscribeOn(Schedulers.io())
                .map { list -> MenuItemConverter.pojoListToDomainList(list) }
                .onErrorReturnItem(emptyList())
                .flatMapCompletable { menu ->

                    Completable.fromAction {
                        Timber.d("flatMapCompletable updateMainMenu() menu.size=${menu.size}")
                        // This push runs on the io thread; getMainMenu moves delivery to the
                        // computation scheduler.
                        mainMenuSubject.onNext(menu)
                    }
                }
    }

    private fun updateMainMenuAsEmpty(): Completable {
        return Completable.fromCallable {
            mainMenuSubject.onNext(emptyList())
        }
    }

}
