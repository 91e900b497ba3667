/*
 * Builds EpisodeAdapter instances through the static getInstance_ factories. init_ fills the
 * adapter's helper fields from the given Context; it runs from each constructor and again from
 * rebind. The Activity field is set only when the Context is an Activity; otherwise a warning is
 * logged and the field keeps its previous value, which is null on first construction.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import pl.prilatro.redcdn.portal.managers.WatchedManager_;
import pl.prilatro.redcdn.portal.utils.BadgeHelper_;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge_;
import pl.prilatro.redcdn.portal.utils.Strings_;

public final class EpisodeAdapter_
        extends EpisodeAdapter
{

    private Context context_;
    private Object rootFragment_;

    private EpisodeAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private EpisodeAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static EpisodeAdapter_ getInstance_(Context context) {
        return new EpisodeAdapter_(context);
    }

    public static EpisodeAdapter_ getInstance_(Context context, Object rootFragment) {
        return new EpisodeAdapter_(context, rootFragment);
    }

    private void init_() {
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        badgeHelper = BadgeHelper_.getInstance_(context_);
        watchedManager = WatchedManager_.getInstance_(context_);
        // onBindViewHolder uses this Activity to resolve badge label strings.
        if (context_ instanceof Activity) {
            activity = ((Activity) context_);
        } else {
            Log.w("EpisodeAdapter_", ("Due to Context class " + context_ .getClass().getSimpleName()+", the @RootContext Activity won't be populated"));
        }
    }

    /**
     * Swaps the Context and re-fetches every helper from it, so later binds use helpers obtained
     * from the new Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
