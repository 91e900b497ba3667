package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.ClipUi;

/**
 * A view binding for <code>R.layout.card_item_clip</code> resource layout.
 */
public abstract class CardItemClipBinding extends ViewDataBinding {
  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final LinearLayout itemContainer;

  /**
   * Public getter for {@link #mItem} field.
   * @return The Item instance to bind views to.
   */
  public ClipUi getItem() {
    return mItem;
  }

  /**
   * Public setter for {@link #mItem} field.
   * @param item The Item instance to bind views to.
   */
  public abstract void setItem(ClipUi item);

  @Bindable
  @Nullable
  protected ClipUi mItem;

  /**
   * Protected constructor accessible by subclasses only.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @param root root node.
   * @param localFieldCount the number of local variables and fields associated with this binding.
   * @param itemContainer the {@link LinearLayout} managed by this binding.
   */
  protected CardItemClipBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull LinearLayout itemContainer) {
    super(bindingComponent, root, localFieldCount);
    this.itemContainer = itemContainer;
  }

  /**
   * Inflates and binds the layout <code>R.layout.card_item_clip</code> from <code>R.layout.card_item_clip</code> resource layout without attaching to a parent view.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static CardItemClipBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static CardItemClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
      return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a <code>R.layout.card_item_clip</code> resource layout.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static CardItemClipBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CardItemClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((CardItemClipBinding)inflateInternal(inflater, R.layout.card_item_clip, root, attachToRoot, bindingComponent));
  }

  /**
   * Binds a new instance of the layout <code>R.layout.card_item_clip</code> from a <code>View</code> instance that is already attached to the view hierarchy.
   * @param view The layout-root View.
   * @return The binding of an fragment layout.
   */
  @NonNull
  public static CardItemClipBinding bind(@NonNull View view) {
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
  public static CardItemClipBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ((CardItemClipBinding)bind(bindingComponent, view, R.layout.card_item_clip));
  }
}
