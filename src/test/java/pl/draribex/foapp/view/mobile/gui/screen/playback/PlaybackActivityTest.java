/*
 * Launches PlaybackActivity directly with the extras that navigation puts in and checks playback
 * against the backend. It covers the media source and title, tracking and video sessions, WATCHED
 * bookmarks on exit and on a timer, the episodes overlay, the next-episode button, missing ads,
 * settings tracks, the resume dialog, skip intro, and error dialogs. open() loads API info and
 * writes an ANDROID_ID before launch. playerOnceShown reads the player from the PB_TAG fragment's
 * view model by reflection, and playingPlayer also waits for PLAYING. Tests with timers swap Rx's
 * computation scheduler for a TestScheduler and reset the plugins in finally.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdador.player.lib.IxdaDorPlayer;
import com.ixdador.player.lib.Player;
import com.ixdador.testutil.MainLooperWait;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase;
import pl.draribex.foapp.domain.repo.IxdaDorRepo;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.testutil.Screen;
import pl.draribex.foapp.view.mobile.gui.dialog.ErrorDialog;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackViewModel;
import pl.draribex.lib.redgalaxyplayer.R;

/** Playback from the app's start: PlaybackActivity with the extras the navigation action puts in its intent. */
public class PlaybackActivityTest extends AppTest {

    @Test
    public void playsTheNavigatedItemFromTheStandInAndEndsItsSessionOnExit() throws Exception {
        // Item 101 is Northern Lights, as the title check below confirms.
        ActivityController<PlaybackActivity> controller = open(101);
        PlaybackActivity activity = controller.get();
        IxdaDorPlayer player = playerOnceShown(activity);
        // The wait covers both playing and the first tracking init, since tracking starts
        // separately from playback.
        MainLooperWait.idleUntil(() -> player.getPlaybackState() == Player.State.PLAYING && !backend.trackingInits().isEmpty());

        // FreeWheel's stand-in returned no ad, so content started from the playlist's DASH source.
        assertEquals(Player.State.PLAYING, player.getPlaybackState());
        assertEquals(backend.baseUrl() + "media/101/manifest.mpd?videoType=MOVIE",
                player.getExoPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("Northern Lights", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The tracking init names the played item as productId, sent as the string "101".
        assertEquals("101", backend.trackingInits().get(0).get("productId"));
        // Exactly one video session is open while the item plays.
        assertEquals(1, backend.openVideoSessions().size());

        // The activity is finished and taken through its remaining lifecycle; closing the session
        // and sending events happen afterwards, so the test waits for both.
        activity.finish();
        controller.pause().stop().destroy();
        MainLooperWait.idleUntil(() -> backend.openVideoSessions().isEmpty() && !backend.trackingEvents().isEmpty());
        assertEquals(List.of(), backend.openVideoSessions());
        // The stand-in takes events.gif only for a session whose init.gif came first.
        assertFalse(backend.trackingEvents().isEmpty());
    }

    @Test
    public void leavingTheScreenAfterASeekLeavesAWatchedBookmarkThereForContinueWatching() throws Exception {
        get(LoginUserUsingStandardMethodUseCase.class).invoke("demo@tvportal.example", "Demo-pass-1").blockingGet();
        ActivityController<PlaybackActivity> controller = open(101);
        IxdaDorPlayer player = playingPlayer(controller.get());

        // The seek is in milliseconds: 600_000 ms is 600 s.
        player.getExoPlayer().seekTo(600_000);
        MainLooperWait.idleUntil(() -> player.getCurrentPosition() >= 600_000);
        controller.get().finish();
        controller.pause().stop().destroy();
        // The controller posts the position on each play/stop state change (and every 150 s while playing).
        MainLooperWait.idleUntil(() -> backend.bookmarksOf("demo@tvportal.example", "WATCHED").containsKey(101));

        // Bookmark positions are whole seconds, so the 600_000 ms seek reads back as 600.
        assertEquals(600, (int) backend.bookmarksOf("demo@tvportal.example", "WATCHED").get(101));
    }

    @Test
    public void whilePlayingTheWatchedBookmarkIsPostedAgainEvery150Seconds() throws Exception {
        // Only Rx work on the computation scheduler uses the TestScheduler, so the 150 s interval
        // fires only when the test advances time.
        TestScheduler timer = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        try {
            get(LoginUserUsingStandardMethodUseCase.class).invoke("demo@tvportal.example", "Demo-pass-1").blockingGet();
            IxdaDorPlayer player = playingPlayer(open(101).get());
            // The seek starts at 300 s. One 150 s tick of playing time should post at least 300 +
            // 150 = 450.
            player.getExoPlayer().seekTo(300_000);
            MainLooperWait.idleUntil(() -> player.getCurrentPosition() >= 300_000);

            // 150 s of playback on the player's clock, then the bookmark timer's tick (its interval may
            // subscribe a moment after the player reports playing, so its 150 s are given while waiting).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150));
            MainLooperWait.idleUntil(() -> {
                timer.advanceTimeBy(150, TimeUnit.SECONDS);
                // getOrDefault with 0 keeps the wait false until a WATCHED entry for item 101
                // exists.
                return backend.bookmarksOf("demo@tvportal.example", "WATCHED").getOrDefault(101, 0) >= 450;
            });

            assertTrue(backend.bookmarksOf("demo@tvportal.example", "WATCHED").get(101) >= 450);
        } finally {
            // The reset in finally restores the real computation scheduler for later tests, even
            // when this one fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aBookmarkControllerReleasedWhilePlayingPostsNoMoreBookmarks() throws Exception {
        TestScheduler timer = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        try {
            get(LoginUserUsingStandardMethodUseCase.class).invoke("demo@tvportal.example", "Demo-pass-1").blockingGet();
            PlaybackActivity activity = open(101).get();
            IxdaDorPlayer player = playingPlayer(activity);
            player.getExoPlayer().seekTo(300_000);
            // Reaching exactly 300 means the post for the seek position has arrived, so any later
            // change could only come from the timer.
            MainLooperWait.idleUntil(() -> backend.bookmarksOf("demo@tvportal.example", "WATCHED").getOrDefault(101, 0) == 300);

            // The screen's view model is cleared while content plays, with no pause first: the
            // controller and the player are released, then the bookmark timer's time passes.
            activity.getSupportFragmentManager().findFragmentByTag("PB_TAG").getViewModelStore().clear();
            // One full 150 s interval passes on the TestScheduler; a controller that was still
            // subscribed would post again now.
            timer.advanceTimeBy(150, TimeUnit.SECONDS);
            // There is no condition to wait on when nothing should happen, so 40 rounds of idling
            // and 50 ms sleeps give about 2 s for a stray post to arrive.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            // The value is still 300, so nothing was posted after the release.
            assertEquals(300, (int) backend.bookmarksOf("demo@tvportal.example", "WATCHED").get(101));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void theSeasonsOverlayListsTheSerialsEpisodesAndPlaysThePickedOne() throws Exception {
        // The overlay lists the season of the playing episode; picking adapter position 2 should
        // switch the media path to /media/210203/.
        PlaybackActivity activity = open(210201).get();
        IxdaDorPlayer player = playerOnceShown(activity);
        View episodesButton = activity.findViewById(R.id.showRelatedItemsButton);
        MainLooperWait.idleUntil(episodesButton::isShown);

        episodesButton.performClick();
        MainLooperWait.idleUntil(() -> activity.findViewById(R.id.episodeList) != null);
        RecyclerView episodes = activity.findViewById(R.id.episodeList);
        // The adapter fills asynchronously, so the wait is for its count of 3 before the
        // assertion.
        MainLooperWait.idleUntil(() -> episodes.getAdapter().getItemCount() == 3);
        assertEquals(3, episodes.getAdapter().getItemCount()); // season 2: New Moorings, Salt, Open Water
        // Scrolling attaches row 2, so its text can be found and findViewHolderForAdapterPosition
        // returns a holder for the click.
        episodes.scrollToPosition(2);
        assertTrue(Screen.waitForText(activity, "Open Water").contains("Open Water"));
        episodes.findViewHolderForAdapterPosition(2).itemView.performClick();
        MainLooperWait.idleUntil(() -> player.getExoPlayer().getCurrentMediaItem().playbackProperties.uri.getPath().startsWith("/media/210203/"));

        assertTrue(player.getExoPlayer().getCurrentMediaItem().playbackProperties.uri.getPath().startsWith("/media/210203/"));
        // After a pick, the overlay fragment is no longer in the fragment manager.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("PlaybackSeasonsEpisodesFragment"));
    }

    @Test
    public void withNoAdReturnedTheCounterStaysHiddenAndPauseAndPlayOnlyPauseAndResumeContent() throws Exception {
        PlaybackActivity activity = open(101).get();
        IxdaDorPlayer player = playingPlayer(activity);
        // The assertions below read adFrameLayout's children by position: the ad counter at 0 and
        // the skip button at 1.
        ViewGroup ads = activity.findViewById(R.id.adFrameLayout);
        // FreeWheel's stand-in returned no slot: the ad counter was added hidden, and ad loading is over.
        assertEquals(View.GONE, ads.getChildAt(0).getVisibility());
        // The skip button is added beside it, hidden until a linear ad slot starts.
        assertEquals("Skip ad", ((TextView) ads.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, ads.getChildAt(1).getVisibility());
        // The buffering indicator is hidden as well once content plays.
        assertEquals(View.GONE, activity.findViewById(R.id.buffering).getVisibility());

        View playPause = activity.findViewById(R.id.playPauseButton);
        // Play/pause is a single toggle button: one click pauses, the next click resumes.
        playPause.performClick();
        MainLooperWait.idleUntil(() -> player.getPlaybackState() == Player.State.PAUSED);
        // No pause-ad slot either: content stays paused, without the pause ad's black background.
        assertEquals(Player.State.PAUSED, player.getPlaybackState());
        // The cast assumes the frame's background is a ColorDrawable; a transparent colour means
        // no pause-ad backdrop was shown.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) ads.getBackground()).getColor());
        playPause.performClick();
        MainLooperWait.idleUntil(() -> player.getPlaybackState() == Player.State.PLAYING);

        assertEquals(Player.State.PLAYING, player.getPlaybackState());
    }

    /** Robolectric has no decoders, so the stream's renditions and audio are unsupported and left out. */
    @Test
    public void theSettingsButtonOpensThePanelWithTheTracksThePlayerCanPlay() throws Exception {
        PlaybackActivity activity = open(101).get();
        IxdaDorPlayer player = playingPlayer(activity);
        View settings = activity.findViewById(R.id.settings);
        // Before the button is pressed, neither the settings panel nor a Resume text is on screen.
        assertFalse(settings.isShown());
        assertFalse(Screen.texts(activity).toString(), Screen.texts(activity).contains("Resume"));

        activity.findViewById(R.id.playbackSettingsButton).performClick();

        assertTrue(settings.isShown());
        // getDisplayedValues returns an array; wrapping it in List.of gives element-by-element
        // equality with the expected list.
        assertEquals(List.of("Auto"), List.of(((NumberPicker) activity.findViewById(R.id.qualityPicker)).getDisplayedValues()));
        assertEquals(List.of("Off"), List.of(((NumberPicker) activity.findViewById(R.id.subtitlesPicker)).getDisplayedValues()));
        // Luminance above 0.5 means the picker's text colour is light.
        assertTrue(Color.luminance(((NumberPicker) activity.findViewById(R.id.qualityPicker)).getTextColor()) > 0.5f);
    }

    @Test
    public void aWatchedBookmarkOffersTheDialogAndPlaysFromTheBookmark() throws Exception {
        get(LoginUserUsingStandardMethodUseCase.class).invoke("demo@tvportal.example", "Demo-pass-1").blockingGet();
        get(UpdateBookmarksUseCase.class).invoke(true).blockingAwait();
        // The signed-in subscriber's bookmarks were loaded by UpdateBookmarksUseCase before
        // launch, so the player asks whether to resume item 103.
        PlaybackActivity activity = open(103).get();
        // The resume dialog is found by its fragment tag, "bookmark".
        MainLooperWait.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("bookmark") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bookmark");

        ((ViewGroup) dialog.requireView()).getChildAt(2).performClick(); // "from the bookmark"
        IxdaDorPlayer player = playingPlayer(activity);

        // The demo subscriber's WATCHED bookmark of item 103 is at 1200 s.
        assertTrue(player.getCurrentPosition() >= 1_200_000L);
    }

    @Test
    public void theNextEpisodeButtonPlaysTheSerialsNextEpisode() throws Exception {
        PlaybackActivity activity = open(210201).get();
        IxdaDorPlayer player = playingPlayer(activity);

        // The title changes first and the media item second, so each change is awaited before it
        // is asserted.
        activity.findViewById(R.id.jumpToNextItemButton).performClick();
        MainLooperWait.idleUntil(() -> "Salt".contentEquals(((TextView) activity.findViewById(R.id.title)).getText()));

        assertEquals("Salt", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        MainLooperWait.idleUntil(() -> player.getExoPlayer().getCurrentMediaItem().playbackProperties.uri.getPath().startsWith("/media/210202/"));
        assertTrue(player.getExoPlayer().getCurrentMediaItem().playbackProperties.uri.getPath().startsWith("/media/210202/"));
    }

    @Test
    public void skipIntroShowsWithinTheConfigurationsIntroAndJumpsToItsEnd() throws Exception {
        PlaybackActivity activity = open(101).get();
        IxdaDorPlayer player = playingPlayer(activity);
        View skipIntro = activity.findViewById(R.id.skipIntroButton);
        // The button is hidden while playback is outside the intro.
        assertFalse(skipIntro.isShown());

        // Item 101's intro runs from 30 s to 95 s.
        player.getExoPlayer().seekTo(40_000);
        // 40 s lies within the 30–95 s intro, so the button appears; clicking it seeks to the
        // intro's end.
        MainLooperWait.idleUntil(skipIntro::isShown);
        assertTrue(skipIntro.isShown());
        skipIntro.performClick();
        MainLooperWait.idleUntil(() -> player.getCurrentPosition() >= 95_000);

        assertTrue(player.getCurrentPosition() >= 95_000);
    }

    @Test
    public void anExpiredVideoSessionStopsPlaybackWithTheErrorDialog() throws Exception {
        TestScheduler clock = new TestScheduler();
        // The session prolong is scheduled on the computation scheduler, so the TestScheduler
        // decides when it fires.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            PlaybackActivity activity = open(101).get();
            IxdaDorPlayer player = playingPlayer(activity);
            // The server ends the session; the next prolong, one interval (60 s) later, is refused.
            HttpURLConnection delete = (HttpURLConnection) new URL(backend.baseUrl() + "api/products/videosessions/"
                    + backend.openVideoSessions().get(0)).openConnection();
            // The session is deleted directly over HTTP, as the server would end it; the 204 shows
            // the backend removed it.
            delete.setRequestMethod("DELETE");
            assertEquals(204, delete.getResponseCode());

            // Advancing 60 s triggers the next prolong, which the backend now refuses.
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            MainLooperWait.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog") != null);

            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog") instanceof ErrorDialog);
            // The player is back to IDLE: playback has stopped, not just paused.
            assertEquals(Player.State.IDLE, player.getPlaybackState());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aPaidItemTheStandInRefusesEndsInTheErrorDialog() throws Exception {
        PlaybackActivity activity = open(108).get(); // priced, and nobody is signed in
        MainLooperWait.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog") != null);

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog") instanceof ErrorDialog);
    }

    /**
     * currentTimeMillis / 3_600_000 counts whole hours since the epoch; adding 2 gives two hours
     * ahead, and % 1_000_000 keeps the offset below a million. For example, an hour count of
     * 123_456 gives the id 700_123_458.
     */
    @Test
    public void aProgrammeNotYetAiredEndsInTheErrorDialogWithoutASession() throws Exception {
        // The stand-in numbers Channel One's hourly programmes 700_000_000 + hour; this one starts in two hours.
        PlaybackActivity activity = open(700_000_000 + (int) ((System.currentTimeMillis() / 3_600_000L + 2) % 1_000_000)).get();
        MainLooperWait.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog") != null);

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog") instanceof ErrorDialog);
        // No video session was opened, so the refusal came before playback began.
        assertEquals(List.of(), backend.openVideoSessions());
    }

    /** The launcher's start has loaded the API info before any playback is reached; a device has an ANDROID_ID. */
    private ActivityController<PlaybackActivity> open(int id) {
        get(IxdaDorRepo.class).updateApiInfo().blockingAwait();
        // Robolectric starts with no ANDROID_ID, so a fixed value is written before each launch.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // type is put as an explicit null String, so the extra exists but holds no value;
        // playbackableId carries the item id.
        Intent intent = new Intent(app(), PlaybackActivity.class).putExtra("playbackableId", id).putExtra("type", (String) null);
        // setup() creates, starts and resumes the activity; callers drive any later lifecycle
        // steps through the returned controller.
        return Robolectric.buildActivity(PlaybackActivity.class, intent).setup();
    }

    private static IxdaDorPlayer playingPlayer(PlaybackActivity activity) throws Exception {
        IxdaDorPlayer player = playerOnceShown(activity);
        MainLooperWait.idleUntil(() -> player.getPlaybackState() == Player.State.PLAYING);
        return player;
    }

    private static IxdaDorPlayer playerOnceShown(PlaybackActivity activity) throws Exception {
        // The player's fragment appears under the tag PB_TAG some time after setup, so the lookup
        // is awaited.
        MainLooperWait.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("PB_TAG") != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("PB_TAG");
        // ixdaDorPlayer is a private field read by reflection. ViewModelProvider on the fragment
        // returns the instance already in its ViewModelStore, so this is the player the screen
        // uses.
        Field field = OttPlaybackViewModel.class.getDeclaredField("ixdaDorPlayer");
        field.setAccessible(true);
        return (IxdaDorPlayer) field.get(new ViewModelProvider(fragment).get(OttPlaybackViewModel.class));
    }
}
