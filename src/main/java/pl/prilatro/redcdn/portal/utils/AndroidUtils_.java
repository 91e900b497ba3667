/*
 * Lazily creates one shared AndroidUtils_ bound to the application context, so later calls reuse
 * it whatever context they pass; init_ is empty. The view-change notifier is set to null while the
 * instance is built, then restored.
 */
package pl.prilatro.redcdn.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AndroidUtils_ extends AndroidUtils {

    private static AndroidUtils_ instance_;
    private Context context_;
    private Object rootFragment_;

    private AndroidUtils_(Context context) {
        context_ = context;
    }

    private AndroidUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AndroidUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AndroidUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
