package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;

/**
 * A view binding for <code>R.layout.onboarding_email_verification_step_fragment</code> resource layout.
 */
public abstract class OnboardingEmailVerificationStepFragmentBinding extends ViewDataBinding {
  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final AppCompatImageView mailIcon;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final TextView title;

  /**
   * Public getter for {@link #mEmail} field.
   * @return The String instance to bind views to.
   */
  public String getEmail() {
    // Returns the last email passed to setEmail, or null until one is set.
    return mEmail;
  }

  /**
   * Public setter for {@link #mEmail} field.
   * @param email The String instance to bind views to.
   */
  public abstract void setEmail(String email);

  /**
   * Change this only through setEmail so the subtitle is rebuilt. Writing the field directly
   * leaves the old subtitle shown.
   */
  @Bindable
  @Nullable
  protected String mEmail;

  /**
   * Protected constructor accessible by subclasses only.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @param root root node.
   * @param localFieldCount the number of local variables and fields associated with this binding.
   * @param mailIcon the {@link AppCompatImageView} managed by this binding.
   * @param subtitle the {@link TextView} managed by this binding.
   * @param title the {@link TextView} managed by this binding.
   */
  protected OnboardingEmailVerificationStepFragmentBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull AppCompatImageView mailIcon, @NonNull TextView subtitle,
      @NonNull TextView title) {
    // The Impl passes 0 because email is a plain String. New values arrive only through setEmail,
    // never through observation.
    super(bindingComponent, root, localFieldCount);
    this.mailIcon = mailIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Inflates and binds the layout <code>R.layout.onboarding_email_verification_step_fragment</code> from <code>R.layout.onboarding_email_verification_step_fragment</code> resource layout without attaching to a parent view.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static OnboardingEmailVerificationStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static OnboardingEmailVerificationStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
      // A null root together with attachToRoot false returns the views detached; the caller must
      // add them to a hierarchy.
      return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a <code>R.layout.onboarding_email_verification_step_fragment</code> resource layout.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static OnboardingEmailVerificationStepFragmentBinding inflate(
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
  public static OnboardingEmailVerificationStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal picks the binding class by this layout id.
    return ((OnboardingEmailVerificationStepFragmentBinding)inflateInternal(inflater, R.layout.onboarding_email_verification_step_fragment, root, attachToRoot, bindingComponent));
  }

  /**
   * Binds a new instance of the layout <code>R.layout.onboarding_email_verification_step_fragment</code> from a <code>View</code> instance that is already attached to the view hierarchy.
   * @param view The layout-root View.
   * @return The binding of an fragment layout.
   */
  @NonNull
  public static OnboardingEmailVerificationStepFragmentBinding bind(@NonNull View view) {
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
  public static OnboardingEmailVerificationStepFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an inflated onboarding_email_verification_step_fragment layout,
    // since the binding is resolved by that layout id.
    return ((OnboardingEmailVerificationStepFragmentBinding)bind(bindingComponent, view, R.layout.onboarding_email_verification_step_fragment));
  }
}
