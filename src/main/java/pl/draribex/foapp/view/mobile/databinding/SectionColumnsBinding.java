/*
 * Declares the typed RecyclerView and bindable SectionUi for the columns section layout, plus
 * static factories that inflate R.layout.section_columns or wrap a view inflated from it. Every
 * factory resolves through ViewDataBinding to SectionColumnsBindingImpl and casts it back to this
 * type. setItem is abstract, and getItem reads the stored section, which is null until set.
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
 * Binding for R.layout.section_columns: the section title and its items in a grid (the renderer sets the layout manager).
 */
public abstract class SectionColumnsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemLine;

  /**
   * Set through the subclass's setItem; nothing else in this class writes it.
   */
  @Bindable
  protected SectionUi mItem;

  /**
   * itemLine is mapBindings slot 2 in the subclass, which also keeps the title at slot 1.
   */
  protected SectionColumnsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLine = itemLine;
  }

  /**
   * In SectionColumnsBindingImpl this stores the section, sets bit 0x1 and requests a rebind; null
   * is accepted.
   */
  public abstract void setItem(@Nullable SectionUi item);

  @Nullable
  public SectionUi getItem() {
    return mItem;
  }

  @NonNull
  public static SectionColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is null when no default component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; with attachToRoot false, root lends only layout params.
    return ViewDataBinding.<SectionColumnsBinding>inflateInternal(inflater, R.layout.section_columns, root, attachToRoot, component);
  }

  @NonNull
  public static SectionColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is given no container layout params.
    return ViewDataBinding.<SectionColumnsBinding>inflateInternal(inflater, R.layout.section_columns, null, false, component);
  }

  @NonNull
  public static SectionColumnsBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionColumnsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from section_columns, or the cast fails.
    return (SectionColumnsBinding)bind(component, view, R.layout.section_columns);
  }
}
