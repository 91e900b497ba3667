/*
 * Declares the binding for one category row. It exposes the root container publicly and keeps the
 * bound CategoryUi in a field whose setter the concrete subclass supplies. The static factories
 * end either in inflateInternal with the row layout id or in the base bind for an existing view.
 * They use the default binding component when none is passed.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.CategoryUi;

/**
 * Binding for R.layout.category_selector_item: one category of the catalog drop-down, its name marked when selected.
 */
public abstract class CategorySelectorItemBinding extends ViewDataBinding {
  /**
   * The layout's root, whose selected state the concrete binding sets from item.isSelected.
   */
  @NonNull
  public final LinearLayoutCompat catCont;

  /**
   * Set only through setItem, and its name and selection are read when bindings run.
   */
  @Bindable
  protected CategoryUi mItem;

  protected CategorySelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat catCont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catCont = catCont;
  }

  /**
   * Calling this again, even with the same object, is what re-applies a changed selection, because
   * the item itself is not observed.
   */
  public abstract void setItem(@Nullable CategoryUi item);

  @Nullable
  public CategoryUi getItem() {
    return mItem;
  }

  @NonNull
  public static CategorySelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategorySelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategorySelectorItemBinding>inflateInternal(inflater, R.layout.category_selector_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategorySelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategorySelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller adds the row to its list.
    return ViewDataBinding.<CategorySelectorItemBinding>inflateInternal(inflater, R.layout.category_selector_item, null, false, component);
  }

  @NonNull
  public static CategorySelectorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategorySelectorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from category_selector_item, or the cast fails.
    return (CategorySelectorItemBinding)bind(component, view, R.layout.category_selector_item);
  }
}
