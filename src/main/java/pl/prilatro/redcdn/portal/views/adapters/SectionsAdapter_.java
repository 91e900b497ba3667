/*
 * Creates SectionsAdapter instances through static factories and fills fields the parent class
 * leaves empty. Each constructor stores the context, and the fragment if given, and then runs
 * init_. init_ sets the image loader bridge and, when the context is an Activity, the activity
 * field. rebind swaps the context and runs init_ again.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge_;

public final class SectionsAdapter_ extends SectionsAdapter
{

    private Context context_;
    private Object rootFragment_;

    private SectionsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private SectionsAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static SectionsAdapter_ getInstance_(Context context_) {
        return new SectionsAdapter_(context_);
    }

    public static SectionsAdapter_ getInstance_(Context context_, Object rootFragment) {
        return new SectionsAdapter_(context_, rootFragment);
    }

    private void init_() {
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
        // Only an Activity context can fill activity. Any other context logs a warning and leaves
        // activity at whatever value it already had.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        } else {
            Log.w("SectionsAdapter_", "Due to Context class "+ context_.getClass().getSimpleName() +", the @RootContext Activity won't be populated");
        }
    }

    /**
     * Rebinding to a non-Activity context replaces the image loader bridge but keeps the previous
     * activity.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
