/*
 * Typed view holder for the card_generic_media_whidescreen layout. It exposes a BadgeView, the
 * main image, the info and title texts, a time icon and the root ConstraintLayout, and it holds a
 * GenericMediaItemUi item variable. The subclass's setItem stores the item and requests a rebind
 * that fills these views; getItem returns the last item set, or null. The inflate and bind forms
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding with the layout id.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;

public abstract class CardGenericMediaWhidescreenBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView timeIcon;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected GenericMediaItemUi mItem;

  /**
   * Fields are assigned in argument order, and the subclass takes each one from a fixed slot of
   * its bindings array.
   */
  protected CardGenericMediaWhidescreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BadgeView badgeView, AppCompatImageView image, AppCompatTextView info,
      ConstraintLayout itemContainer, AppCompatImageView timeIcon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.image = image;
    this.info = info;
    this.itemContainer = itemContainer;
    this.timeIcon = timeIcon;
    this.title = title;
  }

  /**
   * Implementations must set a dirty bit and request a rebind so that executeBindings reads the
   * new item.
   */
  public abstract void setItem(@Nullable GenericMediaItemUi item);

  @Nullable
  public GenericMediaItemUi getItem() {
    return mItem;
  }

  @NonNull
  public static CardGenericMediaWhidescreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardGenericMediaWhidescreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // The inflated layout is attached to parent only when attachToParent is true; otherwise parent
    // only supplies layout params.
    return ViewDataBinding.<CardGenericMediaWhidescreenBinding>inflateInternal(inflater, R.layout.card_generic_media_whidescreen, parent, attachToParent, component);
  }

  @NonNull
  public static CardGenericMediaWhidescreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardGenericMediaWhidescreenBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CardGenericMediaWhidescreenBinding>inflateInternal(inflater, R.layout.card_generic_media_whidescreen, null, false, component);
  }

  public static CardGenericMediaWhidescreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardGenericMediaWhidescreenBinding bind(@NonNull View view, Object component) {
    // Resolves the binding for an existing view of this layout instead of inflating a new one.
    return (CardGenericMediaWhidescreenBinding)bind(component, view, R.layout.card_generic_media_whidescreen);
  }
}
