/*
 * Lazily creates one shared BadgeHelper_ bound to the application context and returns it on every
 * later call, whatever context is passed. The view-change notifier is cleared while the instance
 * is built and restored afterwards; init_ does nothing.
 */
package pl.prilatro.redcdn.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BadgeHelper_ extends BadgeHelper {

    private static BadgeHelper_ instance_;
    private Context context_;
    private Object rootFragment_;

    private BadgeHelper_(Context context) {
        context_ = context;
    }

    private BadgeHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BadgeHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BadgeHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
