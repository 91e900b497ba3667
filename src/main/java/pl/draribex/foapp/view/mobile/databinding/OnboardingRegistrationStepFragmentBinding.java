package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.draribex.foapp.view.mobile.R;

/**
 * A view binding for <code>R.layout.onboarding_registration_step_fragment</code> resource layout.
 */
public abstract class OnboardingRegistrationStepFragmentBinding extends ViewDataBinding {
  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final LinearLayout agreementsContainer;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final EditText email;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final RadioButton emailRadioButton;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final RadioGroup loginTypeRadioGroup;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final EditText phone;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final EditText phonePrefix;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final Button registerButton;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final Button registerWithFacebookButton;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final Button registerWithGoogleButton;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final TextView signIn;

  /**
   * Protected constructor accessible by subclasses only.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @param root root node.
   * @param localFieldCount the number of local variables and fields associated with this binding.
   * @param agreementsContainer the {@link LinearLayout} managed by this binding.
   * @param email the {@link EditText} managed by this binding.
   * @param emailRadioButton the {@link RadioButton} managed by this binding.
   * @param loginTypeRadioGroup the {@link RadioGroup} managed by this binding.
   * @param phone the {@link EditText} managed by this binding.
   * @param phonePrefix the {@link EditText} managed by this binding.
   * @param registerButton the {@link Button} managed by this binding.
   * @param registerWithFacebookButton the {@link Button} managed by this binding.
   * @param registerWithGoogleButton the {@link Button} managed by this binding.
   * @param signIn the {@link TextView} managed by this binding.
   */
  protected OnboardingRegistrationStepFragmentBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull LinearLayout agreementsContainer, @NonNull EditText email, @NonNull RadioButton emailRadioButton, @NonNull RadioGroup loginTypeRadioGroup, @NonNull EditText phone, @NonNull EditText phonePrefix, @NonNull Button registerButton, @NonNull Button registerWithFacebookButton, @NonNull Button registerWithGoogleButton, @NonNull TextView signIn) {
    super(bindingComponent, root, localFieldCount);
    this.agreementsContainer = agreementsContainer;
    this.email = email;
    this.emailRadioButton = emailRadioButton;
    this.loginTypeRadioGroup = loginTypeRadioGroup;
    this.phone = phone;
    this.phonePrefix = phonePrefix;
    this.registerButton = registerButton;
    this.registerWithFacebookButton = registerWithFacebookButton;
    this.registerWithGoogleButton = registerWithGoogleButton;
    this.signIn = signIn;
  }

  /**
   * Inflates and binds the layout <code>R.layout.onboarding_registration_step_fragment</code> from <code>R.layout.onboarding_registration_step_fragment</code> resource layout without attaching to a parent view.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static OnboardingRegistrationStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static OnboardingRegistrationStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
      return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a <code>R.layout.onboarding_registration_step_fragment</code> resource layout.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static OnboardingRegistrationStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static OnboardingRegistrationStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((OnboardingRegistrationStepFragmentBinding)inflateInternal(inflater, R.layout.onboarding_registration_step_fragment, root, attachToRoot, bindingComponent));
  }

  /**
   * Binds a new instance of the layout <code>R.layout.onboarding_registration_step_fragment</code> from a <code>View</code> instance that is already attached to the view hierarchy.
   * @param view The layout-root View.
   * @return The binding of an fragment layout.
   */
  @NonNull
  public static OnboardingRegistrationStepFragmentBinding bind(@NonNull View view) {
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
  public static OnboardingRegistrationStepFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ((OnboardingRegistrationStepFragmentBinding)bind(bindingComponent, view, R.layout.onboarding_registration_step_fragment));
  }
}
