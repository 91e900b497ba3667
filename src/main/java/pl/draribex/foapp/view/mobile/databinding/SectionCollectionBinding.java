/*
 * Declares the typed RecyclerView and bindable SectionUi for the collection section layout, with
 * static factories that inflate R.layout.section_collection or wrap a view inflated from it. Each
 * factory goes through ViewDataBinding.inflateInternal or bind and returns
 * SectionCollectionBindingImpl cast to this type. setItem is abstract and getItem returns the
 * stored section, which is null until one is set.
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
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi;

/**
 * Binding for R.layout.section_collection: the section title and one horizontal line of poster cards.
 */
public abstract class SectionCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemLine;

  /**
   * Written only through the subclass's setItem.
   */
  @Bindable
  protected SectionUi mItem;

  /**
   * itemLine is mapBindings slot 2 in the subclass; the title view at slot 1 is kept there
   * privately.
   */
  protected SectionCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLine = itemLine;
  }

  /**
   * In SectionCollectionBindingImpl this stores the section, marks bit 0x1 and requests a rebind;
   * null clears the title and passes null to the list.
   */
  public abstract void setItem(@Nullable SectionUi item);

  @Nullable
  public SectionUi getItem() {
    return mItem;
  }

  @NonNull
  public static SectionCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), null when no default was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; attachToRoot false keeps the new view out of root, which only lends
    // layout params.
    return ViewDataBinding.<SectionCollectionBinding>inflateInternal(inflater, R.layout.section_collection, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no container layout params are applied to the root view.
    return ViewDataBinding.<SectionCollectionBinding>inflateInternal(inflater, R.layout.section_collection, null, false, component);
  }

  @NonNull
  public static SectionCollectionBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from section_collection, or the cast fails.
    return (SectionCollectionBinding)bind(component, view, R.layout.section_collection);
  }
}
