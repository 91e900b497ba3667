/*
 * Declares the view references and the TwoLinesListItem variable for the two_line_item layout,
 * with static factories that inflate the layout or bind an existing view through
 * R.layout.two_line_item. Subclasses implement setItem and pass the located views to the protected
 * constructor, which keeps them in public final fields.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.views.BadgeView;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.fragments.sections.twoline.TwoLinesListItem;

public abstract class TwoLineItemBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The item currently shown; getItem returns it as set, possibly null.
   */
  @Bindable
  protected TwoLinesListItem mItem;

  /**
   * The local field count is the number of observables the subclass watches.
   */
  protected TwoLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, AppCompatImageView image, AppCompatTextView info,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.image = image;
    this.info = info;
    this.title = title;
  }

  public abstract void setItem(@Nullable TwoLinesListItem item);

  @Nullable
  public TwoLinesListItem getItem() {
    return mItem;
  }

  @NonNull
  public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwoLineItemBinding>inflateInternal(inflater, R.layout.two_line_item, root, attachToRoot, component);
  }

  @NonNull
  public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root view where
    // needed.
    return ViewDataBinding.<TwoLineItemBinding>inflateInternal(inflater, R.layout.two_line_item, null, false, component);
  }

  @NonNull
  public static TwoLineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoLineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a two_line_item layout; the result is cast to this type.
    return (TwoLineItemBinding)bind(component, view, R.layout.two_line_item);
  }
}
