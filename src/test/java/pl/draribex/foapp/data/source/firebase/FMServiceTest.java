package pl.draribex.foapp.data.source.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import com.ixdador.testutil.MainLooperWait;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import pl.draribex.foapp.domain.repo.NotificationRepo;
import pl.draribex.foapp.testutil.AppJobs;
import pl.draribex.foapp.testutil.AppTest;

/** Push: FMService stores a message, shows it, and passes a new token to the contact API. */
public class FMServiceTest extends AppTest {

    @Test
    public void messageIsStoredAndShownWithTapOpeningDeepLink() throws Exception {
        Intent tap = receive("http://localhost/deeplink/detail/vod/quiet-harbour,103");

        List<pl.draribex.foapp.domain.model.Notification> stored =
                get(NotificationRepo.class).trackNotifications().blockingFirst();
        assertEquals("New episode", stored.get(0).getTitle());
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        // The pinned path keeps the id 103 but carries the slug anyItemSlug, not the slug of the
        // received link.
        assertEquals("/deeplink/detail/vod/anyItemSlug,103", tap.getData().getPath());
    }

    @Test
    public void messageWithoutDeepLinkOpensTheApp() throws Exception {
        Intent tap = receive(null);

        assertNull(tap.getData());
        assertEquals(Intent.ACTION_MAIN, tap.getAction());
    }

    @Test
    public void messageWithTheBareDeepLinkUrlOpensTheApp() throws Exception {
        // The bare deep link base behaves like a missing click action: the tap opens the app with
        // ACTION_MAIN and no data.
        Intent tap = receive("http://localhost/deeplink");

        assertNull(tap.getData());
        assertEquals(Intent.ACTION_MAIN, tap.getAction());
    }

    @Test
    public void newTokenGoesToTheContactApi() throws Exception {
        // The launcher's start-up runs before the token arrives, as it would after a real launch.
        AppJobs.startUp();
        Robolectric.setupService(FMService.class).onNewToken("push-token-2");

        MainLooperWait.idleUntil(this::contactHasToken);
        // idleUntil stops after its iteration limit without failing, so the condition is asserted
        // again here.
        assertTrue(contactHasToken());
    }

    private boolean contactHasToken() {
        return backend.analyticsContacts().stream().anyMatch(c -> "push-token-2".equals(c.get("pushToken")));
    }

    /** Delivers a notification message to FMService; returns the intent its system notification's tap starts. */
    private Intent receive(String clickAction) throws InterruptedException {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New episode");
        message.putString("gcm.n.body", "Watch it now");
        // The click action is added only when given, so null yields a message without one.
        if (clickAction != null) {
            message.putString("gcm.n.click_action", clickAction);
        }
        Robolectric.setupService(FMService.class).onMessageReceived(new RemoteMessage(message));

        NotificationRepo repo = get(NotificationRepo.class);
        // The shown notification is read only after the repo's first emission is non-empty.
        MainLooperWait.idleUntil(() -> !repo.trackNotifications().blockingFirst().isEmpty());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New episode", shadowOf(shown).getContentTitle().toString());
        // The intent saved in the content PendingIntent is the one a tap would start.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }
}
