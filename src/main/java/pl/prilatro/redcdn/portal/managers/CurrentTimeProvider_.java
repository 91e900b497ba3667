/*
 * Holds the single process-wide CurrentTimeProvider instance. getInstance_ creates it on the first
 * call and reuses it after that.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

@kotlin.Deprecated(message = "Use ServerTime for new code")
public final class CurrentTimeProvider_
    extends CurrentTimeProvider
{

    private Context context;
    private Object rootFragment;
    private static CurrentTimeProvider_ instance;

    /**
     * Builds the instance from the application context, so no Activity is kept alive. It runs
     * setup through init while the view-change notifier is swapped for null, then restores the
     * previous notifier.
     */
    public static CurrentTimeProvider_ getInstance_(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new CurrentTimeProvider_(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private CurrentTimeProvider_(Context context) {
        this.context = context;
    }

    private CurrentTimeProvider_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    private void init() {
        setup();
    }

}
