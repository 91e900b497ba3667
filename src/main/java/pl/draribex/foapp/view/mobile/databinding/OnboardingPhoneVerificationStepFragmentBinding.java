package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;

/**
 * A view binding for <code>R.layout.onboarding_phone_verification_step_fragment</code> resource layout.
 */
public abstract class OnboardingPhoneVerificationStepFragmentBinding extends ViewDataBinding {
  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final AppCompatEditText smsCode;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final Button verifyButton;

  /**
   * Public getter for {@link #mPhoneNumber} field.
   * @return The String instance to bind views to.
   */
  public String getPhoneNumber() {
    // Returns the last number stored in mPhoneNumber, or null if none was set. Reading it does not
    // trigger a rebind.
    return mPhoneNumber;
  }

  /**
   * Public setter for {@link #mPhoneNumber} field.
   * @param phoneNumber The String instance to bind views to.
   */
  public abstract void setPhoneNumber(String phoneNumber);

  /**
   * Change this through setPhoneNumber. The setter is abstract, so the subclass decides how a new
   * value reaches the views.
   */
  @Bindable
  @Nullable
  protected String mPhoneNumber;

  /**
   * Protected constructor accessible by subclasses only.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @param root root node.
   * @param localFieldCount the number of local variables and fields associated with this binding.
   * @param smsCode the {@link AppCompatEditText} managed by this binding.
   * @param verifyButton the {@link Button} managed by this binding.
   */
  protected OnboardingPhoneVerificationStepFragmentBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull AppCompatEditText smsCode, @NonNull Button verifyButton) {
    // smsCode and verifyButton are final and assigned right after super returns, so they cannot
    // later point at other views.
    super(bindingComponent, root, localFieldCount);
    this.smsCode = smsCode;
    this.verifyButton = verifyButton;
  }

  /**
   * Inflates and binds the layout <code>R.layout.onboarding_phone_verification_step_fragment</code> from <code>R.layout.onboarding_phone_verification_step_fragment</code> resource layout without attaching to a parent view.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static OnboardingPhoneVerificationStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
      // Uses the default binding component and inflates with no parent, so container layout params
      // are not applied.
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
  public static OnboardingPhoneVerificationStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // A null root together with attachToRoot false returns the views detached; the caller must
      // add them to a hierarchy.
      return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a <code>R.layout.onboarding_phone_verification_step_fragment</code> resource layout.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static OnboardingPhoneVerificationStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views are added to root. With false, root only supplies layout
    // params.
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
  public static OnboardingPhoneVerificationStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal picks the binding class by this layout id.
    return ((OnboardingPhoneVerificationStepFragmentBinding)inflateInternal(inflater, R.layout.onboarding_phone_verification_step_fragment, root, attachToRoot, bindingComponent));
  }

  /**
   * Binds a new instance of the layout <code>R.layout.onboarding_phone_verification_step_fragment</code> from a <code>View</code> instance that is already attached to the view hierarchy.
   * @param view The layout-root View.
   * @return The binding of an fragment layout.
   */
  @NonNull
  public static OnboardingPhoneVerificationStepFragmentBinding bind(@NonNull View view) {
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
  public static OnboardingPhoneVerificationStepFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an inflated onboarding_phone_verification_step_fragment layout,
    // since the binding is resolved by that layout id.
    return ((OnboardingPhoneVerificationStepFragmentBinding)bind(bindingComponent, view, R.layout.onboarding_phone_verification_step_fragment));
  }
}
