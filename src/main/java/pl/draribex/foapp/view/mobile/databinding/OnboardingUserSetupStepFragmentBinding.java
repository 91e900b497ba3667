package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.draribex.foapp.view.mobile.R;

/**
 * A view binding for <code>R.layout.onboarding_user_setup_step_fragment</code> resource layout.
 */
public abstract class OnboardingUserSetupStepFragmentBinding extends ViewDataBinding {
  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final EditText dateOfBirth;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final RadioButton genderMan;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final RadioButton genderOther;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final RadioButton genderWoman;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final Button okButton;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final Button skipButton;

  /**
   * Protected constructor accessible by subclasses only.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @param root root node.
   * @param localFieldCount the number of local variables and fields associated with this binding.
   * @param dateOfBirth the {@link EditText} managed by this binding.
   * @param genderMan the {@link RadioButton} managed by this binding.
   * @param genderOther the {@link RadioButton} managed by this binding.
   * @param genderWoman the {@link RadioButton} managed by this binding.
   * @param okButton the {@link Button} managed by this binding.
   * @param skipButton the {@link Button} managed by this binding.
   */
  protected OnboardingUserSetupStepFragmentBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull EditText dateOfBirth, @NonNull RadioButton genderMan, @NonNull RadioButton genderOther, @NonNull RadioButton genderWoman, @NonNull Button okButton, @NonNull Button skipButton) {
    super(bindingComponent, root, localFieldCount);
    this.dateOfBirth = dateOfBirth;
    this.genderMan = genderMan;
    this.genderOther = genderOther;
    this.genderWoman = genderWoman;
    this.okButton = okButton;
    this.skipButton = skipButton;
  }

  /**
   * Inflates and binds the layout <code>R.layout.onboarding_user_setup_step_fragment</code> from <code>R.layout.onboarding_user_setup_step_fragment</code> resource layout without attaching to a parent view.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static OnboardingUserSetupStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static OnboardingUserSetupStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
      return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a <code>R.layout.onboarding_user_setup_step_fragment</code> resource layout.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static OnboardingUserSetupStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static OnboardingUserSetupStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((OnboardingUserSetupStepFragmentBinding)inflateInternal(inflater, R.layout.onboarding_user_setup_step_fragment, root, attachToRoot, bindingComponent));
  }

  /**
   * Binds a new instance of the layout <code>R.layout.onboarding_user_setup_step_fragment</code> from a <code>View</code> instance that is already attached to the view hierarchy.
   * @param view The layout-root View.
   * @return The binding of an fragment layout.
   */
  @NonNull
  public static OnboardingUserSetupStepFragmentBinding bind(@NonNull View view) {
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
  public static OnboardingUserSetupStepFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ((OnboardingUserSetupStepFragmentBinding)bind(bindingComponent, view, R.layout.onboarding_user_setup_step_fragment));
  }
}
