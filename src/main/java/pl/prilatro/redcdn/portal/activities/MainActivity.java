/*
 * Keeps the portal's content container, toolbar, drawer and overlay layers in step with app state
 * and the fragment on top. setup wires the toolbar, drawer and no-internet layer and registers on
 * the event bus. If the app is already operational it opens home at once; otherwise it asks the
 * AppStateController to initialize, and the later change event does it. A deep link read from the
 * launch or a new intent is stored until the app is operational. Screens go into R.id.container
 * either as roots that clear history or as stacked screens. After back navigation,
 * updateCurrentAppContentIndicator reads the top fragment's destinations and toolbar wishes.
 */
package pl.prilatro.redcdn.portal.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdUseCase;
import pl.draribex.foapp.domain.model.SocialLoginIdentityProvider;
import pl.draribex.foapp.domain.model.auth.LegacyAuthMethodHandler;
import pl.draribex.foapp.domain.model.player.MediaSourceType;
import pl.draribex.foapp.domain.model.player.VideoType;
import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentDialogFragment;
import pl.draribex.foapp.view.mobile.gui.playback.StartPlaybackDelegate;
import pl.draribex.foapp.view.mobile.gui.screen.about.AboutScreenFragment;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessFragment;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.converter.ProductMapper;
import pl.prilatro.redcdn.portal.fragments.CategoriesTitleOverlayFragment;
import pl.prilatro.redcdn.portal.fragments.CategoriesTitleOverlayFragment_;
import pl.prilatro.redcdn.portal.fragments.HomeSectionsFragment_;
import pl.prilatro.redcdn.portal.fragments.LanguagesFragment_;
import pl.prilatro.redcdn.portal.fragments.LoginFragment_;
import pl.prilatro.redcdn.portal.fragments.MissingConsentsFragment_;
import pl.prilatro.redcdn.portal.fragments.SportSectionsFragment;
import pl.prilatro.redcdn.portal.fragments.SportSectionsFragment_;
import pl.prilatro.redcdn.portal.fragments.TvodSectionsFragment;
import pl.prilatro.redcdn.portal.fragments.TvodSectionsFragment_;
import pl.prilatro.redcdn.portal.fragments.UniversalSectionsFragment_;
import pl.prilatro.redcdn.portal.fragments.WebViewLoginFragment_;
import pl.prilatro.redcdn.portal.fragments.details.DetailsScreenFragment;
import pl.prilatro.redcdn.portal.fragments.details.DetailsScreenViewConfig;
import pl.prilatro.redcdn.portal.fragments.favs.FavoritesScreenFragment;
import pl.prilatro.redcdn.portal.fragments.index.IndexSectionFragment;
import pl.prilatro.redcdn.portal.fragments.myaccount.MyAccountUserFragment;
import pl.prilatro.redcdn.portal.fragments.search.SearchFragment;
import pl.prilatro.redcdn.portal.fragments.settings.LegacySettingsScreenFragment;
import pl.prilatro.redcdn.portal.managers.AllCategoriesProvider;
import pl.prilatro.redcdn.portal.managers.AppStateController;
import pl.prilatro.redcdn.portal.managers.CurrentTimeProvider;
import pl.prilatro.redcdn.portal.managers.ErrorManager;
import pl.prilatro.redcdn.portal.managers.LoginManager;
import pl.prilatro.redcdn.portal.managers.LogoResourceProvider;
import pl.prilatro.redcdn.portal.managers.MenuItemProvider;
import pl.prilatro.redcdn.portal.managers.ProfileManager;
import pl.prilatro.redcdn.portal.models.EpgProgram;
import pl.prilatro.redcdn.portal.models.NaviBackAware;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.models.ProductType;
import pl.prilatro.redcdn.portal.models.category.MainCategory;
import pl.prilatro.redcdn.portal.utils.ActionHelper;
import pl.prilatro.redcdn.portal.utils.AndroidUtils;
import pl.prilatro.redcdn.portal.utils.EventBus;
import pl.prilatro.redcdn.portal.utils.Strings;
import pl.prilatro.redcdn.portal.utils.ToastUtils;
import pl.prilatro.redcdn.portal.utils.routings.InAppDestinationListener;
import pl.prilatro.redcdn.portal.utils.routings.ToolbarStateListener;
import pl.prilatro.redcdn.portal.views.adapters.DynamicNavigationDrawerAdapter;
import pl.prilatro.redcdn.portal.views.adapters.DynamicNavigationDrawerAdapter_;

import timber.log.Timber;

/**
 * Host of the legacy portal UI: the toolbar, the navigation drawer, the screen container, the
 * categories title overlay and the no-internet and lock (missing consents) layers. Every portal
 * screen is opened through its show* methods. Beans, saved state and views are set by MainActivity_.
 */
public class MainActivity extends BaseActivity implements LegacyAuthMethodHandler, ErrorManager.ErrorDispatcher {

    /**
     * Extras of the notification intent (TvPlayFirebaseMessagingService).
     */
    public static final String EXTRA_INAPP_DEEPLINK = "inapp_deeplink";
    /**
     * readIntent requests this URL once, only logs the result and removes the extra.
     */
    public static final String EXTRA_EXTERNAL_MONITORING_LINK = "externalMonitoringLink";

    /**
     * Category group labels of the home screen; showHome picks the kids one in kids mode.
     */
    private static final String HOME_LABEL = "main";
    private static final String KIDS_HOME_LABEL = "kids_main";
    private static final String TITLE_OVERLAY_TAG = "title_overlay";
    private static final String MISSING_CONSENTS_TAG = "missing_consents";
    private static final String ADULT_CONTENT_TAG = "adult_content";
    /**
     * Asked for only on API level 33 and above, and only once while askedAboutPermissions is
     * false.
     */
    private static final String PERMISSION_POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    /**
     * Colour the window background is set to when HideSplash arrives.
     */
    protected int background;

    protected LogoResourceProvider logoResourceProvider;
    protected AppStateController appStateController;
    protected EventBus bus;
    protected ToastUtils toastUtils;
    protected LoginManager loginManager;
    protected ProfileManager profileManager;
    protected ErrorManager errorManager;
    protected ActionHelper actionHelper;
    protected AndroidUtils androidUtils;
    protected Strings strings;
    protected AllCategoriesProvider allCategoriesProvider;
    protected MenuItemProvider menuItemProvider;
    protected StartPlaybackDelegate startPlaybackDelegate;
    protected CurrentTimeProvider currentTimeProvider;

    /**
     * Saved state: whether the first screen was opened, the product whose details were opened
     * last, the rating of the product waiting for the adult consent, the deep link to follow once
     * the app is initialized, and whether the notification permission was asked for.
     */
    protected boolean wasStarted;
    protected Integer mainProductId;
    protected Integer rating;
    /**
     * Set by readIntent and cleared by followPendingLink just before the link is followed.
     */
    protected String linkToFollow;
    /**
     * Set before the request, so the prompt appears at most once for this saved state, whatever
     * the user answers.
     */
    protected boolean askedAboutPermissions;

    protected FrameLayout snackbarAnchor;
    protected Toolbar toolbar;
    protected ImageView toolbarLogo;
    protected DrawerLayout drawerLayout;
    protected FrameLayout titleOverlay;
    protected FrameLayout noInternet;
    protected FrameLayout lockContainer;

    /**
     * Koin resolves both use cases lazily, on the first getValue in addToFavorite.
     */
    private final Lazy<GetIxdaDorItemByIdUseCase> getItemById = KoinJavaComponent.inject(GetIxdaDorItemByIdUseCase.class);
    private final Lazy<AddFavoriteUseCase> addFavorite = KoinJavaComponent.inject(AddFavoriteUseCase.class);
    /**
     * Cleared in onDestroy, which cancels favourite requests still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private DynamicNavigationDrawerAdapter navigationDrawerAdapter;
    /**
     * Never null: both writers fall back to an empty list.
     */
    private List<String> inAppDestination = Collections.emptyList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A deep link found here waits in linkToFollow until setup or onAppStateChanged finds the
        // app operational.
        readIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. readIntent then removes the consumed
        // extras from it, so reading the same intent again, as onCreate does after recreate,
        // repeats nothing.
        setIntent(intent);
        readIntent(intent);
        // Follows the link at once if the app is already operational; otherwise onAppStateChanged
        // does it later.
        followPendingLink();
    }

    /**
     * While shown, this activity is the one that shows the portal's errors to the user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so only a resumed activity gets dispatchError calls.
        errorManager.register(this);
    }

    @Override
    protected void onPause() {
        errorManager.unregister(this);
        super.onPause();
    }

    /**
     * Runs each time the layout is set (MainActivity_.onViewChanged), after the views are bound.
     */
    protected void setup() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> openNavigationDrawer());
        logoResourceProvider.setMainLogoFor(toolbarLogo);

        RecyclerView navigationDrawer = findViewById(R.id.navigationDrawer);
        // setup can run again; the previous adapter is released before a new one replaces it.
        if (navigationDrawerAdapter != null) {
            navigationDrawerAdapter.release();
        }
        navigationDrawerAdapter = DynamicNavigationDrawerAdapter_.getInstance_(this);
        navigationDrawer.setLayoutManager(new LinearLayoutManager(this));
        navigationDrawer.setAdapter(navigationDrawerAdapter);

        noInternet.setOnClickListener(v -> {
            // Tapping the no-internet layer hides it and restarts the app state; a new
            // ShowNoInternet event shows it again.
            noInternet.setVisibility(View.GONE);
            appStateController.restart();
        });

        bus.register(this);
        // Runs before the first screen opens, on every setup, but the saved flag limits it to one
        // prompt.
        askForNotificationPermissionIfNeeded();

        if (appStateController.isOperational()) {
            // The event argument is not read, so the handler is called directly with null.
            onAppStateChanged(null);
        } else {
            // Initialization completes later through the ChangedEvent, which opens home.
            appStateController.initializeIfNeeded();
        }
        // Syncs the toolbar and drawer with whatever fragment is already in the container, such as
        // one restored after recreation.
        updateCurrentAppContentIndicator();
    }

    @Override
    protected void onDestroy() {
        // Mirrors setup: bus registration, drawer adapter and running requests are all released
        // here.
        bus.unregister(this);
        if (navigationDrawerAdapter != null) {
            navigationDrawerAdapter.release();
        }
        disposables.clear();
        super.onDestroy();
    }

    private void readIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String deeplink = intent.getStringExtra(EXTRA_INAPP_DEEPLINK);
        // An empty or missing extra leaves any earlier pending link in place.
        if (!TextUtils.isEmpty(deeplink)) {
            linkToFollow = deeplink;
            intent.removeExtra(EXTRA_INAPP_DEEPLINK);
        }
        String monitoringLink = intent.getStringExtra(EXTRA_EXTERNAL_MONITORING_LINK);
        if (!TextUtils.isEmpty(monitoringLink)) {
            intent.removeExtra(EXTRA_EXTERNAL_MONITORING_LINK);
            // The result is only logged; the third argument, null, is passed through as given.
            actionHelper.executeUrlRequest(monitoringLink, url -> Timber.d("monitoring link resolved: %s", url), null);
        }
    }

    private void askForNotificationPermissionIfNeeded() {
        if (askedAboutPermissions || Build.VERSION.SDK_INT < 33) {
            return;
        }
        askedAboutPermissions = true;
        // No prompt when the permission is already granted; the flag is still set.
        if (ContextCompat.checkSelfPermission(this, PERMISSION_POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{PERMISSION_POST_NOTIFICATIONS}, 0);
        }
    }

    private void followPendingLink() {
        // Until the app is operational, the link stays stored and this returns.
        if (linkToFollow == null || !appStateController.isOperational()) {
            return;
        }
        String link = linkToFollow;
        // The field is cleared before follow, so the link is followed once even if following it
        // leads back here.
        linkToFollow = null;
        actionHelper.follow(link);
    }

    // region bus events

    /**
     * The app finished initializing: home is opened once, and a pending deep link is followed
     * over it.
     */
    @Subscribe
    public void onAppStateChanged(AppStateController.ChangedEvent event) {
        noInternet.setVisibility(View.GONE);
        // wasStarted is part of the saved state, so home opens once and not on each later state
        // change or restore.
        if (!wasStarted) {
            wasStarted = true;
            showHome();
        }
        // A deep link opened here lands on top of home.
        followPendingLink();
    }

    @Subscribe
    public void onMissingConsents(AppStateController.MissingConsentsEvent event) {
        showMissingConsentsScreen();
    }

    @Subscribe
    public void onHideMissingConsentsScreen(HideMissingConsentsScreen event) {
        // The consents screen is removed by tag, then the lock layer is hidden even if no fragment
        // was found.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MISSING_CONSENTS_TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        lockContainer.setVisibility(View.GONE);
    }

    /**
     * The sections provider posts this from its loading thread; the window is changed on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideSplash(HideSplash event) {
        // Replaces the splash background of the window with the colour in the background field.
        getWindow().setBackgroundDrawable(new ColorDrawable(background));
    }

    @Subscribe
    public void onShowNoInternet(ShowNoInternet event) {
        showNoInternet();
    }

    @Subscribe
    public void onShowLoginScreen(ShowLoginScreen event) {
        showLogIn();
    }

    /**
     * A profile switch between adult and kids changes the theme, so the activity is recreated.
     */
    @Subscribe
    public void onProfileChanged(ProfileManager.ChangeProfileEvent event) {
        // Compares the kids mode now in effect with the isCurrentKidsModeEnabled field; equal
        // values change nothing.
        if (isKidsModeEnabled() != isCurrentKidsModeEnabled) {
            dropHistory();
            // Cleared so setup after the recreate opens the home of the new profile.
            wasStarted = false;
            recreate();
        }
    }

    @Subscribe
    public void onLoginStatusChanged(LoginManager.LoginStatusChanged event) {
        // The adapter is null until setup has run.
        if (navigationDrawerAdapter != null) {
            navigationDrawerAdapter.update();
        }
    }

    // endregion

    // region errors

    /**
     * Shows the error in a dialog whose button updates the app (AppUpdate), retries (when the
     * error can be retried) or only closes it.
     */
    @Override
    public void dispatchError(ErrorManager.ErrorHolder errorHolder) {
        boolean appUpdate = errorHolder.getSpecialAction() == ErrorManager.SpecialAction.AppUpdate;
        // Example: an AppUpdate error always gets the update label; otherwise a retryable one gets
        // try again and any other gets OK.
        int actionName = appUpdate ? R.string.portal_update : errorHolder.canRetry() ? R.string.try_again : R.string.portal_ok;
        toastUtils.showActionDialog(this, getLifecycle(), errorHolder.getErrorMessage(), getString(actionName), new ToastUtils.OnActionClicked() {
            @Override
            public void action() {
                if (appUpdate) {
                    // Starts the app update for this package.
                    actionHelper.startAppUpdateProcess(getPackageName());
                } else if (errorHolder.canRetry()) {
                    errorHolder.retry();
                }
            }

            @Override
            public void dismissed() {
            }
        });
    }

    // endregion

    // region toolbar, drawer and overlays

    public void openNavigationDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void closeNavigationDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the drawer, then lets a NaviBackAware screen handle it, and only then
        // falls back to the default.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeNavigationDrawer();
            return;
        }
        Fragment current = getCurrentFragment();
        if (current instanceof NaviBackAware && ((NaviBackAware) current).handleBack()) {
            return;
        }
        super.onBackPressed();
        // After the default back handling, the toolbar and drawer are synced with the new top
        // screen.
        updateCurrentAppContentIndicator();
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Destinations of the screen on top, used by the drawer to mark the current item.
     */
    public Iterable<String> getInAppDestination() {
        return inAppDestination;
    }

    /**
     * Brings the toolbar, the title overlay and the drawer selection in line with the screen on
     * top.
     */
    public void updateCurrentAppContentIndicator() {
        Fragment current = getCurrentFragment();
        if (current instanceof InAppDestinationListener) {
            // A null destination list is stored as an empty one.
            List<String> destinations = ((InAppDestinationListener) current).getInAppDestinations();
            inAppDestination = destinations != null ? destinations : Collections.emptyList();
        } else {
            inAppDestination = Collections.emptyList();
        }
        if (navigationDrawerAdapter != null) {
            // Redraws the drawer so it can mark the item for the new destinations.
            navigationDrawerAdapter.notifyDataSetChanged();
        }
        // Before the views are bound only the destinations are updated.
        if (toolbar == null) {
            return;
        }
        if (current instanceof ToolbarStateListener) {
            ToolbarStateListener state = (ToolbarStateListener) current;
            toolbar.setVisibility(View.VISIBLE);
            toolbarLogo.setVisibility(state.displayToolbarLogo() ? View.VISIBLE : View.GONE);
            // A null title shows as empty.
            toolbar.setTitle(state.getTitle() != null ? state.getTitle() : "");
            // The overlay is removed only when the screen asks for it; otherwise it stays as it
            // is.
            if (state.hideTitleOverlay()) {
                hideTitleOverlay();
            }
        } else {
            // A screen that is not a ToolbarStateListener gets no toolbar and no overlay.
            toolbar.setVisibility(View.GONE);
            hideTitleOverlay();
        }
    }

    /**
     * Shows the categories overlay of a category group in the toolbar. The overlay already shown
     * for the same group is kept and only gets the new selection.
     */
    public void showTitleOverlay(String categoryLabel, int selectedCategoryId, List<String> inAppDestinations) {
        // Null keeps the current destinations.
        if (inAppDestinations != null) {
            inAppDestination = inAppDestinations;
        }
        titleOverlay.setVisibility(View.VISIBLE);
        CategoriesTitleOverlayFragment shown = getTitleOverlayFragment();
        // Example: if an overlay built for label "sport" is shown and "sport" comes again, only
        // its selected category changes and no fragment is replaced.
        if (shown != null && categoryLabel != null && categoryLabel.equals(shown.getArguments() != null ? shown.getArguments().getString(CategoriesTitleOverlayFragment_.CATEGORY_LABEL_ARG) : null)) {
            shown.setSelectedCategoryId(selectedCategoryId);
            return;
        }
        // Lookup order: by slug, then by label. Without a category or a name, the title is the
        // label itself.
        MainCategory category = categoryLabel == null ? null : findBySlug(categoryLabel);
        if (category == null && categoryLabel != null) {
            category = allCategoriesProvider.findByLabel(categoryLabel);
        }
        String title = category != null && category.getName() != null ? category.getName() : categoryLabel;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.title_overlay, CategoriesTitleOverlayFragment_.builder()
                        .title(title)
                        .categoryLabel(categoryLabel)
                        .selectedCategoryId(selectedCategoryId)
                        .build(), TITLE_OVERLAY_TAG)
                .commitAllowingStateLoss();
    }

    public void resetTitleOverlaySelectedCategory() {
        CategoriesTitleOverlayFragment shown = getTitleOverlayFragment();
        if (shown != null) {
            shown.resetSelectedCategory();
        }
    }

    private void hideTitleOverlay() {
        // Nothing to hide before the views are bound.
        if (titleOverlay == null) {
            return;
        }
        titleOverlay.setVisibility(View.GONE);
        CategoriesTitleOverlayFragment shown = getTitleOverlayFragment();
        if (shown != null) {
            getSupportFragmentManager().beginTransaction().remove(shown).commitAllowingStateLoss();
        }
    }

    /**
     * The category group with this slug, or null: AllCategoriesProvider.findBySlug throws when none
     * has it.
     */
    private MainCategory findBySlug(String slug) {
        try {
            return allCategoriesProvider.findBySlug(slug);
        } catch (Resources.NotFoundException e) {
            // Not found becomes null, and callers then try the label.
            return null;
        }
    }

    private CategoriesTitleOverlayFragment getTitleOverlayFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TITLE_OVERLAY_TAG);
        return fragment instanceof CategoriesTitleOverlayFragment ? (CategoriesTitleOverlayFragment) fragment : null;
    }

    public void showNoInternet() {
        noInternet.setVisibility(View.VISIBLE);
    }

    public void showMissingConsentsScreen() {
        lockContainer.setVisibility(View.VISIBLE);
        // The fragment is added once; repeated events only show the lock layer again.
        if (getSupportFragmentManager().findFragmentByTag(MISSING_CONSENTS_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.lock_container, MissingConsentsFragment_.builder().build(), MISSING_CONSENTS_TAG)
                    .commitAllowingStateLoss();
        }
    }

    // endregion

    // region screens

    /**
     * The root screens (home, sport, catalogues, index) replace the content without history; the
     * others are put on top of it and go back to it.
     */
    private void showRootScreen(Fragment fragment) {
        dropHistory();
        // commitAllowingStateLoss lets a screen open even after the state is saved, at the cost of
        // that change being lost if the activity is then restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
        closeNavigationDrawer();
    }

    private void showScreen(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
        closeNavigationDrawer();
    }

    public void showHome() {
        // The home category group follows the profile's kids mode at the time of the call.
        showRootScreen(HomeSectionsFragment_.builder()
                .categoryGroupLabel(isKidsModeEnabled() ? KIDS_HOME_LABEL : HOME_LABEL)
                .build());
    }

    public void showAlphabetIndexed() {
        showRootScreen(IndexSectionFragment.newInstance());
    }

    public void showTvod() {
        showRootScreen(TvodSectionsFragment_.builder()
                .categoryGroupLabel(TvodSectionsFragment.TVOD_CATEGORY_GROUP_LABEL)
                .categoryGroupSlug(TvodSectionsFragment.TVOD_CATEGORY_GROUP_SLUG)
                .categoryGroupName(TvodSectionsFragment.TVOD_CATEGORY_GROUP_NAME)
                .build());
    }

    public void showKidsTvod() {
        showRootScreen(TvodSectionsFragment_.builder()
                .categoryGroupLabel(TvodSectionsFragment.KIDS_TVOD_CATEGORY_GROUP_LABEL)
                .categoryGroupSlug(TvodSectionsFragment.KIDS_TVOD_CATEGORY_GROUP_SLUG)
                .categoryGroupName(TvodSectionsFragment.KIDS_TVOD_CATEGORY_GROUP_NAME)
                .build());
    }

    public void showSport(int selectedCategoryId) {
        showRootScreen(SportSectionsFragment_.builder()
                .categoryGroupLabel(SportSectionsFragment.SPORT_CATEGORY)
                .selectedCategoryId(selectedCategoryId)
                .build());
    }

    public void showUniversalByLabelAndSelectedCategoryId(String label, int selectedCategoryId) {
        // An unknown label still opens a screen, built from a category that has only the label
        // set.
        MainCategory category = allCategoriesProvider.findByLabel(label);
        if (category == null) {
            category = new MainCategory();
            category.setLabel(label);
        }
        showUniversalByCategoryAndSelectedCategoryId(category, selectedCategoryId);
    }

    public void showUniversalByTitleAndSelectedCategoryId(String title, int selectedCategoryId) {
        // The title is tried first as a slug, then as a label.
        MainCategory category = findBySlug(title);
        if (category == null) {
            showUniversalByLabelAndSelectedCategoryId(title, selectedCategoryId);
            return;
        }
        showUniversalByCategoryAndSelectedCategoryId(category, selectedCategoryId);
    }

    /**
     * A category without a slug (built from a deep link) uses its label as the slug.
     */
    public void showUniversalByCategoryAndSelectedCategoryId(MainCategory category, int selectedCategoryId) {
        String slug = category.getSlug() != null ? category.getSlug() : category.getLabel();
        showRootScreen(UniversalSectionsFragment_.builder()
                .categoryGroupLabel(category.getLabel())
                .selectedCategoryId(selectedCategoryId)
                .categoryGroupSlug(slug)
                .categoryGroupId(category.getId())
                .categoryGroupName(category.getName())
                .build());
    }

    public void showProductDetails(Product product, boolean autoPlay) {
        // Details opened from a Product never preselect a season.
        showProductDetails(product.getId(), product.getType(), autoPlay, null);
    }

    public void showProductDetails(Integer productId, String productType) {
        showProductDetails(productId, productType, false, null);
    }

    public void showProductDetails(int productId, String productType, boolean autoPlay, Integer selectedSeasonNumber) {
        // Remembered as the product whose details were opened last; it is part of the saved state.
        mainProductId = productId;
        // Read before the replace, while the sport screen is still in the container.
        boolean isFromSport = getCurrentFragment() instanceof SportSectionsFragment;
        showScreen(DetailsScreenFragment.newInstance(new DetailsScreenViewConfig(
                productId,
                ProductMapper.convertProductTypeToIxdaDorItemType(productType),
                autoPlay,
                isFromSport,
                selectedSeasonNumber)));
    }

    public void showSearch() {
        showScreen(SearchFragment.newInstance());
    }

    public void showSettings() {
        showScreen(new LegacySettingsScreenFragment());
    }

    public void showFavourites() {
        showScreen(new FavoritesScreenFragment());
    }

    public void showMyAccount() {
        showScreen(MyAccountUserFragment.newInstance());
    }

    public void showLanguages() {
        showScreen(LanguagesFragment_.builder().build());
    }

    public void showAbout() {
        showScreen(new AboutScreenFragment());
    }

    public void showLogIn() {
        showScreen(LoginFragment_.builder().build());
    }

    /**
     * Social logins run in a web view screen stacked over the current one.
     */
    public void showWebViewLoginFragment(SocialLoginIdentityProvider loginType) {
        showScreen(WebViewLoginFragment_.builder().loginType(loginType).build());
    }

    public void showOnboarding() {
        showScreen(OnboardingProcessFragment.newInstance());
    }

    public void showPasswordResetByToken(String token) {
        // The same onboarding screen, started with a password reset token.
        showScreen(OnboardingProcessFragment.newInstance(token));
    }

    /**
     * The app has no notification screen of its own; this opens the system notification settings
     * of the app.
     */
    public void showNotifications() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        // Any failure to start the settings screen is only logged.
        try {
            startActivity(intent);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void authWithFacebook() {
        // Both social logins open the web view login screen with their identity provider.
        showWebViewLoginFragment(SocialLoginIdentityProvider.Facebook);
    }

    @Override
    public void authWithGoogle() {
        showWebViewLoginFragment(SocialLoginIdentityProvider.Google);
    }

    // endregion

    // region account

    public void logout() {
        loginManager.logout();
    }

    public void showLogoutDialog(Context context, Lifecycle lifecycle) {
        toastUtils.showYesNoDialog(context, lifecycle, R.string.portal_logout_question, new ToastUtils.OnYesNoClickedListener() {
            @Override
            public void yes() {
                // After logout the home screen is opened as a fresh root.
                logout();
                showHome();
            }
        }, true);
    }

    public void switchKidMode() {
        // The profile change comes back as a ChangeProfileEvent, and onProfileChanged recreates
        // the activity if kids mode changed.
        profileManager.switchBetweenAdultAndKidsProfile();
    }

    public String getProfileName() {
        return profileManager.getProfileName();
    }

    public void addToFavorite(int productId) {
        // Loads the item by id and adds it as a favourite on the io scheduler, then reports on the
        // main thread. A failure goes to the ErrorManager with the add-favourite message. The
        // disposable is kept for onDestroy.
        disposables.add(getItemById.getValue().invoke(productId)
                .flatMapCompletable(item -> addFavorite.getValue().invoke(item))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Timber.d("added to favourites: %s", productId),
                        e -> errorManager.onError(this, e, getString(R.string.add_favourite_error))));
    }

    // endregion

    // region playback

    /**
     * Asks the user to confirm being an adult before content rated 18+; the callback runs on
     * accept.
     */
    public void showAdultConsentDialog(AdultContentDialogFragment.OnAdultContentCallback onAccepted) {
        // Shown under a fixed tag through the activity's fragment manager.
        AdultContentDialogFragment.newInstance(onAccepted).show(getSupportFragmentManager(), ADULT_CONTENT_TAG);
    }

    public void playEpisode(int episodeId) {
        // Episodes and VODs both play with VideoType.MOVIE.
        play(episodeId, Product.TYPE_EPISODE, VideoType.MOVIE);
    }

    public void playVOD(int vodId) {
        play(vodId, Product.TYPE_VOD, VideoType.MOVIE);
    }

    public void playLiveEvent(EpgProgram program) {
        // Live events and catchups keep the type of their EPG programme and differ only in
        // VideoType.
        play(program.getId(), program.getType(), VideoType.LIVE);
    }

    public void playCatchup(EpgProgram program) {
        play(program.getId(), program.getType(), VideoType.CATCHUP);
    }

    private void play(int id, String type, VideoType videoType) {
        // The portal type string is converted to a player item type, and every call plays as video
        // media.
        startPlaybackDelegate.play(this, id, StartPlaybackDelegate.protocolTypeToIxdaDorType(type), MediaSourceType.VIDEO, videoType);
    }

    // endregion

    // region events

    public static class HideSplash {
    }

    /**
     * Bus event: shows the no-internet layer until it is tapped or the app state changes.
     */
    public static class ShowNoInternet {
    }

    /**
     * Bus event: removes the consents screen and hides the lock layer.
     */
    public static class HideMissingConsentsScreen {
    }

    /**
     * Bus event that opens the login screen. It carries a live TV channel id and type, which
     * onShowLoginScreen does not read.
     */
    public static class ShowLoginScreen {
        private final Integer liveTVChannelId;
        private final ProductType liveTVChannelType;

        public ShowLoginScreen(Integer liveTVChannelId, ProductType liveTVChannelType) {
            this.liveTVChannelId = liveTVChannelId;
            this.liveTVChannelType = liveTVChannelType;
        }

        public Integer getLiveTVChannelId() {
            return liveTVChannelId;
        }

        public ProductType getLiveTVChannelType() {
            return liveTVChannelType;
        }
    }

    // endregion
}
