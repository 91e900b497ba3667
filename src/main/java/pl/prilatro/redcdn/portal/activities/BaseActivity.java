/*
 * Shared base for activities. It picks a kids or regular theme from an injected use case and locks
 * screen orientation by device type. It also applies the application's resource configuration when
 * the base context is attached, and clears the fragment back stack. The kids-mode result read by
 * setupKidsThemeIfNeeded is stored in the protected isCurrentKidsModeEnabled field for subclasses.
 */
package pl.prilatro.redcdn.portal.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.app.ResUtils;
import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase;
import pl.prilatro.redcdn.portal.R;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {

    protected boolean isCurrentKidsModeEnabled;
    /**
     * Koin resolves the use case on the first getValue call, not when the activity is constructed.
     */
    private final Lazy<CheckIsKidsModeUseCase> isKidsMode = KoinJavaComponent.inject(CheckIsKidsModeUseCase.class);

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // On API 24 and later, the application's current resource configuration is applied as an
        // override on this activity's context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applyOverrideConfiguration(getApplicationContext().getResources().getConfiguration());
        }
    }

    /**
     * The body is empty, so calls have no effect.
     */
    protected void debugToast(String text) {
    }

    /**
     * setTheme only takes effect for views inflated afterwards, so this must run before the
     * activity's content view is set.
     */
    protected void setupKidsThemeIfNeeded() {
        this.isCurrentKidsModeEnabled = isKidsModeEnabled();
        if (this.isCurrentKidsModeEnabled) {
            setTheme(R.style.AppBaseThemeKids);
        } else {
            setTheme(R.style.AppBaseTheme);
        }
    }

    public boolean isKidsModeEnabled() {
        // blockingGet waits on the calling thread until the use case emits its result, and
        // rethrows if the use case fails.
        return isKidsMode.getValue().invoke().blockingGet();
    }

    public void lockOrientation() {
        // Phones are held in portrait and tablets in landscape. The sensor variants still allow
        // both rotations of the chosen orientation.
        if (!isTablet()) {
            Timber.i("lock orientation portrait");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            Timber.i("lock orientation landscape");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    public boolean isTablet() {
        return ResUtils.INSTANCE.isTablet();
    }

    public boolean isLandscape() {
        // The value comes from the is_landscape boolean resource, not from the current
        // configuration's orientation.
        return getResources().getBoolean(R.bool.is_landscape);
    }

    public void dropHistory() {
        try {
            // A null name together with POP_BACK_STACK_INCLUSIVE pops every entry on the back
            // stack.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (IllegalStateException e) {
            // popping may fail in some fragment manager states; ignored
        }
    }
}
