/*
 * Holds the main screen's state and keeps it in step with app-level use case streams. On
 * construction it starts app initialization without waiting for it and subscribes to the language,
 * drawer menu, bottom menu and toolbar streams. All subscriptions go into disposables. The drawer
 * list is rebuilt whenever either the menu or the selected id changes, and toolbar changes all go
 * through one subject into updateToolbar. Logout and kid-mode switching are started from the view
 * and tracked the same way.
 */
package pl.draribex.foapp.view.mobile.gui.screen.main

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.rx.toLiveData
import pl.draribex.foapp.domain.interactor.analytics.onetrust.ShouldShowConsentBannerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.InitApplicationUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeOrProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackBottomMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.TrackMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.MenuItemUi
import pl.draribex.foapp.view.mobile.gui.util.logOnProdButCrashOnDebug
import pl.draribex.foapp.view.mobile.gui.util.update
import timber.log.Timber

class MainViewModel(
    app: Application,
    initApp: InitApplicationUseCase,
    trackMainMenu: TrackMainMenuUseCase,
    trackBottomMenu: TrackBottomMenuUseCase,
    trackCurrentLanguage: TrackCurrentLanguageUseCase,
    private val logout: LogoutUserUseCase,
    private val shouldShowConsentBanner: ShouldShowConsentBannerUseCase,
    private val switchForcingKidModeOrProfile: SwitchForcingKidModeOrProfileUseCase,
) : BaseViewModel(app) {

    private val bottomMenuSubject = BehaviorSubject.create<List<MenuItemUi>>()
    /**
     * Starts at 0 so the drawer can show items before any selection. The id is compared with each
     * item's orderNumber.
     */
    private val drawerMenuSelectedItemId = BehaviorSubject.createDefault<Int>(0)
    /**
     * Has a default so the subscription in init sets the toolbar at once and the toolbarMode
     * getter always finds a value.
     */
    private val toolbarModeSubject =
        BehaviorSubject.createDefault<ToolbarMode>(ToolbarMode.Regular)

    val drawerMenu = ObservableArrayList<MenuItemUi>()
    /**
     * Bottom menu items reach the view only through this subject, which the trackBottomMenu
     * subscription fills.
     */
    val bottomMenu = bottomMenuSubject.toLiveData(errorLiveData)
    val toolbarVisibility = ObservableInt(View.VISIBLE)
    val toolbarTitle = ObservableField<String>("")
    internal val currentLanguageLiveData = MutableLiveData<String>()

    init {
        initApp().fireAndForget()

        // Values arrive on the computation scheduler, so postValue is used rather than setValue.
        trackCurrentLanguage()
            .observeOn(Schedulers.computation())
            .subscribe(
                { currentLanguageLiveData.postValue(it) },
                { Timber.e(it) }
            )
            .addTo(disposables)

        // Pair every menu emission with the currently selected item id
        trackMainMenu()
            .switchMap { menu: List<MenuItem> ->
                drawerMenuSelectedItemId.map { selectedId: Int -> menu to selectedId }
            }
            .map { (menu, selectedItemId) ->
                menu.map { MenuItemUi(it, selectedItemId == it.orderNumber) }
            }            .subscribe(
                { drawerMenu.update(it) },
                { logOnProdButCrashOnDebug(it) }
            )
            .addTo(disposables)

        // Bottom items are built without a selection flag, so selecting a drawer item never
        // changes them.
        trackBottomMenu()
            .map { it.map { MenuItemUi(it) } }
            .subscribe(
                { bottomMenuSubject.onNext(it) },
                { logOnProdButCrashOnDebug(it) }
            )
            .addTo(disposables)

        // Because of the default, the toolbar is set to Regular (visible, empty title) during
        // construction.
        toolbarModeSubject
            .subscribe(
                { updateToolbar(it) },
                { Timber.e(it) }
            )
            .addTo(disposables)
    }

    /**
     * A new id makes the inner map in the drawer chain emit again, which rebuilds the items from
     * the latest menu.
     */
    fun updateDrawerMenuSelectedItem(id: Int) {
        drawerMenuSelectedItemId.onNext(id)
    }

    /**
     * Only searches items already in drawerMenu. If no item has this link, for example before the
     * menu has loaded, the selection stays as it was.
     */
    fun updateDrawerMenuSelectedItem(deeplink: Deeplink) {
        drawerMenu.firstOrNull { it.inAppLink ==  deeplink }
            ?.let { updateDrawerMenuSelectedItem(it.id) }
    }

    private fun updateToolbar(mode: ToolbarMode) {
        // Hidden and Regular both clear the title, so a WithTitle title does not stay behind after
        // a mode change.
        when (mode) {
            is ToolbarMode.Hidden -> {
                toolbarVisibility.set(View.GONE)
                toolbarTitle.set("")
            }
            is ToolbarMode.Regular -> {
                toolbarVisibility.set(View.VISIBLE)
                toolbarTitle.set("")
            }
            is ToolbarMode.WithTitle -> {
                toolbarVisibility.set(View.VISIBLE)
                toolbarTitle.set(mode.title)
            }
        }
    }

    fun shouldShowBanner() = shouldShowConsentBanner.invoke()

    sealed class ToolbarMode {
        object Regular: ToolbarMode()
        object Hidden: ToolbarMode()
        class WithTitle(val title: String): ToolbarMode()
    }

    fun setToolbarMode(mode: ToolbarMode) {
        toolbarModeSubject.onNext(mode)
    }

    /**
     * The setter gets its own JVM name because the default setToolbarMode would clash with the
     * function above. The getter's value is never null because the subject has a default and is
     * only given non-null modes.
     */
    var toolbarMode: ToolbarMode
        @JvmName("getToolbarModeValue")
        get() = toolbarModeSubject.value!!
        @JvmName("assignToolbarMode")
        set(mode) = setToolbarMode(mode)

    /**
     * The returned subscription joins disposables, so it is disposed together with the stream
     * subscriptions.
     */
    fun doLogout() {
        logout()
            .fireAndForget()
            .addTo(disposables)
    }

    fun switchKidMode() {
        switchForcingKidModeOrProfile()
            .fireAndForget()
            .addTo(disposables)
    }

}
