/*
 * Robolectric tests that start IxdaDorPlayerActivity with a DASH manifest URL on the test backend
 * and check the player's state once buffering ends. The start helper first checks that the player
 * view shows the requested stream. It then reads the activity's private player field by reflection
 * and idles the main looper until the state leaves BUFFERING.
 */
package com.ixdador.player.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ixdador.player.lib.IxdaDorPlayer;
import com.ixdador.player.lib.Player;
import com.ixdador.player.lib.R;
import com.ixdador.testutil.BackendTest;
import com.ixdador.testutil.MainLooperWait;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class IxdaDorPlayerActivityTest extends BackendTest {

    /** Starts the activity with the stream and the autoplay flag, and waits until the player has loaded it. */
    private IxdaDorPlayer start(boolean autoPlay) throws Exception {
        Uri stream = Uri.parse(backend.baseUrl() + "media/101/manifest.mpd");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxdaDorPlayerActivity.class)
                .putExtra(BasePlayerActivity.PLAYER_ACTIVITY_START_PARAMS,
                        new PlayerActivityStartParams(stream, Uri.EMPTY, autoPlay, true));

        // setup() takes the activity through its lifecycle up to resume and makes it visible, so
        // the player already exists when the next line reads it.
        IxdaDorPlayerActivity activity =
                Robolectric.buildActivity(IxdaDorPlayerActivity.class, intent).setup().get();

        com.google.android.exoplayer2.Player shown =
                ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
        assertEquals(stream, shown.getCurrentMediaItem().playbackProperties.uri);

        // The field is looked up on BasePlayerActivity, where it is declared, and setAccessible
        // lets the test read the private value.
        Field playerField = BasePlayerActivity.class.getDeclaredField("player");
        playerField.setAccessible(true);
        IxdaDorPlayer player = (IxdaDorPlayer) playerField.get(activity);
        // Idling the main looper lets the manifest load finish, so the player returned here has
        // left BUFFERING.
        MainLooperWait.idleUntil(() -> player.getPlaybackState() != Player.State.BUFFERING);
        return player;
    }

    @Test
    public void loadsTheStreamOfItsStartParamsAndReportsTheReadyState() throws Exception {
        // The manifest loaded and the player became ready; autoplay is off, so it is paused.
        assertEquals(Player.State.PAUSED, start(false).getPlaybackState());
    }

    @Test
    public void autoPlayStartsPlayback() throws Exception {
        // With autoplay on, the same ready state reports PLAYING instead of PAUSED.
        assertEquals(Player.State.PLAYING, start(true).getPlaybackState());
    }
}
