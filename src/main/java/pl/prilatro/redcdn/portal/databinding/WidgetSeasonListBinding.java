/*
 * Abstract binding for the widget_season_list layout. It exposes its root ConstraintLayout, the
 * AmbTabLayout of seasons and the ViewPager2 as public fields, and declares no bound variables.
 * The inflate and bind overloads without a component argument take DataBindingUtil's default
 * component. They forward to the overloads that hand R.layout.widget_season_list to
 * ViewDataBinding, which creates the concrete subclass.
 */
package pl.prilatro.redcdn.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import pl.draribex.foapp.view.mobile.gui.views.AmbTabLayout;
import pl.prilatro.redcdn.portal.R;

public abstract class WidgetSeasonListBinding extends ViewDataBinding {
  /**
   * Holds the layout's root view; the subclass fills it from slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout editTextInputLayout;

  @NonNull
  public final AmbTabLayout seasonsTabLayout;

  @NonNull
  public final ViewPager2 seasonsViewPager;

  protected WidgetSeasonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout editTextInputLayout, AmbTabLayout seasonsTabLayout,
      ViewPager2 seasonsViewPager) {
    // The subclass passes 0 as the local field count because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextInputLayout = editTextInputLayout;
    this.seasonsTabLayout = seasonsTabLayout;
    this.seasonsViewPager = seasonsViewPager;
  }

  @NonNull
  public static WidgetSeasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetSeasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so with attachToRoot true the inflated layout
    // is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_season_list, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetSeasonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetSeasonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that the caller must add to a
    // parent itself.
    return ViewDataBinding.<WidgetSeasonListBinding>inflateInternal(inflater, R.layout.widget_season_list, null, false, component);
  }

  public static WidgetSeasonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetSeasonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a widget_season_list layout, since bind resolves
    // the binding by that layout id.
    return (WidgetSeasonListBinding)bind(component, view, R.layout.widget_season_list);
  }
}
