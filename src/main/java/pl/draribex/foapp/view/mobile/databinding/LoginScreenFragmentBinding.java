package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel;

/**
 * A view binding for <code>R.layout.login_screen_fragment</code> resource layout.
 */
public abstract class LoginScreenFragmentBinding extends ViewDataBinding {
  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final ImageButton close;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final Button loginCredentialsButton;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final LinearLayout loginErrorFrame;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final LinearLayout passwordErrorFrame;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final TextView passwordErrorText;

  /**
   * Public field exposed by the binding.
   */
  @NonNull
  public final TextView registerLabel;

  /**
   * Public getter for {@link #mViewModel} field.
   * @return The ViewModel instance to bind views to.
   */
  public LoginScreenViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Public setter for {@link #mViewModel} field.
   * @param viewModel The ViewModel instance to bind views to.
   */
  public abstract void setViewModel(LoginScreenViewModel viewModel);

  @Bindable
  @Nullable
  protected LoginScreenViewModel mViewModel;

  /**
   * Protected constructor accessible by subclasses only.
   * @param bindingComponent binding component to be used when inflating this layout.
   * @param root root node.
   * @param localFieldCount the number of local variables and fields associated with this binding.
   * @param close the {@link ImageButton} managed by this binding.
   * @param loginCredentialsButton the {@link Button} managed by this binding.
   * @param loginErrorFrame the {@link LinearLayout} managed by this binding.
   * @param passwordErrorFrame the {@link LinearLayout} managed by this binding.
   * @param passwordErrorText the {@link TextView} managed by this binding.
   * @param registerLabel the {@link TextView} managed by this binding.
   */
  protected LoginScreenFragmentBinding(Object bindingComponent, View root,
      int localFieldCount, @NonNull ImageButton close, @NonNull Button loginCredentialsButton, @NonNull LinearLayout loginErrorFrame, @NonNull LinearLayout passwordErrorFrame, @NonNull TextView passwordErrorText, @NonNull TextView registerLabel) {
    super(bindingComponent, root, localFieldCount);
    this.close = close;
    this.loginCredentialsButton = loginCredentialsButton;
    this.loginErrorFrame = loginErrorFrame;
    this.passwordErrorFrame = passwordErrorFrame;
    this.passwordErrorText = passwordErrorText;
    this.registerLabel = registerLabel;
  }

  /**
   * Inflates and binds the layout <code>R.layout.login_screen_fragment</code> from <code>R.layout.login_screen_fragment</code> resource layout without attaching to a parent view.
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static LoginScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LoginScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
      return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Inflates and binds the layout for a <code>R.layout.login_screen_fragment</code> resource layout.
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The container that will hold the inflated View.
   * @param attachToRoot Whether the inflated View should be attached to the container.
   * @return The binding of an inflated fragment layout.
   */
  @NonNull
  public static LoginScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LoginScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ((LoginScreenFragmentBinding)inflateInternal(inflater, R.layout.login_screen_fragment, root, attachToRoot, bindingComponent));
  }

  /**
   * Binds a new instance of the layout <code>R.layout.login_screen_fragment</code> from a <code>View</code> instance that is already attached to the view hierarchy.
   * @param view The layout-root View.
   * @return The binding of an fragment layout.
   */
  @NonNull
  public static LoginScreenFragmentBinding bind(@NonNull View view) {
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
  public static LoginScreenFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return ((LoginScreenFragmentBinding)bind(bindingComponent, view, R.layout.login_screen_fragment));
  }
}
