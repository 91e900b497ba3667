/*
 * Typed view holder for the adult_content_dialog layout. It exposes the two buttons, the header
 * and info texts, the sign image, a guideline and a divider as final fields, and it holds an
 * AdultContentViewModel variable. Subclasses supply setViewModel, which stores the model and
 * schedules a rebind; getViewModel returns the last model set, possibly null. The inflate and bind
 * forms without a component pass DataBindingUtil's default component to the deprecated overloads,
 * which call ViewDataBinding with the layout id.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentViewModel;

public abstract class AdultContentDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView adultHeader;

  @NonNull
  public final TextView adultInfo;

  @NonNull
  public final ImageView adultSign;

  @NonNull
  public final Guideline buttonMarginCenter;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final Button notAcceptButton;

  @Bindable
  protected AdultContentViewModel mViewModel;

  /**
   * Stores the views in constructor argument order; the subclass takes each one from a fixed slot
   * of its bindings array.
   */
  protected AdultContentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, TextView adultHeader, TextView adultInfo, ImageView adultSign,
      Guideline buttonMarginCenter, View dividerLine, Button notAcceptButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.adultHeader = adultHeader;
    this.adultInfo = adultInfo;
    this.adultSign = adultSign;
    this.buttonMarginCenter = buttonMarginCenter;
    this.dividerLine = dividerLine;
    this.notAcceptButton = notAcceptButton;
  }

  /**
   * Implementations must set a dirty bit and request a rebind so that the next binding pass sees
   * the new model.
   */
  public abstract void setViewModel(@Nullable AdultContentViewModel viewModel);

  @Nullable
  public AdultContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdultContentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdultContentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    return ViewDataBinding.<AdultContentDialogBinding>inflateInternal(inflater, R.layout.adult_content_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static AdultContentDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdultContentDialogBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and does not attach, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<AdultContentDialogBinding>inflateInternal(inflater, R.layout.adult_content_dialog, null, false, component);
  }

  public static AdultContentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdultContentDialogBinding bind(@NonNull View view, Object component) {
    return (AdultContentDialogBinding)bind(component, view, R.layout.adult_content_dialog);
  }
}
