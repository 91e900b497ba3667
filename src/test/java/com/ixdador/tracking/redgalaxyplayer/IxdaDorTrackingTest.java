package com.ixdador.tracking.redgalaxyplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.provider.Settings;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ixdador.player.lib.DataSourceDescription;
import com.ixdador.player.lib.IxdaDorPlayer;
import com.ixdador.testutil.BackendTest;
import com.ixdador.testutil.MainLooperWait;
import com.ixdador.tracking.model.TrackingContentData;
import com.ixdador.tracking.model.TrackingSessionConfig;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class IxdaDorTrackingTest extends BackendTest {

    @Test
    public void sessionSendsInitThenTheBufferedEventsOfThatSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's device has no ANDROID_ID; a real one always does.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        String stream = backend.baseUrl() + "media/101/manifest.mpd";
        String userAgent = Util.getUserAgent(app, IxdaDorPlayer.USER_AGENT_APP_NAME);
        IxdaDorPlayer player = new IxdaDorPlayer(app, userAgent, new DefaultDataSourceFactory(app, userAgent));
        player.initializePlayer();
        IxdaDorTracking.init(app);

        // As the playback screen does: the session starts, then the source is prepared.
        String sessionId = IxdaDorTracking.startSession(new TrackingSessionConfig(
                backend.baseUrl() + "tracking", 7, TrackingSessionConfig.randomSessionId(), null, null,
                new TrackingContentData(101, "VOD", null, -1, null, stream)), player);
        DataSourceDescription.Builder source = new DataSourceDescription.Builder();
        source.setSourceUri(Uri.parse(stream));
        player.setDataSource(source.build(), null, true);
        MainLooperWait.idleUntil(() -> !backend.trackingInits().isEmpty());
        IxdaDorTracking.INSTANCE.endSession(sessionId);
        MainLooperWait.idleUntil(() -> !backend.trackingEvents().isEmpty());

        List<Map<String, String>> inits = backend.trackingInits();
        // Exactly one init is expected, so a second init for the session makes this fail.
        assertEquals(1, inits.size());
        assertEquals(sessionId, inits.get(0).get("sessionId"));
        // The stand-in takes events.gif only for a session whose init.gif came first.
        List<String> events = backend.trackingEvents();
        assertFalse("no events accepted for the session", events.isEmpty());
        // The first event line is the failure message, so a wrong code shows what was sent.
        assertTrue(events.get(0), events.get(0).startsWith("1,")); // BUFFERING
        // Only reached when every assertion passed, since a failed assertion throws first.
        player.releasePlayer();
    }
}
