/*
 * Lets callers reach the section_one_line views sectionArrow and itemLine and the BaseSectionUi
 * bound to the layout. The item is held in mItem, read through getItem and changed only through
 * setItem. The concrete subclass implements setItem and pushes the item's title and items into the
 * views on the next rebind. The static factories inflate or wrap the layout, with the short
 * overloads filling in the default binding component.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi;

/**
 * Binding for R.layout.section_one_line: the section title, an optional arrow and one horizontal line of cards.
 */
public abstract class SectionOneLineBinding extends ViewDataBinding {
  /**
   * The binding never changes this view, so any change to the arrow is made through this field.
   */
  @NonNull
  public final AppCompatImageView sectionArrow;

  /**
   * Receives item.items through RecyclerViewBinding.bindList on each rebind.
   */
  @NonNull
  public final RecyclerView itemLine;

  @Bindable
  protected BaseSectionUi mItem;

  protected SectionOneLineBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView sectionArrow, RecyclerView itemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionArrow = sectionArrow;
    this.itemLine = itemLine;
  }

  /**
   * The implementation stores the item, sets its dirty bit and requests a rebind, so the views
   * change when the rebind runs, not during the call.
   */
  public abstract void setItem(@Nullable BaseSectionUi item);

  @Nullable
  public BaseSectionUi getItem() {
    // Returns the field as last set, or null if setItem was never called.
    return mItem;
  }

  @NonNull
  public static SectionOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionOneLineBinding>inflateInternal(inflater, R.layout.section_one_line, root, attachToRoot, component);
  }

  @NonNull
  public static SectionOneLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionOneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view has no layout parameters until a RecyclerView or other
    // container adds it.
    return ViewDataBinding.<SectionOneLineBinding>inflateInternal(inflater, R.layout.section_one_line, null, false, component);
  }

  @NonNull
  public static SectionOneLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionOneLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from section_one_line, or the cast fails.
    return (SectionOneLineBinding)bind(component, view, R.layout.section_one_line);
  }
}
