/*
 * Holds direct references to the main screen's views and to the MainViewModel bound to them. The
 * views are the bottom menu, the drawer and its content, the drawer menu list, the splash fragment
 * container, the toolbar and its logo. The constructor receives every view already located, so
 * code holding the binding never looks views up by id. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.main_activity, and the subclass supplies
 * setVm.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomMenu;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout drawerLayoutContent;

  @NonNull
  public final RecyclerView drawerMenuList;

  @NonNull
  public final FrameLayout navigationDrawerContainer;

  @NonNull
  public final FragmentContainerView splashScreen;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarLogo;

  @Bindable
  protected MainViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The eight views are
   * stored exactly as passed, in parameter order.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomMenu, DrawerLayout drawerLayout,
      RelativeLayout drawerLayoutContent, RecyclerView drawerMenuList,
      FrameLayout navigationDrawerContainer, FragmentContainerView splashScreen, Toolbar toolbar,
      AppCompatImageView toolbarLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMenu = bottomMenu;
    this.drawerLayout = drawerLayout;
    this.drawerLayoutContent = drawerLayoutContent;
    this.drawerMenuList = drawerMenuList;
    this.navigationDrawerContainer = navigationDrawerContainer;
    this.splashScreen = splashScreen;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
  }

  /**
   * Implementations store the model in mVm, mark it dirty and schedule a rebind. Null is accepted.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params; the inflated
    // view is not added to it.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a main_activity layout, and the cast assumes the
    // returned binding is of this type.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
