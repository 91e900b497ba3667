/*
 * Checks how MainActivity turns a VIEW intent's URL into navigation. open() asserts that the
 * package manager routes the URL to MainActivity, then launches the activity with that intent.
 * arguments() asserts the current destination and returns the arguments of its back-stack entry.
 * backStack() lists the destination ids above the graph's own entry. The cases covered are an
 * unknown path that keeps home and is reported to Crashlytics, each known path with its parsed
 * arguments, one entry above home, no repeat after recreation, the favourite query for a
 * subscriber, and a watch link that starts PlaybackActivity.
 */
package pl.draribex.foapp.view.mobile.gui.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdador.testutil.MainLooperWait;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import pl.draribex.foapp.testutil.AppJobs;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.testutil.Screen;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity;

/** A VIEW intent with a deep link, as MainActivity receives it, opens the destination the graph links. */
public class DeepLinkTest extends AppTest {

    private MainActivity open(String link) {
        // resolveActivity checks the manifest's intent filter, so a URL the filter does not take
        // fails here rather than being forced onto MainActivity by the test.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Android hands the link to the activity whose intent filter takes it.
        assertEquals(MainActivity.class.getName(),
                app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // setup() creates, starts and resumes the activity, so the link has been handled by the
        // time this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Fails if the link landed elsewhere. Otherwise it returns the arguments stored on that
     * destination's back-stack entry, which hold the values parsed from the URL.
     */
    private static Bundle arguments(MainActivity activity, int destinationId) {
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(destinationId, nav.getCurrentDestination().getId());
        return nav.getBackStackEntry(destinationId).getArguments();
    }

    /** The destinations on the back stack, the graph's own entry left out. */
    private static List<Integer> backStack(MainActivity activity) {
        // The list runs from the bottom of the stack to the top.
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getBackStack().stream()
                .map(e -> e.getDestination().getId()).filter(id -> id != R.id.main_nav_graph)
                .collect(Collectors.toList());
    }

    @Test
    public void linkWithoutDestinationLeavesHomeAndIsReported() throws Exception {
        // No graph destination matches this path, so the activity stays on home.
        MainActivity activity = open("http://localhost/deeplink/no-such-screen");
        Screen.waitForText(activity, "New on TV portal");
        // Home is the section screen with the label "main".
        assertEquals("main", arguments(activity, R.id.sectionScreenFragment).getString("label"));
        // The unmatched link must have been recorded in Crashlytics as an IllegalArgumentException
        // whose message names the path.
        assertTrue(FirebaseCrashlytics.getInstance().getRecordedExceptions().stream()
                .anyMatch(e -> e instanceof IllegalArgumentException
                        && String.valueOf(e.getMessage()).contains("deeplink/no-such-screen")));
    }

    @Test
    public void linksOpenTheirScreensWithTheirArguments() throws Exception {
        assertEquals("main", arguments(open("http://localhost/deeplink/home"), R.id.sectionScreenFragment).getString("label"));
        assertEquals("movies", arguments(open("http://localhost/deeplink/section/movies"), R.id.sectionScreenFragment)
                .getString("label"));
        // The segment "comedy,11" splits at the comma; the trailing number becomes categoryId,
        // read back as the string "11".
        Bundle catalog = arguments(open("http://localhost/deeplink/catalog/movies/comedy,11"), R.id.catalogScreenFragment);
        assertEquals("movies", catalog.getString("label"));
        assertEquals("11", catalog.getString("categoryId"));
        // For a serial, the show (201) and the episode (303) each come from a name,id segment, and
        // type comes from the segment after detail.
        Bundle details = arguments(open("http://localhost/deeplink/detail/serial/harbour-lights,201/the-return,303"),
                R.id.detailsScreenFragment);
        assertEquals(201, details.getInt("itemId"));
        assertEquals("serial", details.getString("type"));
        assertEquals(303, details.getInt("articleId"));
        // These calls only assert that the right destination is shown; the returned arguments are
        // ignored.
        arguments(open("http://localhost/deeplink/settings"), R.id.settingsScreenFragment);
        arguments(open("http://localhost/deeplink/settings/selectLanguage"), R.id.settingsLanguageScreenFragment);
        arguments(open("http://localhost/deeplink/search"), R.id.searchScreenFragment);
        arguments(open("http://localhost/deeplink/subscriber/login"), R.id.loginScreenFragment);
        // Two different paths, subscriber/my-list and favourites, open the same favourites
        // destination.
        arguments(open("http://localhost/deeplink/subscriber/my-list"), R.id.favoritesScreenFragment);
        arguments(open("http://localhost/deeplink/favourites"), R.id.favoritesScreenFragment);
    }

    @Test
    public void eachLinkIsNavigatedOnceAboveHomeSoBackReturnsThere() throws Exception {
        MainActivity details = open("http://localhost/deeplink/detail/vod/amber-coast,102");
        // The stack holds home and then details, so the link was added once, on top of home.
        assertEquals(List.of(R.id.sectionScreenFragment, R.id.detailsScreenFragment), backStack(details));
        // Back from details returns to home, still labelled "main".
        details.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("main", arguments(details, R.id.sectionScreenFragment).getString("label"));

        // A link with a query string likewise ends one entry above home, at the onboarding flow.
        MainActivity reset = open("http://localhost/deeplink/subscriber/password/reset?token=abc");
        assertEquals(List.of(R.id.sectionScreenFragment, R.id.onboardingProcessFragment), backStack(reset));
    }

    @Test
    public void aRecreatedActivityDoesNotOpenItsLinkAgain() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/deeplink/detail/vod/amber-coast,102"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();

        // Recreation restores the saved stack. If the intent were handled again, a second details
        // entry would sit on top and the list would not match.
        controller.recreate();
        assertEquals(List.of(R.id.sectionScreenFragment, R.id.detailsScreenFragment), backStack(controller.get()));
    }

    @Test
    public void aSubscribersFavouriteLinkAddsTheItemAndStaysOnItsDetails() throws Exception {
        // Signing in before launch lets favourite=true add item 102 straight away instead of
        // detouring through login.
        AppJobs.signIn();
        MainActivity activity = open("http://localhost/deeplink/detail/vod/amber-coast,102?favourite=true");
        MainLooperWait.idleUntil(() -> backend.bookmarksOf("demo@tvportal.example", "FAVOURITE").containsKey(102));
        assertTrue(backend.bookmarksOf("demo@tvportal.example", "FAVOURITE").containsKey(102));
        // The query flag reaches details as the boolean addToFav argument.
        assertTrue(arguments(activity, R.id.detailsScreenFragment).getBoolean("addToFav"));
    }

    @Test
    public void watchLinkStartsPlaybackOfItsItem() throws Exception {
        MainActivity activity = open("http://localhost/deeplink/watch/vod/quiet-harbour,103");
        // getNextStartedActivity removes intents from the queue one at a time, so the null two
        // lines down proves exactly one activity was started.
        Intent playback = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(103, playback.getIntExtra("playbackableId", -1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Only home remains: the watch link starts an activity without adding a destination to the
        // graph.
        assertEquals(List.of(R.id.sectionScreenFragment), backStack(activity));
        // The started intent is launched to check that it carries enough for the player to show
        // item 103's title. The controller is then taken through its remaining lifecycle.
        ActivityController<PlaybackActivity> player = Robolectric.buildActivity(PlaybackActivity.class, playback).setup();
        assertTrue(Screen.waitForText(player.get(), "Quiet Harbour").contains("Quiet Harbour"));
        player.pause().stop().destroy();
    }
}
