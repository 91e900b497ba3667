/*
 * Subclasses MainActivity to fill its helper fields, bind its views and keep a few fields across
 * recreation, using AndroidAnnotations runtime types. onCreate installs this instance's notifier,
 * runs init_ to inject singletons and restore saved state, calls the parent onCreate, puts the
 * previous notifier back, then sets the activity_main layout. Every setContentView overload fires
 * the notifier, which calls onViewChanged to look up the views and then setup(). Several
 * navigation methods wrap the parent versions with entry, exit and duration logging when the
 * "MainActivity" tag is loggable at INFO. IntentBuilder_ builds intents aimed at this class and
 * starts it from a context, a platform fragment or a support fragment.
 */
package pl.prilatro.redcdn.portal.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.draribex.foapp.view.mobile.gui.playback.StartPlaybackDelegate_;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.AllCategoriesProvider_;
import pl.prilatro.redcdn.portal.managers.AppStateController_;
import pl.prilatro.redcdn.portal.managers.CurrentTimeProvider_;
import pl.prilatro.redcdn.portal.managers.ErrorManager_;
import pl.prilatro.redcdn.portal.managers.LoginManager_;
import pl.prilatro.redcdn.portal.managers.LogoResourceProvider_;
import pl.prilatro.redcdn.portal.managers.MenuItemProvider_;
import pl.prilatro.redcdn.portal.managers.ProfileManager_;
import pl.prilatro.redcdn.portal.utils.ActionHelper_;
import pl.prilatro.redcdn.portal.utils.AndroidUtils_;
import pl.prilatro.redcdn.portal.utils.EventBus_;
import pl.prilatro.redcdn.portal.utils.Strings_;
import pl.prilatro.redcdn.portal.utils.ToastUtils_;

public final class MainActivity_
        extends MainActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity; listeners registered while it is the installed notifier land here
     * and are called by the setContentView overrides.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; keyed by class, so putting a second bean of the same class
     * replaces the first.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, so it can be reinstated; while
        // ours is installed, registerOnViewChangedListener in init_ attaches this activity to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the injected helpers and restored fields are already set
        // when the parent's onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Reinstates the earlier notifier so components created after this point do not register
        // with this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so view fields such as toolbar and drawerLayout are still
        // null while the parent's onCreate runs; this call triggers onViewChanged and setup().
        setContentView(pl.prilatro.redcdn.portal.R.layout.activity_main);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment, and
        // an id absent from the current content gives null.
        return ((T) findViewById(id));
    }

    /**
     * Order matters: the listener is registered first, while this activity's notifier is
     * installed, and saved state is restored before setupKidsThemeIfNeeded so that method sees the
     * restored fields.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        background = ContextCompat.getColor(this, R.color.__container_bkg);
        logoResourceProvider = LogoResourceProvider_.getInstance_(this);
        appStateController = AppStateController_.getInstance_(this);
        bus = EventBus_.getInstance_(this);
        toastUtils = ToastUtils_.getInstance_(this);
        loginManager = LoginManager_.getInstance_(this);
        profileManager = ProfileManager_.getInstance_(this);
        errorManager = ErrorManager_.getInstance_(this);
        // Unlike the other helpers, ActionHelper_ is fetched with a second argument, passed here
        // as null.
        actionHelper = ActionHelper_.getInstance_(this, null);
        androidUtils = AndroidUtils_.getInstance_(this);
        strings = Strings_.getInstance_(this);
        allCategoriesProvider = AllCategoriesProvider_.getInstance_(this);
        menuItemProvider = MenuItemProvider_.getInstance_(this);
        startPlaybackDelegate = StartPlaybackDelegate_.getInstance_(this);
        currentTimeProvider = CurrentTimeProvider_.getInstance_(this);
        // Does nothing on a first launch, when the bundle is null, leaving the fields at their
        // defaults.
        restoreSavedInstanceState_(savedInstanceState);
        setupKidsThemeIfNeeded();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires after the parent installs the view, so lookups in onViewChanged see
        // the new hierarchy; calling setContentView again rebinds every view field and runs
        // setup() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for callers: MainActivity_.intent(context) returns a builder whose start methods
     * launch this class rather than MainActivity.
     */
    public static MainActivity_.IntentBuilder_ intent(Context context) {
        return new MainActivity_.IntentBuilder_(context);
    }

    public static MainActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MainActivity_.IntentBuilder_(fragment);
    }

    public static MainActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MainActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for the class; the cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the view type in activity_main; a missing id leaves the field null
        // rather than failing here.
        snackbarAnchor = ((FrameLayout) hasViews.internalFindViewById(pl.prilatro.redcdn.portal.R.id.snackbarAnchor));
        toolbar = ((Toolbar) hasViews.internalFindViewById(pl.prilatro.redcdn.portal.R.id.toolbar));
        toolbarLogo = ((ImageView) hasViews.internalFindViewById(pl.prilatro.redcdn.portal.R.id.toolbar_logo));
        drawerLayout = ((DrawerLayout) hasViews.internalFindViewById(pl.prilatro.redcdn.portal.R.id.drawerLayout));
        titleOverlay = ((FrameLayout) hasViews.internalFindViewById(pl.prilatro.redcdn.portal.R.id.title_overlay));
        noInternet = ((FrameLayout) hasViews.internalFindViewById(pl.prilatro.redcdn.portal.R.id.no_internet));
        lockContainer = ((FrameLayout) hasViews.internalFindViewById(pl.prilatro.redcdn.portal.R.id.lock_container));
        // Called only after all seven view fields have been assigned, so setup() can use any of
        // them.
        setup();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The keys written here must match those read in restoreSavedInstanceState_, or a field
        // silently comes back as its default.
        savedInstanceState.putBoolean("wasStarted", wasStarted);
        // The Integer fields go in as Serializable, so a null value survives the round trip
        // instead of becoming 0.
        savedInstanceState.putSerializable("mainProductId", mainProductId);
        savedInstanceState.putSerializable("rating", rating);
        savedInstanceState.putString("linkToFollow", linkToFollow);
        savedInstanceState.putBoolean("askedAboutPermissions", askedAboutPermissions);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        wasStarted = savedInstanceState.getBoolean("wasStarted");
        // Casts mirror the putSerializable calls above; a missing key gives null, and getBoolean
        // for a missing key gives false.
        mainProductId = ((Integer) savedInstanceState.getSerializable("mainProductId"));
        rating = ((Integer) savedInstanceState.getSerializable("rating"));
        linkToFollow = savedInstanceState.getString("linkToFollow");
        askedAboutPermissions = savedInstanceState.getBoolean("askedAboutPermissions");
    }

    @Override
    public void openNavigationDrawer() {
        // Checked once per call; each branch calls super exactly once, and the finally block logs
        // the exit even when the parent method throws, e.g. a start at 1000 ms and end at 1042 ms
        // logs "duration in ms: 42".
        if (Log.isLoggable("MainActivity", Log.INFO)) {
            Log.i("MainActivity", "Entering [void openNavigationDrawer()]");
            long duration_ms_ = System.currentTimeMillis();
            try {
                super.openNavigationDrawer();
            } finally {
                Log.i("MainActivity", String.format("Exiting [void openNavigationDrawer()], duration in ms: %d", (System.currentTimeMillis() - duration_ms_)));
            }
        } else {
            super.openNavigationDrawer();
        }
    }

    @Override
    public void showHome() {
        // Same logging wrapper as openNavigationDrawer; the behaviour itself lives entirely in the
        // parent method.
        if (Log.isLoggable("MainActivity", Log.INFO)) {
            Log.i("MainActivity", "Entering [void showHome()]");
            long duration_ms_ = System.currentTimeMillis();
            try {
                super.showHome();
            } finally {
                Log.i("MainActivity", String.format("Exiting [void showHome()], duration in ms: %d", (System.currentTimeMillis() - duration_ms_)));
            }
        } else {
            super.showHome();
        }
    }

    @Override
    public void showAlphabetIndexed() {
        if (Log.isLoggable("MainActivity", Log.INFO)) {
            Log.i("MainActivity", "Entering [void showAlphabetIndexed()]");
            long duration_ms_ = System.currentTimeMillis();
            try {
                super.showAlphabetIndexed();
            } finally {
                Log.i("MainActivity", String.format("Exiting [void showAlphabetIndexed()], duration in ms: %d", (System.currentTimeMillis() - duration_ms_)));
            }
        } else {
            super.showAlphabetIndexed();
        }
    }

    @Override
    public void showTvod() {
        if (Log.isLoggable("MainActivity", Log.INFO)) {
            Log.i("MainActivity", "Entering [void showTvod()]");
            long duration_ms_ = System.currentTimeMillis();
            try {
                super.showTvod();
            } finally {
                Log.i("MainActivity", String.format("Exiting [void showTvod()], duration in ms: %d", (System.currentTimeMillis() - duration_ms_)));
            }
        } else {
            super.showTvod();
        }
    }

    @Override
    public void showKidsTvod() {
        if (Log.isLoggable("MainActivity", Log.INFO)) {
            Log.i("MainActivity", "Entering [void showKidsTvod()]");
            long duration_ms_ = System.currentTimeMillis();
            try {
                super.showKidsTvod();
            } finally {
                Log.i("MainActivity", String.format("Exiting [void showKidsTvod()], duration in ms: %d", (System.currentTimeMillis() - duration_ms_)));
            }
        } else {
            super.showKidsTvod();
        }
    }

    @Override
    public void showSport(int selectedCategoryId) {
        if (Log.isLoggable("MainActivity", Log.INFO)) {
            // Only this wrapper logs an argument, formatting selectedCategoryId with %s, e.g.
            // "showSport(selectedCategoryId = 7)".
            Log.i("MainActivity", String.format("Entering [void showSport(selectedCategoryId = %s)]", selectedCategoryId));
            long duration_ms_ = System.currentTimeMillis();
            try {
                super.showSport(selectedCategoryId);
            } finally {
                Log.i("MainActivity", String.format("Exiting [void showSport(int)], duration in ms: %d", (System.currentTimeMillis() - duration_ms_)));
            }
        } else {
            super.showSport(selectedCategoryId);
        }
    }

    @Override
    public void showMissingConsentsScreen() {
        if (Log.isLoggable("MainActivity", Log.INFO)) {
            Log.i("MainActivity", "Entering [void showMissingConsentsScreen()]");
            long duration_ms_ = System.currentTimeMillis();
            try {
                super.showMissingConsentsScreen();
            } finally {
                Log.i("MainActivity", String.format("Exiting [void showMissingConsentsScreen()], duration in ms: %d", (System.currentTimeMillis() - duration_ms_)));
            }
        } else {
            super.showMissingConsentsScreen();
        }
    }

    /**
     * When INFO logging for the tag is off, the wrapper adds only the isLoggable check before
     * delegating.
     */
    @Override
    public void showNoInternet() {
        if (Log.isLoggable("MainActivity", Log.INFO)) {
            Log.i("MainActivity", "Entering [void showNoInternet()]");
            long duration_ms_ = System.currentTimeMillis();
            try {
                super.showNoInternet();
            } finally {
                Log.i("MainActivity", String.format("Exiting [void showNoInternet()], duration in ms: %d", (System.currentTimeMillis() - duration_ms_)));
            }
        } else {
            super.showNoInternet();
        }
    }

    @Override
    public void switchKidMode() {
        if (Log.isLoggable("MainActivity", Log.INFO)) {
            Log.i("MainActivity", "Entering [void switchKidMode()]");
            long duration_ms_ = System.currentTimeMillis();
            try {
                super.switchKidMode();
            } finally {
                Log.i("MainActivity", String.format("Exiting [void switchKidMode()], duration in ms: %d", (System.currentTimeMillis() - duration_ms_)));
            }
        } else {
            super.switchKidMode();
        }
    }

    @Override
    public void closeNavigationDrawer() {
        if (Log.isLoggable("MainActivity", Log.INFO)) {
            Log.i("MainActivity", "Entering [void closeNavigationDrawer()]");
            long duration_ms_ = System.currentTimeMillis();
            try {
                super.closeNavigationDrawer();
            } finally {
                Log.i("MainActivity", String.format("Exiting [void closeNavigationDrawer()], duration in ms: %d", (System.currentTimeMillis() - duration_ms_)));
            }
        } else {
            super.closeNavigationDrawer();
        }
    }

    /**
     * Same wrapper; timing uses System.currentTimeMillis, so a wall-clock change during the call
     * can skew the logged duration.
     */
    @Override
    public void dropHistory() {
        if (Log.isLoggable("MainActivity", Log.INFO)) {
            Log.i("MainActivity", "Entering [void dropHistory()]");
            long duration_ms_ = System.currentTimeMillis();
            try {
                super.dropHistory();
            } finally {
                Log.i("MainActivity", String.format("Exiting [void dropHistory()], duration in ms: %d", (System.currentTimeMillis() - duration_ms_)));
            }
        } else {
            super.dropHistory();
        }
    }

    /**
     * Fluent builder over ActivityIntentBuilder whose intent always targets MainActivity_; at most
     * one of the two fragment fields is set, chosen by the constructor used.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<MainActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            // Plain-context form: neither fragment field is set, so startForResult falls through
            // to the context branches.
            super(context, MainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's hosting activity as the context and keeps the fragment so the
            // result returns to it.
            super(fragment.getActivity(), MainActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // Support-fragment form; startForResult checks this field first, so it wins over every
            // other branch.
            super(fragment.getActivity(), MainActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence: support fragment, then platform fragment, then an Activity context, then
            // any other context; the support-fragment call does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive results, so the activity starts
                        // with startActivity and requestCode is ignored.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the builder's context for follow-up calls after the start, whichever branch
            // launched the activity.
            return new PostActivityStarter(context);
        }

    }

}
