/*
 * Provides static factories that inflate R.layout.menu_item_header, or attach to an already
 * inflated view, and return its binding. The binding declares no view fields and no variables, so
 * it carries only its root. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * that layout id.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;

public abstract class MenuItemHeaderBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 as the local field count, since nothing is observed.
   */
  protected MenuItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout params; the header is not added to
    // it.
    return ViewDataBinding.<MenuItemHeaderBinding>inflateInternal(inflater, R.layout.menu_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static MenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the header root has no layout params until it is attached.
    return ViewDataBinding.<MenuItemHeaderBinding>inflateInternal(inflater, R.layout.menu_item_header, null, false, component);
  }

  @NonNull
  public static MenuItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a menu_item_header layout.
    return (MenuItemHeaderBinding)bind(component, view, R.layout.menu_item_header);
  }
}
