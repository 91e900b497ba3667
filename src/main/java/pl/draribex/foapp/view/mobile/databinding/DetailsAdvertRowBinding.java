package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.draribex.foapp.view.mobile.R;

/**
 * A view binding for <code>R.layout.details_advert_row</code> resource layout.
 */
public abstract class DetailsAdvertRowBinding extends ViewDataBinding {
  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Protected constructor accessible by subclasses only.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @param root root node.
   * @param localFieldCount the number of local variables and fields associated with this binding.
   * @param adContainer the {@link FrameLayout} managed by this binding.
   */
  protected DetailsAdvertRowBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull FrameLayout adContainer) {
    super(bindingComponent, root, localFieldCount);
    this.adContainer = adContainer;
  }

  /**
   * Inflates and binds the layout <code>R.layout.details_advert_row</code> from <code>R.layout.details_advert_row</code> resource layout without attaching to a parent view.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static DetailsAdvertRowBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view binding method super set version of inflate methods.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @return The binding of an inflated fragment layout.
   */
  @Deprecated
  @NonNull
  public static DetailsAdvertRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
      return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a <code>R.layout.details_advert_row</code> resource layout.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static DetailsAdvertRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view binding method super set version of inflate methods.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @return The binding of an inflated fragment layout.
   */
  @Deprecated
  @NonNull
  public static DetailsAdvertRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((DetailsAdvertRowBinding)inflateInternal(inflater, R.layout.details_advert_row, root, attachToRoot, bindingComponent));
  }

  /**
   * Binds a new instance of the layout <code>R.layout.details_advert_row</code> from a <code>View</code> instance that is already attached to the view hierarchy.
   * @param view The layout-root View.
   * @return The binding of an fragment layout.
   */
  @NonNull
  public static DetailsAdvertRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view binding method super set version of bind method.
   * @param view The layout-root View.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @return The binding of an fragment layout.
   */
  @Deprecated
  @NonNull
  public static DetailsAdvertRowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ((DetailsAdvertRowBinding)bind(bindingComponent, view, R.layout.details_advert_row));
  }
}
