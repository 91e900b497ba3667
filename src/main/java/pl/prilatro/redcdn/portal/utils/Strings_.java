/*
 * Lazily creates one shared Strings object on the first getInstance_ call and returns that same
 * object on every later call.
 */
package pl.prilatro.redcdn.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide singleton holding the application Context, so an Activity passed in is not
 * retained.
 */
public final class Strings_ extends Strings {

    private static Strings_ instance_;
    private Context context_;
    private Object rootFragment_;

    private Strings_(Context context) {
        context_ = context;
    }

    private Strings_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static Strings_ getInstance_(Context context) {
        // Only the first caller's context is used; any context passed later is ignored.
        if (instance_ == null) {
            // The current notifier is cleared while the bean is created and put back afterwards,
            // so the notifier in place before the call is left unchanged.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new Strings_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }

}
