/*
 * Lets callers reach itemLine and adContainer in section_two_lines and the SectionUi bound to the
 * layout. The item is kept in mItem, readable through getItem and replaced through setItem, which
 * the concrete subclass implements. That subclass writes the title and the items list into the
 * views on the next rebind. The static factories inflate or wrap the layout, defaulting the
 * binding component when none is given.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi;

/**
 * Binding for R.layout.section_two_lines: the section title, two horizontal lines of cards and a banner ad container.
 */
public abstract class SectionTwoLinesBinding extends ViewDataBinding {
  /**
   * Receives item.items through RecyclerViewBinding.bindList whenever the binding is rebound.
   */
  @NonNull
  public final RecyclerView itemLine;

  /**
   * The binding never writes to this frame, so its content is managed through this field.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Typed as SectionUi, so setVariable casts to that class and rejects other BaseSectionUi
   * subtypes with ClassCastException. It is null until setItem is called.
   */
  @Bindable
  protected SectionUi mItem;

  /**
   * Argument order matches the implementation's mapped slots, 2 for itemLine and 3 for
   * adContainer.
   */
  protected SectionTwoLinesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView itemLine, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLine = itemLine;
    this.adContainer = adContainer;
  }

  /**
   * The implementation stores the item, sets bit 0x1, notifies BR.item listeners and schedules a
   * rebind, so views update after the call returns.
   */
  public abstract void setItem(@Nullable SectionUi item);

  @Nullable
  public SectionUi getItem() {
    return mItem;
  }

  @NonNull
  public static SectionTwoLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionTwoLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionTwoLinesBinding>inflateInternal(inflater, R.layout.section_two_lines, root, attachToRoot, component);
  }

  @NonNull
  public static SectionTwoLinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionTwoLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view gets no parent, and layout parameters come from the container it is later
    // added to.
    return ViewDataBinding.<SectionTwoLinesBinding>inflateInternal(inflater, R.layout.section_two_lines, null, false, component);
  }

  @NonNull
  public static SectionTwoLinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionTwoLinesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from section_two_lines, or the cast fails.
    return (SectionTwoLinesBinding)bind(component, view, R.layout.section_two_lines);
  }
}
