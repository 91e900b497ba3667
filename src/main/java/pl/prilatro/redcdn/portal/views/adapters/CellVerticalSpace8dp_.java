/*
 * Factory for CellVerticalSpace8dp that sets spaceSize from the size_8dp dimension of the
 * context's resources, converted to whole pixels.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.content.Context;

import pl.prilatro.redcdn.portal.R;

public final class CellVerticalSpace8dp_ extends CellVerticalSpace8dp {

  private Context context_;
  private Object rootFragment_;

  private CellVerticalSpace8dp_(Context context) {
    context_ = context;
    init_();
  }

  private CellVerticalSpace8dp_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static CellVerticalSpace8dp_ getInstance_(Context context) {
    return new CellVerticalSpace8dp_(context);
  }

  public static CellVerticalSpace8dp_ getInstance_(Context context, Object rootFragment) {
    return new CellVerticalSpace8dp_(context, rootFragment);
  }

  private void init_() {
    // Converted to integer pixels for the context's display; rebind recomputes it when the context
    // changes.
    spaceSize = context_.getResources().getDimensionPixelSize(R.dimen.size_8dp);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
