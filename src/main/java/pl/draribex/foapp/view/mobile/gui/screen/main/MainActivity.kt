/*
 * Hosts the app's navigation, toolbar drawer, drawer menu and bottom menu, and links them to
 * MainViewModel. onCreate inflates the layout with the launch link hidden from the nav host, then
 * builds the toolbar, drawer adapter, destination listener and consent banner, and finally starts
 * observing the view model. Navigation is driven by Deeplink values: taps in either menu map a
 * Deeplink to a nav action, and each destination change maps back to a Deeplink so the view model
 * can mark the selected drawer item. A language change from the view model sets the new locale and
 * restarts the activity.
 */
package pl.draribex.foapp.view.mobile.gui.screen.main

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.yariksoffice.lingver.Lingver
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.apputils.language.WebViewLocaleHelper
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import pl.draribex.foapp.domain.interactor.ixdador.DeeplinkParser
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.MenuItemType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.utils.DateUtils
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.MainActivityBinding
import pl.draribex.foapp.view.mobile.gui.BaseActivity
import pl.draribex.foapp.view.mobile.gui.extensions.setup
import pl.draribex.foapp.view.mobile.gui.model.MenuItemUi
import pl.draribex.foapp.view.mobile.gui.renderer.menu.HeaderMenuItemUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.menu.StaticMenuItemUiRenderer
import timber.log.Timber

class MainActivity : BaseActivity() {

    companion object {
        /**
         * Same string as Intent.ACTION_VIEW; only intents with this action are treated as links to
         * open.
         */
        private const val VIEW_ACTION = "android.intent.action.VIEW"
    }

    private val mainViewModel by viewModel<MainViewModel>()
    private val deeplinkParser by inject<DeeplinkParser>()

    /**
     * Assigned in onCreate before setupUi, so every method that touches the views depends on
     * onCreate having run first.
     */
    private lateinit var binding: MainActivityBinding
    /**
     * Created in setupUiToolbar; onPostCreate, onConfigurationChanged and onOptionsItemSelected
     * all use it, and they run after onCreate.
     */
    private lateinit var drawerToggle: ActionBarDrawerToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fixLanguageMissMatchCausedByWebView()
        // The window draws no background of its own behind the layout.
        window.setBackgroundDrawable(null)
        // The nav host is created without the link, so handleDeeplinkIntent navigates it once.
        val launchIntent = intent
        // While the layout inflates, the activity's intent is a copy with no data, so the nav host
        // built from the layout sees no link.
        intent = Intent(launchIntent).setData(null)
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity)
        // The real intent is put back so handleDeeplinkIntent can read its data later in onCreate.
        intent = launchIntent
        // On recreation the link is dropped, so it is not opened a second time.
        if (savedInstanceState != null) launchIntent.data = null

        setupUi()
        binding.vm = mainViewModel
        // Applies the vm binding now instead of waiting for the next frame.
        binding.executePendingBindings()
        loadData()
    }

    private fun fixLanguageMissMatchCausedByWebView() {
        WebViewLocaleHelper(this).implementWorkaround()
    }

    private fun setupUi() {
        Timber.d("setupUi()")
        setupUiToolbar()
        binding.drawerMenuList.apply {
            // REDIRECT items and any type without its own renderer use the same static renderer
            // and click handler as STATIC items.
            adapter = EnumRendererAdapter.Builder<MenuItemType, MenuItemUi>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(MenuItemType.HEADER, HeaderMenuItemUiRenderer())
                .addRenderer(MenuItemType.STATIC, StaticMenuItemUiRenderer(::onDrawerMenuItemClicked))
                .addRenderer(MenuItemType.REDIRECT, StaticMenuItemUiRenderer(::onDrawerMenuItemClicked))
                .addDefaultRenderer(StaticMenuItemUiRenderer(::onDrawerMenuItemClicked))
                .build()
            setupUiMainMenu()
            showConsentBanner()
        }
    }

    private fun setupUiToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        drawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            0,
            0
        )
        // Lets the toggle's icon follow the drawer as it opens and closes.
        binding.drawerLayout.addDrawerListener(drawerToggle)
    }

    private fun setupUiMainMenu() {
        // The NavController keeps the listener, so it holds the drawer only weakly; once the
        // drawer is collected, the next destination change unregisters the listener.
        val weakRef = WeakReference(binding.drawerLayout)
        findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener(object :
            NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                // Stop listening once the drawer is gone
                if (weakRef.get() == null) {
                    controller.removeOnDestinationChangedListener(this)
                } else {
                    // A destination with no arguments leaves the drawer selection unchanged.
                    arguments?.run {
                        // Maps the new destination back to a Deeplink, for example a section
                        // destination with label "main" and no alphabet flag gives Section("main",
                        // false), which the view model uses to highlight the matching drawer item.
                        val deeplink = when (destination.id) {
                            R.id.sectionScreenFragment -> Deeplink.Section(
                                getString("label") ?: throw IllegalStateException("Section destination has to have a label"),
                                this.getBoolean("showAlphabetSection", false)
                            )
                            R.id.catalogScreenFragment -> Deeplink.Catalog(
                                getString("label") ?: throw IllegalStateException("Catalog destination has to have a label"),
                                this.getString("categoryId", "")
                            )
                            R.id.searchScreenFragment -> Deeplink.Search
                            R.id.settingsScreenFragment -> Deeplink.Settings
                            // Both settings screens highlight the same Settings item.
                            R.id.settingsLanguageScreenFragment -> Deeplink.Settings
                            R.id.favoritesScreenFragment -> Deeplink.MyList
                            R.id.loginScreenFragment -> Deeplink.Login
                            // Onboarding selects no drawer item.
                            R.id.onboardingProcessFragment -> null
                            // Every details destination maps to the same fixed Detail value,
                            // whatever its arguments.
                            R.id.detailsScreenFragment -> Deeplink.Detail(IxdaDorItem.Type.VOD, "1", "1")
                            else -> {
                                Timber.w("not know destination: label=${destination.label} (id=${destination.id})")
                                null
                            }
                        }
                        deeplink?.run(mainViewModel::updateDrawerMenuSelectedItem)
                    }
                }
            }
        })
    }

    private fun showConsentBanner() {
        Timber.d("oneTrust: showConsentBanner()")
        with(mainViewModel) {
            if (shouldShowBanner()) {
                Timber.d("oneTrust: showConsentBanner() -> showBannerUI()")

                // The banner is shown over this activity, using an SDK instance built on the
                // application context.
                OTPublishersHeadlessSDK(applicationContext).showBannerUI(this@MainActivity)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after the activity state is restored, so the toggle icon matches whether the drawer
        // is open.
        drawerToggle.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Taps on the drawer icon are consumed by the toggle before the activity handles them.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadData() {
        Timber.d("loadData()")
        with(mainViewModel) {
            // Each menu emitted while the activity is active rebuilds the bottom bar.
            bottomMenu.observe(this@MainActivity) {
                updateBottomMenu(it)
            }
        }

        // Runs on every onCreate with the activity's current intent. Only VIEW actions with
        // non-null data are navigated; a restored activity had its data cleared above.
        handleDeeplinkIntent()
        mainViewModel.currentLanguageLiveData.observe(this, Observer<String> { newLang ->
            if (!newLang.equals(Lingver.getInstance().getLocale().language, ignoreCase = true)) {
                Lingver.getInstance().setLocale(this@MainActivity, newLang)
                DateUtils.updateLocale()
                restartActivity()
            }
        })
    }

    private fun handleDeeplinkIntent() {
        if (intent.action == VIEW_ACTION && intent.data != null) {
            Timber.d("deeplink data: %s", intent.data)
            try {
                val url = intent.data.toString()
                // NavController.navigate(Uri) throws IllegalArgumentException when no deep link in
                // the graph matches; that case is logged and reported and the activity stays where
                // it is.
                findNavController(R.id.nav_host_fragment)
                    .navigate(
                        Uri.parse(url)
                    )
            } catch (ex: IllegalArgumentException) {
                Timber.e(ex)
                ex.report(caseName = "deeplink")
            }
        }
    }

    private fun hideSplashScreen() {
        // The splash is hidden by removing its children, which happens once the first non-null
        // bottom menu arrives.
        binding.splashScreen.removeAllViews()
    }

    private fun updateBottomMenu(menu: List<MenuItemUi>?) {
        // A null menu is ignored, so the splash stays visible.
        menu?.run {
            binding.bottomMenu.setup(this)
            // Item ids are the links' hash codes (setup); a tap opens the link's destination.
            binding.bottomMenu.setOnItemSelectedListener { selected ->
                firstOrNull { it.inAppLink.hashCode() == selected.itemId }
                    ?.let { getNavDestinationBaseOnDeeplink(it.inAppLink, it.label) }
                    ?.let { findNavController(R.id.nav_host_fragment).navigate(it) }
                // Returning true marks the tapped item as selected even when no menu entry or
                // destination matched it.
                true
            }
            hideSplashScreen()
        }
    }

    private fun onDrawerMenuItemClicked(item: MenuItemUi) {
        // Logout and ForcedKidMode change state in the view model and recreate the activity; every
        // other link navigates to its mapped destination, if there is one.
        when (item.inAppLink) {
            is Deeplink.Logout -> {
                mainViewModel.doLogout()
                recreate()
            }
            is Deeplink.ForcedKidMode -> {
                mainViewModel.switchKidMode()
                recreate()
            }
            else -> {
                val navDestination = getNavDestinationBaseOnDeeplink(item.inAppLink, item.label)
                navDestination?.run {
                    findNavController(R.id.nav_host_fragment)
                        .navigate(this)
                }
            }
        }

        // The drawer closes after every click, including the ones that recreate the activity.
        binding.drawerLayout.close()
    }

    /**
     * Returns null for Unknown and for any link type not listed, and callers then skip navigation.
     * screenTitle is used only by Catalog. Home opens the "main" section and HomeKid opens
     * "kids_main". A Detail whose itemId is not a decimal integer makes toInt throw
     * NumberFormatException.
     */
    private fun getNavDestinationBaseOnDeeplink(deeplink: Deeplink, screenTitle: String = "") =
        when (deeplink) {
            is Deeplink.Search -> MainNavGraphDirections.actionGlobalSearchScreenFragment()
            is Deeplink.Home -> MainNavGraphDirections.actionGlobalSectionScreenFragment(
                "main"
            )
            is Deeplink.HomeKid -> MainNavGraphDirections.actionGlobalSectionScreenFragment(
                "kids_main"
            )
            is Deeplink.Section -> MainNavGraphDirections.actionGlobalSectionScreenFragment(
                deeplink.label,
                deeplink.showAlphabetSection
            )
            is Deeplink.Catalog -> MainNavGraphDirections.actionGlobalCatalogScreenFragment(
                deeplink.label,
                deeplink.categoryId,
                screenTitle
            )
            is Deeplink.MyList -> MainNavGraphDirections.actionGlobalFavoritesScreenFragment()
            is Deeplink.Settings -> MainNavGraphDirections.actionGlobalSettingsScreenFragment()
            is Deeplink.Login -> MainNavGraphDirections.actionGlobalLoginScreenFragment()
            is Deeplink.Detail -> MainNavGraphDirections.actionGlobalDetailsScreenFragment(deeplink.itemId.toInt())
            is Deeplink.Unknown -> null
            else -> null
        }
}
