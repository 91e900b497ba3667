package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel;

/**
 * A view binding for <code>R.layout.onboarding_captcha_fragment</code> resource layout.
 */
public abstract class OnboardingCaptchaFragmentBinding extends ViewDataBinding {
  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final AppCompatEditText captchaCode;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final AppCompatImageView captchaImageView;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final AppCompatImageButton captchaReloadButton;

  /**
   * Public getter for {@link #mVm} field.
   * @return The VM instance to bind views to.
   */
  public CaptchaViewModel getVm() {
    // Returns the last value passed to setVm, or null if none was set. Reading it does not trigger
    // a rebind.
    return mVm;
  }

  /**
   * Public setter for {@link #mVm} field.
   * @param vm The VM instance to bind views to.
   */
  public abstract void setVm(CaptchaViewModel vm);

  /**
   * Change this only through setVm, which also marks the binding dirty. Assigning the field
   * directly leaves the views showing the previous view model.
   */
  @Bindable
  @Nullable
  protected CaptchaViewModel mVm;

  /**
   * Protected constructor accessible by subclasses only.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @param root root node.
   * @param localFieldCount the number of local variables and fields associated with this binding.
   * @param captchaCode the {@link AppCompatEditText} managed by this binding.
   * @param captchaImageView the {@link AppCompatImageView} managed by this binding.
   * @param captchaReloadButton the {@link AppCompatImageButton} managed by this binding.
   */
  protected OnboardingCaptchaFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      @NonNull AppCompatEditText captchaCode, @NonNull AppCompatImageView captchaImageView,
      @NonNull AppCompatImageButton captchaReloadButton) {
    // localFieldCount sizes the slots for observables the binding can follow. The Impl passes 1
    // for captchaTextField.
    super(bindingComponent, root, localFieldCount);
    this.captchaCode = captchaCode;
    this.captchaImageView = captchaImageView;
    this.captchaReloadButton = captchaReloadButton;
  }

  /**
   * Inflates and binds the layout <code>R.layout.onboarding_captcha_fragment</code> from <code>R.layout.onboarding_captcha_fragment</code> resource layout without attaching to a parent view.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static OnboardingCaptchaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses the default binding component and inflates with no parent. Layout params from a
      // container are therefore not applied to the root.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view binding method super set version of inflate methods.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @return The binding of an inflated fragment layout.
   */
  @Deprecated
  @NonNull
  public static OnboardingCaptchaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
      // A null root together with attachToRoot false returns the views detached; the caller must
      // add them to a hierarchy.
      return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a <code>R.layout.onboarding_captcha_fragment</code> resource layout.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static OnboardingCaptchaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view binding method super set version of inflate methods.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @return The binding of an inflated fragment layout.
   */
  @Deprecated
  @NonNull
  public static OnboardingCaptchaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal picks the binding class by this layout id.
    return ((OnboardingCaptchaFragmentBinding)inflateInternal(inflater, R.layout.onboarding_captcha_fragment, root, attachToRoot, bindingComponent));
  }

  /**
   * Binds a new instance of the layout <code>R.layout.onboarding_captcha_fragment</code> from a <code>View</code> instance that is already attached to the view hierarchy.
   * @param view The layout-root View.
   * @return The binding of an fragment layout.
   */
  @NonNull
  public static OnboardingCaptchaFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view binding method super set version of bind method.
   * @param view The layout-root View.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @return The binding of an fragment layout.
   */
  @Deprecated
  @NonNull
  public static OnboardingCaptchaFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an inflated onboarding_captcha_fragment layout, since the binding
    // is resolved by that layout id.
    return ((OnboardingCaptchaFragmentBinding)bind(bindingComponent, view, R.layout.onboarding_captcha_fragment));
  }
}
