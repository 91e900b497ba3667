package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import pl.draribex.foapp.view.mobile.R;

/**
 * A view binding for <code>R.layout.onboarding_password_step_fragment</code> resource layout.
 */
public abstract class OnboardingPasswordStepFragmentBinding extends ViewDataBinding {
  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final FragmentContainerView captchaFragment;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final Button continueButton;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final AppCompatEditText password;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final TextView passwordPolicyHint;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final AppCompatEditText repeatedPassword;

  /**
   * Protected constructor accessible by subclasses only.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @param root root node.
   * @param localFieldCount the number of local variables and fields associated with this binding.
   * @param captchaFragment the {@link FragmentContainerView} managed by this binding.
   * @param continueButton the {@link Button} managed by this binding.
   * @param password the {@link AppCompatEditText} managed by this binding.
   * @param passwordPolicyHint the {@link TextView} managed by this binding.
   * @param repeatedPassword the {@link AppCompatEditText} managed by this binding.
   */
  protected OnboardingPasswordStepFragmentBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull FragmentContainerView captchaFragment,
      @NonNull Button continueButton, @NonNull AppCompatEditText password,
      @NonNull TextView passwordPolicyHint, @NonNull AppCompatEditText repeatedPassword) {
    // The Impl passes 0: this layout follows no observables, so the binding only holds view
    // references.
    super(bindingComponent, root, localFieldCount);
    // The fragment shown inside captchaFragment is not created or attached by this binding.
    this.captchaFragment = captchaFragment;
    this.continueButton = continueButton;
    this.password = password;
    this.passwordPolicyHint = passwordPolicyHint;
    this.repeatedPassword = repeatedPassword;
  }

  /**
   * Inflates and binds the layout <code>R.layout.onboarding_password_step_fragment</code> from <code>R.layout.onboarding_password_step_fragment</code> resource layout without attaching to a parent view.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static OnboardingPasswordStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static OnboardingPasswordStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
      // A null root together with attachToRoot false returns the views detached; the caller must
      // add them to a hierarchy.
      return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a <code>R.layout.onboarding_password_step_fragment</code> resource layout.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static OnboardingPasswordStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static OnboardingPasswordStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal picks the binding class by this layout id.
    return ((OnboardingPasswordStepFragmentBinding)inflateInternal(inflater, R.layout.onboarding_password_step_fragment, root, attachToRoot, bindingComponent));
  }

  /**
   * Binds a new instance of the layout <code>R.layout.onboarding_password_step_fragment</code> from a <code>View</code> instance that is already attached to the view hierarchy.
   * @param view The layout-root View.
   * @return The binding of an fragment layout.
   */
  @NonNull
  public static OnboardingPasswordStepFragmentBinding bind(@NonNull View view) {
    // Uses the default binding component for an already inflated view.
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
  public static OnboardingPasswordStepFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an inflated onboarding_password_step_fragment layout, since the
    // binding is resolved by that layout id.
    return ((OnboardingPasswordStepFragmentBinding)bind(bindingComponent, view, R.layout.onboarding_password_step_fragment));
  }
}
