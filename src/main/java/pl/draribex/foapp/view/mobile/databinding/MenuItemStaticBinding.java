/*
 * Exposes the icon, container and label views of one menu row and holds the MenuItemUi shown in
 * it. Static factories inflate R.layout.menu_item_static or attach to an existing row view. Code
 * creates or binds the row through these factories and then hands it an item with setItem. The
 * subclass pushes the item's icon, label and selected state into the views.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.MenuItemUi;

public abstract class MenuItemStaticBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayoutCompat menuItemContainer;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Last item given to setItem; it is null until then, and getItem returns it unchanged.
   */
  @Bindable
  protected MenuItemUi mItem;

  /**
   * The views arrive already located; the subclass takes them from its bindings array.
   */
  protected MenuItemStaticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, LinearLayoutCompat menuItemContainer, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.menuItemContainer = menuItemContainer;
    this.text = text;
  }

  /**
   * Implementations accept null and still schedule a rebind, which then binds null values.
   */
  public abstract void setItem(@Nullable MenuItemUi item);

  @Nullable
  public MenuItemUi getItem() {
    return mItem;
  }

  @NonNull
  public static MenuItemStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A list's parent can be passed as root with attachToRoot false: its layout params apply, but
    // the row is not added.
    return ViewDataBinding.<MenuItemStaticBinding>inflateInternal(inflater, R.layout.menu_item_static, root, attachToRoot, component);
  }

  @NonNull
  public static MenuItemStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row's root gets no layout params from this call.
    return ViewDataBinding.<MenuItemStaticBinding>inflateInternal(inflater, R.layout.menu_item_static, null, false, component);
  }

  @NonNull
  public static MenuItemStaticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemStaticBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a row view inflated from menu_item_static, such as one being reused.
    return (MenuItemStaticBinding)bind(component, view, R.layout.menu_item_static);
  }
}
