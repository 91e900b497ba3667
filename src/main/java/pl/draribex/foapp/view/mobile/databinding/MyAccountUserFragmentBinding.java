/*
 * Holds references to the views of the user account screen and to the MyAccountViewModel bound to
 * it. Static factories inflate R.layout.my_account_user_fragment or attach to an already inflated
 * root. Seventeen views are passed to the constructor and kept in public final fields, so code
 * holding the binding reaches the buttons, guidelines, scroll views, refresh layout and user
 * detail texts directly. setViewModel is left to a subclass, and getViewModel returns whatever
 * mViewModel holds.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.myaccount.viewmodel.MyAccountViewModel;

public abstract class MyAccountUserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button changeSettingsButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final View dividerLine;

  /**
   * The guidelines are layout anchors only. Holding them lets code move them at run time, for
   * example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline formMyAccountInnerEnd;

  @NonNull
  public final Guideline formMyAccountInnerStart;

  @NonNull
  public final Guideline formOuterEnd;

  @NonNull
  public final Guideline formOuterStart;

  @NonNull
  public final TextView myAccountHeader;

  /**
   * The refresh callback and spinner state of this SwipeRefreshLayout are not handled in this
   * class and must be set by the code holding the binding.
   */
  @NonNull
  public final SwipeRefreshLayout myAccountRefreshLayout;

  @NonNull
  public final ScrollView myAccountScroll;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView subscriptionHeader;

  @NonNull
  public final TextView userDateOfBirth;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userGender;

  @NonNull
  public final TextView userPassword;

  @NonNull
  public final TextView userPhone;

  @Bindable
  protected MyAccountViewModel mViewModel;

  /**
   * Parameters follow the field order, which is alphabetical. The two ScrollViews, four Guidelines
   * and seven TextViews share types, so swapping any two of the same type still compiles but
   * stores the wrong views.
   */
  protected MyAccountUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changeSettingsButton, AppCompatImageView closeButton, View dividerLine,
      Guideline formMyAccountInnerEnd, Guideline formMyAccountInnerStart, Guideline formOuterEnd,
      Guideline formOuterStart, TextView myAccountHeader,
      SwipeRefreshLayout myAccountRefreshLayout, ScrollView myAccountScroll,
      ScrollView scrollLayout, TextView subscriptionHeader, TextView userDateOfBirth,
      TextView userEmail, TextView userGender, TextView userPassword, TextView userPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeSettingsButton = changeSettingsButton;
    this.closeButton = closeButton;
    this.dividerLine = dividerLine;
    this.formMyAccountInnerEnd = formMyAccountInnerEnd;
    this.formMyAccountInnerStart = formMyAccountInnerStart;
    this.formOuterEnd = formOuterEnd;
    this.formOuterStart = formOuterStart;
    this.myAccountHeader = myAccountHeader;
    this.myAccountRefreshLayout = myAccountRefreshLayout;
    this.myAccountScroll = myAccountScroll;
    this.scrollLayout = scrollLayout;
    this.subscriptionHeader = subscriptionHeader;
    this.userDateOfBirth = userDateOfBirth;
    this.userEmail = userEmail;
    this.userGender = userGender;
    this.userPassword = userPassword;
    this.userPhone = userPhone;
  }

  /**
   * Declared here and implemented by the subclass. The signature accepts null.
   */
  public abstract void setViewModel(@Nullable MyAccountViewModel viewModel);

  @Nullable
  public MyAccountViewModel getViewModel() {
    // Null until a model has been stored.
    return mViewModel;
  }

  @NonNull
  public static MyAccountUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params; the returned root is
    // not added to it.
    return ViewDataBinding.<MyAccountUserFragmentBinding>inflateInternal(inflater, R.layout.my_account_user_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyAccountUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no layout params until it is attached.
    return ViewDataBinding.<MyAccountUserFragmentBinding>inflateInternal(inflater, R.layout.my_account_user_fragment, null, false, component);
  }

  @NonNull
  public static MyAccountUserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyAccountUserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a my_account_user_fragment layout that another piece of code has
    // already inflated.
    return (MyAccountUserFragmentBinding)bind(component, view, R.layout.my_account_user_fragment);
  }
}
