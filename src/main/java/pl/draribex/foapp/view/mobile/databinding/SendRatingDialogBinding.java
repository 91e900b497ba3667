package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.dialog.rating.AllTouchNotifyingSimpleRatingView;
import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingDataViewConfig;
import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingViewModel;

/**
 * A view binding for <code>R.layout.send_rating_dialog</code> resource layout.
 */
public abstract class SendRatingDialogBinding extends ViewDataBinding {
  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final TextView overallRating;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final AllTouchNotifyingSimpleRatingView ratingBar;

  /**
   * Public getter for {@link #mViewModel} field.
   * @return The ViewModel instance to bind views to.
   */
  public RatingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Public setter for {@link #mViewModel} field.
   * @param viewModel The ViewModel instance to bind views to.
   */
  public abstract void setViewModel(RatingViewModel viewModel);

  @Bindable
  @Nullable
  protected RatingViewModel mViewModel;

  /**
   * Public getter for {@link #mData} field.
   * @return The Data instance to bind views to.
   */
  public RatingDataViewConfig getData() {
    return mData;
  }

  /**
   * Public setter for {@link #mData} field.
   * @param data The Data instance to bind views to.
   */
  public abstract void setData(RatingDataViewConfig data);

  @Bindable
  @Nullable
  protected RatingDataViewConfig mData;

  /**
   * Protected constructor accessible by subclasses only.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @param root root node.
   * @param localFieldCount the number of local variables and fields associated with this binding.
   * @param overallRating the {@link TextView} managed by this binding.
   * @param ratingBar the {@link AllTouchNotifyingSimpleRatingView} managed by this binding.
   */
  protected SendRatingDialogBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull TextView overallRating, @NonNull AllTouchNotifyingSimpleRatingView ratingBar) {
    super(bindingComponent, root, localFieldCount);
    this.overallRating = overallRating;
    this.ratingBar = ratingBar;
  }

  /**
   * Inflates and binds the layout <code>R.layout.send_rating_dialog</code> from <code>R.layout.send_rating_dialog</code> resource layout without attaching to a parent view.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static SendRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static SendRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
      return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a <code>R.layout.send_rating_dialog</code> resource layout.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static SendRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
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
  public static SendRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((SendRatingDialogBinding)inflateInternal(inflater, R.layout.send_rating_dialog, root, attachToRoot, bindingComponent));
  }

  /**
   * Binds a new instance of the layout <code>R.layout.send_rating_dialog</code> from a <code>View</code> instance that is already attached to the view hierarchy.
   * @param view The layout-root View.
   * @return The binding of an fragment layout.
   */
  @NonNull
  public static SendRatingDialogBinding bind(@NonNull View view) {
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
  public static SendRatingDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ((SendRatingDialogBinding)bind(bindingComponent, view, R.layout.send_rating_dialog));
  }
}
