/*
 * Creates SeriesAdapter instances through static factories and fills the fields the parent class
 * uses when binding. Each constructor stores the context, and the fragment if given, then calls
 * init_. init_ sets the image loader bridge, the strings helper and the badge helper from the
 * context. It sets activity only when the context is an Activity. rebind swaps the context and
 * runs init_ again.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import pl.prilatro.redcdn.portal.utils.BadgeHelper_;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge_;
import pl.prilatro.redcdn.portal.utils.Strings_;

public final class SeriesAdapter_ extends SeriesAdapter
{

    private Context context_;
    private Object rootFragment_;

    private SeriesAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private SeriesAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SeriesAdapter_ getInstance_(Context context_) {
        return new SeriesAdapter_(context_);
    }

    public static SeriesAdapter_ getInstance_(Context context_, Object rootFragment) {
        return new SeriesAdapter_(context_, rootFragment);
    }

    /**
     * All three helpers come from the current context, so each call to init_ replaces all of them.
     */
    private void init_() {
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        badgeHelper = BadgeHelper_.getInstance_(context_);
        // The badge text in onBindViewHolder is resolved through activity, so only an Activity
        // context lets that call work. Any other context just logs a warning.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        } else {
            Log.w("SeriesAdapter_", "Due to Context class "+ context_.getClass().getSimpleName() +", the @RootContext Activity won't be populated");
        }
    }

    /**
     * After a rebind to a non-Activity context, the helpers follow the new context but activity
     * keeps its old value.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
