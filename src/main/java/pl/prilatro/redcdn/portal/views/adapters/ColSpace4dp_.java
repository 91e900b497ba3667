/*
 * Factory for ColSpace4dp that sets spaceSize from the size_4dp dimension of the context's
 * resources, in whole pixels.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.content.Context;

import pl.prilatro.redcdn.portal.R;

public final class ColSpace4dp_ extends ColSpace4dp {

  private Context context_;
  private Object rootFragment_;

  private ColSpace4dp_(Context context) {
    context_ = context;
    init_();
  }

  private ColSpace4dp_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static ColSpace4dp_ getInstance_(Context context) {
    return new ColSpace4dp_(context);
  }

  public static ColSpace4dp_ getInstance_(Context context, Object rootFragment) {
    return new ColSpace4dp_(context, rootFragment);
  }

  private void init_() {
    // rebind runs this again, so the size follows the resources of the new context.
    spaceSize = context_.getResources().getDimensionPixelSize(R.dimen.size_4dp);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
