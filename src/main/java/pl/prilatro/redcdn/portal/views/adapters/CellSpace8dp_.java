/*
 * Factory for CellSpace8dp that sets spaceSize from the size_8dp dimension of the context's
 * resources, converted to whole pixels.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.content.Context;

import pl.prilatro.redcdn.portal.R;

public final class CellSpace8dp_ extends CellSpace8dp {

  private Context context_;
  private Object rootFragment_;

  private CellSpace8dp_(Context context) {
    context_ = context;
    init_();
  }

  private CellSpace8dp_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
    init_();
  }

  public static CellSpace8dp_ getInstance_(Context context) {
    return new CellSpace8dp_(context);
  }

  public static CellSpace8dp_ getInstance_(Context context, Object rootFragment) {
    return new CellSpace8dp_(context, rootFragment);
  }

  private void init_() {
    // getDimensionPixelSize returns an integer pixel count; rebind recomputes it so the new
    // context's resources apply.
    spaceSize = context_.getResources().getDimensionPixelSize(R.dimen.size_8dp);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }
}
