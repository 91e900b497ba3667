/*
 * Typed access to the details_clips_row layout: it holds the row's RecyclerView and the ClipRowUi
 * bound to it. Instances come from inflating the layout or from wrapping a view already inflated
 * from it. Every inflate and bind overload ends in a ViewDataBinding library call with
 * R.layout.details_clips_row, and the subclass that call returns implements setItem.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.ClipRowUi;

public abstract class DetailsClipsRowBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass passes the RecyclerView it mapped from the
   * inflated layout.
   */
  @NonNull
  public final RecyclerView itemLine;

  /**
   * Holds the last model passed to setItem and is null until then; getItem returns it unchanged.
   */
  @Bindable
  protected ClipRowUi mItem;

  protected DetailsClipsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLine = itemLine;
  }

  public abstract void setItem(@Nullable ClipRowUi item);

  @Nullable
  public ClipRowUi getItem() {
    return mItem;
  }

  @NonNull
  public static DetailsClipsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the four-argument overload
    // below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsClipsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailsClipsRowBinding>inflateInternal(inflater, R.layout.details_clips_row, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsClipsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsClipsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the returned tree has no parent and the caller
    // adds binding.getRoot() itself.
    return ViewDataBinding.<DetailsClipsRowBinding>inflateInternal(inflater, R.layout.details_clips_row, null, false, component);
  }

  public static DetailsClipsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsClipsRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailsClipsRowBinding)bind(component, view, R.layout.details_clips_row);
  }
}
