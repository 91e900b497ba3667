/*
 * Drives the account-related screens through MainActivity_ and checks what each shows: a settings
 * link whose Languages row opens the languages screen, the about text from the backend, the
 * logged-in subscriber on My Account, and the consent lock. Each test reaches its screen by a
 * link, an activity call or an event-bus post. It then polls with MainLooperWait.idleUntil until
 * the fragment in the main container and its content are present, and only then asserts.
 */
package pl.prilatro.redcdn.portal.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.ixdador.testutil.MainLooperWait;
import org.junit.Test;
import pl.draribex.foapp.view.mobile.gui.screen.about.AboutScreenFragment;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity_;
import pl.prilatro.redcdn.portal.fragments.myaccount.MyAccountUserFragment;
import pl.prilatro.redcdn.portal.fragments.settings.LegacySettingsScreenFragment;
import pl.prilatro.redcdn.portal.managers.AppStateController;
import pl.prilatro.redcdn.portal.testutil.PortalTest;
import pl.prilatro.redcdn.portal.utils.ActionHelper_;
import pl.prilatro.redcdn.portal.utils.EventBus_;

public class AccountScreensTest extends PortalTest {

    @Test
    public void settingsOpenTheLanguagesScreen() throws Exception {
        MainActivity_ activity = start();

        ActionHelper_.getInstance_(activity, null).follow("${FO_DEEPLINK_URL}/settings");
        // Both conditions are needed because the fragment can be in place before its list has a
        // Languages row, and the click below would otherwise get null. rowWithText lays the list
        // out again on every poll.
        MainLooperWait.idleUntil(() -> screen(activity) instanceof LegacySettingsScreenFragment
                && rowWithText(activity.findViewById(R.id.settingsListView), "Languages") != null);
        rowWithText(activity.findViewById(R.id.settingsListView), "Languages").performClick();
        MainLooperWait.idleUntil(() -> screen(activity) instanceof LanguagesFragment);

        assertTrue(screen(activity) instanceof LanguagesFragment);
    }

    @Test
    public void aboutShowsTheBackendsAboutDocument() throws Exception {
        MainActivity_ activity = start();

        activity.showAbout();
        // Waiting for this text shows the about document has arrived, so the check below does not
        // race its loading. hasText matches substrings anywhere in the view tree.
        MainLooperWait.idleUntil(() -> screen(activity) instanceof AboutScreenFragment && hasText(screen(activity).getView(), "TV portal"));

        assertTrue(hasText(screen(activity).getView(), "Movies, series and live TV on your phone."));
    }

    @Test
    public void myAccountShowsTheLoggedInSubscriber() throws Exception {
        MainActivity_ activity = start();
        // My Account shows the subscriber's own data, so the demo subscriber logs in first.
        // logInAsDemo returns only after the login screen has closed.
        logInAsDemo(activity);

        activity.showMyAccount();
        MainLooperWait.idleUntil(() -> screen(activity) instanceof MyAccountUserFragment
                && hasText(screen(activity).getView(), "demo@tvportal.example"));

        assertTrue(((TextView) activity.findViewById(R.id.userEmail)).getText().toString().contains("demo@tvportal.example"));
        // This is an exact match, so the "gender: " prefix is part of what is checked.
        assertEquals("gender: woman", ((TextView) activity.findViewById(R.id.userGender)).getText().toString());
    }

    @Test
    public void missingConsentsLockTheAppUntilGiven() throws Exception {
        MainActivity_ activity = start();

        // The lock is triggered by posting the controller's event directly on the app's event bus.
        EventBus_.getInstance_(activity).post(new AppStateController.MissingConsentsEvent());
        MainLooperWait.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.lock_container) != null);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.lock_container) instanceof MissingConsentsFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lock_container).getVisibility());
    }
}
