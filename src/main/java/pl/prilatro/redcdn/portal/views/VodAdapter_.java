/*
 * Factory for VodAdapter. It fills the helper fields from each helper's getInstance_ and sets
 * activity from the given context; rebind swaps the context and repeats the same steps.
 */
package pl.prilatro.redcdn.portal.views;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import pl.prilatro.redcdn.portal.managers.WatchedManager_;
import pl.prilatro.redcdn.portal.utils.BadgeHelper_;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge_;
import pl.prilatro.redcdn.portal.utils.Strings_;

public final class VodAdapter_ extends VodAdapter {

  private Context context_;
  private Object rootFragment_;

  private VodAdapter_(Context context) {
    context_ = context;
    init_();
  }

  private VodAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  /**
   * Each call builds a new adapter instance.
   */
  public static VodAdapter_ getInstance_(Context context) {
    return new VodAdapter_(context);
  }

  public static VodAdapter_ getInstance_(Context context, Object rootFragment) {
    return new VodAdapter_(context, rootFragment);
  }

  private void init_() {
    imageLoaderBridge = ImageLoaderBridge_.getInstance_(context_);
    watchedManager = WatchedManager_.getInstance_(context_);
    strings = Strings_.getInstance_(context_);
    badgeHelper = BadgeHelper_.getInstance_(context_);
    // When the context is not an Activity, activity stays null, or keeps its earlier value after a
    // rebind. onBindViewHolder needs it for the rating colour and the badge text.
    if (context_ instanceof Activity) {
      activity = ((Activity) context_);
    } else {
      Log.w("VodAdapter_", "Due to Context class " + context_.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
    }
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
