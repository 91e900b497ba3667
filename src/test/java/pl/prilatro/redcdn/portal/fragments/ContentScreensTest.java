/*
 * Opens the details, search and favourites screens against the backend's catalogue, and checks
 * which titles they list and which item ids a tap opens. An item is identified by the id in the
 * details screen's DetailsScreenViewConfig argument or in the PlaybackActivity intent. Throughout,
 * 101 is Northern Lights and 103 is Quiet Harbour. Screen.waitForText returns the shown texts,
 * which serve both for the membership checks and as the failure message.
 */
package pl.prilatro.redcdn.portal.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.widget.SearchView;
import com.ixdador.testutil.MainLooperWait;
import java.util.List;
import org.junit.Test;
import pl.draribex.foapp.testutil.Screen;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity_;
import pl.prilatro.redcdn.portal.fragments.details.DetailsScreenFragment;
import pl.prilatro.redcdn.portal.fragments.details.DetailsScreenViewConfig;
import pl.prilatro.redcdn.portal.fragments.favs.FavoritesScreenFragment;
import pl.prilatro.redcdn.portal.fragments.search.SearchFragment;
import pl.prilatro.redcdn.portal.testutil.PortalTest;

/** The portal's details, search and favourites screens against the stand-in's catalogue. */
public class ContentScreensTest extends PortalTest {

    /**
     * Waits for the details screen, then reads the item id from the DetailsScreenViewConfig
     * parcelled in its arguments under "EXTRA_CONFIG".
     */
    private static int detailsItemId(MainActivity_ activity) throws InterruptedException {
        MainLooperWait.idleUntil(() -> screen(activity) instanceof DetailsScreenFragment);
        return ((DetailsScreenViewConfig) screen(activity).getArguments().getParcelable("EXTRA_CONFIG")).getItemId();
    }

    @Test
    public void aHomeCardOpensItsDetailsWhosePlayButtonStartsPlayback() throws Exception {
        MainActivity_ activity = start();
        Screen.waitForText(activity, "Northern Lights | 12+");

        Screen.tap(activity, "Northern Lights | 12+");
        // The description text shows that the item's data has loaded, so the title and action
        // button are checked on a filled screen.
        MainLooperWait.idleUntil(() -> screen(activity) instanceof DetailsScreenFragment
                && hasText(screen(activity).getView(), "A lighthouse keeper and a winter that will not end."));
        View details = screen(activity).getView();
        assertNotNull(Screen.find(details, "Northern Lights"));
        assertEquals(101, detailsItemId(activity));

        // This is the details screen's action button. playedItemId then waits for the
        // PlaybackActivity intent and reads its "playbackableId" extra.
        details.findViewById(R.id.action).performClick();
        assertEquals(101, playedItemId(activity));
    }

    @Test
    public void searchFindsTheItemsOfAKeywordAndATapOpensTheirDetails() throws Exception {
        MainActivity_ activity = start();
        activity.showSearch();
        MainLooperWait.idleUntil(() -> screen(activity) instanceof SearchFragment);

        ((SearchView) activity.findViewById(R.id.search)).setQuery("harbour", false);
        // The query above is set with submit false, so the results come from the search reacting
        // to the typed text. "harbour" must bring up both harbour titles and leave out Amber
        // Coast.
        List<String> shown = Screen.waitForText(activity, "Quiet Harbour");
        assertTrue(shown.toString(), shown.contains("Harbour Lights") && !shown.contains("Amber Coast"));

        Screen.tap(activity, "Quiet Harbour");
        assertEquals(103, detailsItemId(activity));
    }

    @Test
    public void favouritesListTheLoggedInSubscribersFavourites() throws Exception {
        MainActivity_ activity = start();
        logInAsDemo(activity);

        activity.showFavourites();
        MainLooperWait.idleUntil(() -> screen(activity) instanceof FavoritesScreenFragment);
        // Waiting for one favourite gives the list time to load. The other favourite must then be
        // there as well, and Amber Coast must not.
        List<String> shown = Screen.waitForText(activity, "Harbour Lights");
        assertTrue(shown.toString(), shown.contains("Northern Lights"));
        assertFalse(shown.toString(), shown.contains("Amber Coast"));

        Screen.tap(activity, "Northern Lights");
        assertEquals(101, detailsItemId(activity));
    }
}
