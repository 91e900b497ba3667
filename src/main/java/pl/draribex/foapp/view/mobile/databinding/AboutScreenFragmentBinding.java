/*
 * Typed view holder for the about_screen_fragment layout, exposing its content text view and
 * toolbar as final fields. Static factories either inflate the layout or bind a view that is
 * already inflated. The inflate and bind forms without a component pass DataBindingUtil's default
 * component to their deprecated overloads, and those overloads hand the layout id to
 * ViewDataBinding.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;

public abstract class AboutScreenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views that the subclass has already pulled from its bindings array; the base class
   * keeps the component, the root and the count of observed local fields.
   */
  protected AboutScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AboutScreenFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutScreenFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // inflateInternal inflates R.layout.about_screen_fragment under parent and attaches the result
    // only when attachToParent is true.
    return ViewDataBinding.<AboutScreenFragmentBinding>inflateInternal(inflater, R.layout.about_screen_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static AboutScreenFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutScreenFragmentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<AboutScreenFragmentBinding>inflateInternal(inflater, R.layout.about_screen_fragment, null, false, component);
  }

  public static AboutScreenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutScreenFragmentBinding bind(@NonNull View view, Object component) {
    // Finds the binding for an existing view by layout id; the cast requires the view to come from
    // about_screen_fragment.
    return (AboutScreenFragmentBinding)bind(component, view, R.layout.about_screen_fragment);
  }
}
