/*
 * Subclass of ToastUtils that hands out one shared instance, created lazily from the application
 * context, so it holds no Activity.
 */
package pl.prilatro.redcdn.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ToastUtils_
    extends ToastUtils
{

    private Context context_;
    private Object rootFragment_;

    private ToastUtils_(Context context) {
        context_ = context;
    }

    private ToastUtils_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ToastUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is detached while the instance is built and init_
            // runs, then restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ToastUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

    private static ToastUtils_ instance_;
}
