package pl.prilatro.redcdn.portal.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import com.ixdador.testutil.MainLooperWait;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity_;
import pl.prilatro.redcdn.portal.fragments.LoginFragment;
import pl.prilatro.redcdn.portal.utils.TvPlayFirebaseMessagingService;

/**
 * Starts the legacy portal at MainActivity_ from an intent, as its push notification does (AppTest
 * drops the portal's leftover singleton beans before each test).
 */
public abstract class PortalTest extends AppTest {

    private ActivityController<MainActivity_> controller;

    @After
    public void destroyActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Starts MainActivity_ with the intent and waits until its first screen is shown. */
    protected MainActivity_ start(Intent intent) throws InterruptedException {
        MainActivity_ activity = launch(intent);
        MainLooperWait.idleUntil(() -> screen(activity) != null);
        return activity;
    }

    protected MainActivity_ launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity_.class, intent).setup();
        return controller.get();
    }

    protected MainActivity_ start() throws InterruptedException {
        return start(MainActivity_.intent(app()).get());
    }

    /** The intent a tap on the notification of a push with this link starts. */
    protected Intent pushed(String link) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Find it");
        message.putString("gcm.n.click_action", link);
        Robolectric.setupService(TvPlayFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    /** Logs in on the portal's login screen as a user types and taps; returns the login screen. */
    protected static Fragment logIn(MainActivity_ activity, String login, String password) throws InterruptedException {
        activity.showLogIn();
        return logInOnTheLoginScreen(activity, login, password);
    }

    /** Types and taps on the login screen that is shown or being opened. */
    protected static Fragment logInOnTheLoginScreen(MainActivity_ activity, String login, String password) throws InterruptedException {
        MainLooperWait.idleUntil(() -> screen(activity) instanceof LoginFragment);
        View view = screen(activity).getView();
        ((EditText) view.findViewById(R.id.loginInput)).setText(login);
        ((EditText) view.findViewById(R.id.passwordInput)).setText(password);
        view.findViewById(R.id.loginCredentialsButton).performClick();
        return screen(activity);
    }

    /** The laid-out row of the list that shows this text, or null. */
    protected static View rowWithText(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next intent the activity started for PlaybackActivity, or null. */
    /** Logs the stand-in's demo subscriber in and waits until the login screen has closed. */
    protected static void logInAsDemo(MainActivity_ activity) throws InterruptedException {
        logIn(activity, "demo@tvportal.example", "Demo-pass-1");
        MainLooperWait.idleUntil(() -> !(screen(activity) instanceof LoginFragment));
    }

    /** Waits for the PlaybackActivity the screen starts and returns the id of the item it plays. */
    protected static int playedItemId(MainActivity_ activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        MainLooperWait.idleUntil(() -> (started[0] = startedPlayback(activity)) != null);
        return started[0].getIntExtra("playbackableId", 0);
    }

    protected static Intent startedPlayback(MainActivity_ activity) {
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null;
                started = shadowOf(activity).getNextStartedActivity()) {
            if (started.getComponent() != null && PlaybackActivity.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    protected static Fragment screen(MainActivity_ activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
