/*
 * Runs the credential login screen. logInStandardMethodClicked trims the typed login and password,
 * shows a progress dialog and hands both to LoginManager, and the outcome arrives as a
 * LoginManager.Changed event on the bus. updateFragmentState reads the manager's state on each
 * event and on each resume: it closes the screen once logged in, or routes the manager's error to
 * the field it concerns. The bus subscription and cookie sync are active only between onResume and
 * onPause. The view fields and the managers are assigned outside this class before setup and the
 * click handlers run.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import org.greenrobot.eventbus.Subscribe;

import pl.draribex.foapp.apputils.ui.KeyboardHelpersKt;
import pl.draribex.foapp.domain.exception.NetworkException;
import pl.draribex.foapp.domain.model.SocialLoginIdentityProvider;
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.ErrorTextProvider;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.managers.AppStateController;
import pl.prilatro.redcdn.portal.managers.LoginManager;
import pl.prilatro.redcdn.portal.managers.StatisticsController;
import pl.prilatro.redcdn.portal.utils.ActionHelper;
import pl.prilatro.redcdn.portal.utils.EventBus;

import timber.log.Timber;

public class LoginFragment
  extends BaseFragment {

  protected StatisticsController statisticsController;

  protected EventBus bus;

  protected LoginManager loginManager;

  protected AppStateController appStateController;

  protected EditText login;

  protected EditText password;

  protected ViewGroup loginErrorGroup;

  protected TextView loginErrorText;

  protected ViewGroup passwordErrorGroup;

  protected TextView passwordErrorText;

  AppCompatImageView passwordIcon;

  /**
   * Drawable resources toggled on passwordIcon: hideIcon while the password is masked, showIcon
   * while it is shown as plain text.
   */
  protected int hideIcon = R.drawable.ic_hide_pass;
  protected int showIcon = R.drawable.ic_show_pass;

  protected ActionHelper actionHelper;

  /**
   * When true, a successful login removes this fragment instead of popping the back stack.
   */
  protected boolean silent;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the same instance across configuration changes, so silent and the other field values
    // survive a rotation.
    setRetainInstance(true);
  }

  protected void setup() {
    CookieSyncManager.createInstance(getActivity());
    // Clears any error left from an earlier attempt, so updateFragmentState does not show it again
    // when the screen opens.
    loginManager.clearError();
    // Only the first run records the login view statistic.
    if (isFirstRun()) {
      statisticsController.onView("MY_ACCOUNT", "LOGIN");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    CookieSyncManager.getInstance().startSync();
    // The fragment registers before calling updateFragmentState, so a status change made while
    // paused is still applied even though its event was not received.
    bus.register(this);
    updateFragmentState();
  }

  @Override
  public void onPause() {
    View rootView = getView();
    // getView is null when no view was created, and the keyboard is then left alone.
    if (rootView != null) {
      KeyboardHelpersKt.hideKeyboard(rootView);
    }
    CookieSyncManager.getInstance().stopSync();
    bus.unregister(this);
    super.onPause();
  }

  @Subscribe
  public void onLoginStatusChanged(LoginManager.Changed event) {
    updateFragmentState();
  }

  protected void updateFragmentState() {
    Timber.d("updateFragmentState()");
    // Logged-in state takes priority over any stored error; with neither a login nor an error, the
    // method only logs.
    if (loginManager.isLoggedIn()) {
      if (silent) {
        removeSelf();
      } else {
        // In non-silent mode the fragment leaves by popping the back stack, returning to the entry
        // below it.
        getActivity().getSupportFragmentManager().popBackStack();
      }
      // Runs after either close path, so app state is initialized whenever the user is found
      // logged in.
      appStateController.initializeIfNeeded();
    } else if (loginManager.hasError()) {
      Timber.w(loginManager.getError(), "updateFragmentState() no logged in, has error");
      // The progress dialog shown by logInStandardMethodClicked is dismissed before the error is
      // displayed.
      hideProgressDialog();
      showError(loginManager.getError());
    } else {
      Timber.d("updateFragmentState() no logged in: no errors 8-/");
    }
  }

  protected void signInWithGoogleClicked() {
    clearErrorAndValidation();
    getMainActivity().showWebViewLoginFragment(SocialLoginIdentityProvider.Google);
  }

  protected void signInWithFacebookClicked() {
    clearErrorAndValidation();
    getMainActivity().showWebViewLoginFragment(SocialLoginIdentityProvider.Facebook);
  }

  protected void registerClicked() {
    getMainActivity().showOnboarding();
  }

  protected void resetPasswordClicked() {
    statisticsController.onView("MY_ACCOUNT", "FORGOT_PASSWORD");
    actionHelper.openBrowser(getString(R.string.forgot_password_url));
  }

  protected void logInStandardMethodClicked() {
    // Ignores taps while the progress dialog of a running login is shown, so repeated taps send
    // only one request.
    if (isProgressDialogVisible()) {
      return;
    }
    clearErrorAndValidation();
    // Trim inputs
    password.setText(password.getText().toString().trim());
    // Puts the cursor back at the end after setText replaces the content.
    password.setSelection(password.getText().length());
    login.setText(login.getText().toString().trim());
    login.setSelection(login.getText().length());

    showProgressDialog();
    // The values are read back from the fields after trimming, so the text sent matches what is
    // now shown.
    loginManager.login(password.getText().toString(), login.getText().toString());
  }

  protected void closeClicked() {
    removeSelf();
  }

  protected void revealPasswordClicked() {
    // A masked field becomes plain text with showIcon; any other transformation becomes masked
    // with hideIcon.
    if (password.getTransformationMethod() instanceof PasswordTransformationMethod) {
      password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      passwordIcon.setImageResource(showIcon);
    } else {
      password.setTransformationMethod(PasswordTransformationMethod.getInstance());
      passwordIcon.setImageResource(hideIcon);
    }
    // Keeps the cursor at the end of the text after the toggle.
    password.setSelection(password.getText().length());
  }

  private void clearErrorAndValidation() {
    // Clears the errors held by BaseFragment, then hides both error groups and restores the normal
    // field backgrounds.
    super.clearErrors();
    loginErrorGroup.setVisibility(View.GONE);
    passwordErrorGroup.setVisibility(View.GONE);
    login.setBackground(getContext().getDrawable(R.drawable.edit_text_background));
    password.setBackground(getContext().getDrawable(R.drawable.edit_text_background));
  }

  private void showError(Throwable error) {
    // The message is built before the type is known, because both field-specific branches show the
    // same text.
    String stringError = ErrorTextProvider.INSTANCE.get(error, null).getSingleLineMessageWithPrefixInfo().toString();
    // Errors that are not a NetworkException stay UNKNOWN and fall to the general error path.
    NetworkException.ErrorType errorType = NetworkException.ErrorType.UNKNOWN;
    if (error instanceof NetworkException) {
      errorType = ((NetworkException) error).getErrorType();
    }
    // For example, SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD shows the message under the password field
    // only, while a type absent from both lists, such as UNKNOWN, goes to showGeneralError with
    // the manager's stored error.
    switch (errorType) {
      case COMMON_INVALID_EMAIL:
      case COMMON_INVALID_MSISDN:
      case SUBSCRIBER_LOGIN_BLANK:
      case SUBSCRIBER_LOGIN_INVALID:
      case SUBSCRIBER_INVALID_REGION:
        showError(stringError, null);
        break;
      case SUBSCRIBER_PASSWORD_BLANK:
      case SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD:
      case SUBSCRIBER_PASSWORD_RESET_REQUIRED:
        showError(null, stringError);
        break;
      default:
        showGeneralError(loginManager.getError());
        break;
    }
  }

  /**
   * A null argument leaves that field in its normal state, while an empty string sets the error
   * background without showing any text.
   */
  private void showError(String errorLogin, String errorPassword) {
    // Clears first, so a field flagged by an earlier attempt is reset when this error concerns
    // only the other field.
    clearErrorAndValidation();

    if (errorLogin != null) {
      if (!errorLogin.isEmpty()) {
        loginErrorGroup.setVisibility(View.VISIBLE);
        loginErrorText.setText(errorLogin);
      }
      login.setBackground(getContext().getDrawable(R.drawable.edit_text_error_background));
    }

    if (errorPassword != null) {
      if (!errorPassword.isEmpty()) {
        passwordErrorGroup.setVisibility(View.VISIBLE);
        passwordErrorText.setText(errorPassword);
      }
      password.setBackground(getContext().getDrawable(R.drawable.edit_text_error_background));
    }
  }
}
