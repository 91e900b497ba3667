/*
 * Gives LoginFragment its layout, dependencies and click wiring through AndroidAnnotations.
 * onCreate registers onViewChanged with this fragment's notifier, reads the silent argument,
 * resolves the managers and helpers and calls setup, all before the parent's onCreate.
 * onCreateView keeps the parent's view or inflates the login layout. onViewCreated then fires the
 * notifier, so onViewChanged binds the inputs, error views and icon, routes each button to its
 * handler and runs baseFragmentSetup. onDestroyView drops every view reference again. Callers
 * create instances with builder(), optionally calling silent, then build.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.AppStateController_;
import pl.prilatro.redcdn.portal.managers.LoginManager_;
import pl.prilatro.redcdn.portal.managers.StatisticsController_;
import pl.prilatro.redcdn.portal.utils.ActionHelper_;
import pl.prilatro.redcdn.portal.utils.EventBus_;

@SuppressWarnings("unused")
public final class LoginFragment_
    extends LoginFragment
    implements BeanHolder, HasViews, OnViewChangedListener {

  /**
   * Key under which the builder stores, and injectFragmentArguments_ reads, the silent flag in the
   * arguments bundle.
   */
  public static final String SILENT_ARG = "silent";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Per-fragment bean store that is filled only through putBean; getBean returns null for any
   * class that was never put.
   */
  private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
  private View contentView_;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The current notifier is swapped while init_ registers this listener, then restored after the
    // parent's onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null while no content view exists, so lookups in onViewChanged yield null rather
    // than throwing.
    return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // The login layout is inflated only when the parent supplies no view.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.login_fragment, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The parent keeps this instance across configuration changes, so the view fields are cleared
    // here and rebound by the next onViewChanged.
    contentView_ = null;
    baseFragmentToolbar = null;
    login = null;
    password = null;
    loginErrorGroup = null;
    loginErrorText = null;
    passwordErrorGroup = null;
    passwordErrorText = null;
    passwordIcon = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Arguments are injected before setup and before any login state is handled, so silent already
    // holds the caller's value.
    injectFragmentArguments_();
    statisticsController = StatisticsController_.getInstance_(getActivity());
    bus = EventBus_.getInstance_(getActivity());
    loginManager = LoginManager_.getInstance_(getActivity());
    appStateController = AppStateController_.getInstance_(getActivity());
    actionHelper = ActionHelper_.getInstance_(getActivity(), this);
    statisticsController = StatisticsController_.getInstance_(getActivity());
    // setup runs during onCreate, before any view exists; it uses only the controllers assigned
    // just above.
    setup();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Calls onViewChanged for the listener registered in init_, so views are bound only once the
    // layout exists.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static LoginFragment_.FragmentBuilder_ builder() {
    return new LoginFragment_.FragmentBuilder_();
  }

  public <T> T getBean(Class<T> beanClass) {
    return ((T) beans_.get(beanClass));
  }

  public <T> void putBean(Class<T> beanClass, T bean) {
    beans_.put(beanClass, bean);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    baseFragmentToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
    login = ((EditText) hasViews.internalFindViewById(R.id.loginInput));
    password = ((EditText) hasViews.internalFindViewById(R.id.passwordInput));
    loginErrorGroup = ((ViewGroup) hasViews.internalFindViewById(R.id.login_error_frame));
    loginErrorText = ((TextView) hasViews.internalFindViewById(R.id.login_error_text));
    passwordErrorGroup = ((ViewGroup) hasViews.internalFindViewById(R.id.password_error_frame));
    passwordErrorText = ((TextView) hasViews.internalFindViewById(R.id.password_error_text));
    passwordIcon = ((AppCompatImageView) hasViews.internalFindViewById(R.id.reveal_password_icon));
    // These views are looked up only to attach listeners and are not stored; an id missing from
    // the layout is skipped by the null checks below.
    View view_loginGoogleButton = hasViews.internalFindViewById(R.id.loginGoogleButton);
    View view_loginFacebookButton = hasViews.internalFindViewById(R.id.loginFacebookButton);
    View view_registerLabel = hasViews.internalFindViewById(R.id.registerLabel);
    View view_resetPasswordLabel = hasViews.internalFindViewById(R.id.resetPasswordLabel);
    View view_loginCredentialsButton = hasViews.internalFindViewById(R.id.loginCredentialsButton);
    View view_close = hasViews.internalFindViewById(R.id.close);

    if (view_loginGoogleButton != null) {
      view_loginGoogleButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          LoginFragment_.this.signInWithGoogleClicked();
        }

      }
      );
    }
    if (view_loginFacebookButton != null) {
      view_loginFacebookButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          LoginFragment_.this.signInWithFacebookClicked();
        }

      }
      );
    }
    if (view_registerLabel != null) {
      view_registerLabel.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          LoginFragment_.this.registerClicked();
        }

      }
      );
    }
    if (view_resetPasswordLabel != null) {
      view_resetPasswordLabel.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          LoginFragment_.this.resetPasswordClicked();
        }

      }
      );
    }
    if (view_loginCredentialsButton != null) {
      view_loginCredentialsButton.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          LoginFragment_.this.logInStandardMethodClicked();
        }

      }
      );
    }
    if (view_close != null) {
      view_close.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          LoginFragment_.this.closeClicked();
        }

      }
      );
    }
    // passwordIcon is both stored and made clickable, and a tap toggles password masking.
    if (passwordIcon != null) {
      passwordIcon.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          LoginFragment_.this.revealPasswordClicked();
        }

      }
      );
    }
    // Runs after all views are bound, so the toolbar is available to the base setup.
    baseFragmentSetup();
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    // A missing bundle or key leaves silent at its default of false.
    if (args != null) {
      if (args.containsKey(SILENT_ARG)) {
        silent = args.getBoolean(SILENT_ARG);
      }
    }
  }

  public void removeSelf() {
    // Skips removal once the fragment is detached, because getActivity then returns null.
    if (getActivity() != null) {
      super.removeSelf();
    }
  }

  @SuppressWarnings("unused")
  public static class FragmentBuilder_
      extends FragmentBuilder<LoginFragment_.FragmentBuilder_, LoginFragment> {


    /**
     * Records whether a successful login removes the fragment instead of popping the back stack,
     * and returns the builder for chaining.
     */
    public LoginFragment_.FragmentBuilder_ silent(boolean silent) {
      args.putBoolean(SILENT_ARG, silent);
      return this;
    }

    @Override
    public LoginFragment build() {
      LoginFragment_ fragment_ = new LoginFragment_();
      // The arguments collected by the builder become the fragment's arguments bundle.
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
