/*
 * Lets callers reach the type text view of section_not_implemented through static factories that
 * inflate the layout or wrap an existing view from it. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated twins. Those twins do the
 * work through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.section_not_implemented.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.draribex.foapp.view.mobile.R;

/**
 * Binding for R.layout.section_not_implemented: a placeholder row naming the section type that has no renderer.
 */
public abstract class SectionNotImplementedBinding extends ViewDataBinding {
  /**
   * The binding never writes text into this view, so whoever holds the binding sets its text
   * through this field.
   */
  @NonNull
  public final AppCompatTextView type;

  /**
   * The implementation passes zero here, because the layout observes nothing.
   */
  protected SectionNotImplementedBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.type = type;
  }

  @NonNull
  public static SectionNotImplementedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root at once; when it is false, root
    // only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionNotImplementedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionNotImplementedBinding>inflateInternal(inflater, R.layout.section_not_implemented, root, attachToRoot, component);
  }

  @NonNull
  public static SectionNotImplementedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionNotImplementedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the view's layout parameters come from whatever container it is later
    // added to.
    return ViewDataBinding.<SectionNotImplementedBinding>inflateInternal(inflater, R.layout.section_not_implemented, null, false, component);
  }

  @NonNull
  public static SectionNotImplementedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionNotImplementedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from section_not_implemented, or the cast fails.
    return (SectionNotImplementedBinding)bind(component, view, R.layout.section_not_implemented);
  }
}
