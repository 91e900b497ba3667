/*
 * Factory for CategoriesAdapter that only sets activity from the context; rebind replaces the
 * context and repeats that step.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class CategoriesAdapter_ extends CategoriesAdapter {

  private Context context_;
  private Object rootFragment_;

  private CategoriesAdapter_(Context context) {
    context_ = context;
    init_();
  }

  private CategoriesAdapter_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  /**
   * Every call builds a new adapter.
   */
  public static CategoriesAdapter_ getInstance_(Context context) {
    return new CategoriesAdapter_(context);
  }

  public static CategoriesAdapter_ getInstance_(Context context, Object rootFragment) {
    return new CategoriesAdapter_(context, rootFragment);
  }

  private void init_() {
    // For a context that is not an Activity, activity is left as it was (null on a new instance)
    // and a warning is logged.
    if (context_ instanceof Activity) {
      activity = ((Activity) context_);
    } else {
      Log.w("CategoriesAdapter_", "Due to Context class " + context_.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
    }
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
