/*
 * Tests the login screen. Correct demo credentials log in and lead to the home sections. A wrong
 * password shows the password error frame and leaves the user logged out. The social-login button
 * opens a web view on the backend's social login address. The credential tests type and tap
 * through PortalTest.logIn, and results are read from LoginManager_ and the fragment in the main
 * container.
 */
package pl.prilatro.redcdn.portal.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.ixdador.testutil.MainLooperWait;
import org.junit.Test;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity_;
import pl.prilatro.redcdn.portal.managers.LoginManager_;
import pl.prilatro.redcdn.portal.testutil.PortalTest;

public class LoginFragmentTest extends PortalTest {

    @Test
    public void credentialsLogInAndCloseTheLoginScreen() throws Exception {
        MainActivity_ activity = start();

        logIn(activity, "demo@tvportal.example", "Demo-pass-1");
        MainLooperWait.idleUntil(() -> !(screen(activity) instanceof LoginFragment));

        assertTrue(LoginManager_.getInstance_(activity).isLoggedIn());
        assertTrue(screen(activity) instanceof HomeSectionsFragment);
    }

    @Test
    public void aWrongPasswordIsShownUnderThePasswordField() throws Exception {
        MainActivity_ activity = start();

        Fragment login = logIn(activity, "demo@tvportal.example", "wrong-pass");
        // The frame is looked up in the fragment that logIn returned, before the wait, so the poll
        // below watches that one view for its visibility change.
        View error = login.getView().findViewById(R.id.password_error_frame);
        MainLooperWait.idleUntil(() -> error.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(LoginManager_.getInstance_(activity).isLoggedIn());
    }

    @Test
    public void theGoogleButtonOpensTheSocialLoginPage() throws Exception {
        MainActivity_ activity = start();
        activity.showLogIn();
        MainLooperWait.idleUntil(() -> screen(activity) instanceof LoginFragment);

        screen(activity).getView().findViewById(R.id.loginGoogleButton).performClick();
        // Robolectric's WebView shadow reports null as the last loaded URL until a load happens,
        // so the wait also needs the page request to have started.
        MainLooperWait.idleUntil(() -> screen(activity) instanceof WebViewLoginFragment
                && shadowOf((WebView) activity.findViewById(R.id.web_view_login)).getLastLoadedUrl() != null);

        String url = shadowOf((WebView) activity.findViewById(R.id.web_view_login)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.baseUrl() + "api/subscribers/login/social"));
    }
}
