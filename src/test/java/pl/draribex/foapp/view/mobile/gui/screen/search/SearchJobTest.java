/*
 * Tests the search screen of MainActivity under Robolectric. searchScreen starts the activity,
 * waits for the home text, navigates to the global search destination and waits for the
 * empty-query tip. Each test then types into the SearchView and waits for the texts that result.
 * Results arrive asynchronously, so every check is preceded by Screen.waitForText instead of being
 * read right after setQuery.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import androidx.appcompat.widget.SearchView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.ixdador.testutil.MainLooperWait;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.testutil.Screen;
import pl.draribex.foapp.view.mobile.MainNavGraphDirections;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity;

/** Typing in the search screen's SearchView, answered by the stand-in's search. */
public class SearchJobTest extends AppTest {

    /**
     * Waiting for the home text first lets the nav graph settle on its start destination before
     * the global search action runs. The tip text then confirms that the search fragment's view is
     * bound.
     */
    private MainActivity searchScreen() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.waitForText(activity, "New on TV portal");
        Navigation.findNavController(activity, R.id.nav_host_fragment)
                .navigate(MainNavGraphDirections.Companion.actionGlobalSearchScreenFragment());
        Screen.waitForText(activity, "Type a title to search");
        return activity;
    }

    @Test
    public void aKeywordShowsTheMatchingItemsAndATapOpensTheirDetails() throws Exception {
        MainActivity activity = searchScreen();
        SearchView search = activity.findViewById(R.id.search);
        search.setIconified(false); // the tapped search icon opens the query field
        // Passing false for submit tests search as you type: the results must come from the query
        // text change alone, with no submit.
        search.setQuery("harbour", false);
        List<String> shown = Screen.waitForText(activity, "Quiet Harbour");
        assertTrue(shown.toString(), shown.contains("Harbour Lights") && !shown.contains("Type a title to search"));
        // Luminance above 0.5 checks that the typed query is drawn in a light colour; for example,
        // white gives 1.0 and black gives 0.0.
        assertTrue(Color.luminance(Screen.find(search, "harbour").getCurrentTextColor()) > 0.5f);

        Screen.tap(activity, "Quiet Harbour");
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Navigation may finish on a later main looper pass, so the destination is polled instead
        // of read once. The itemId argument then identifies the tapped item.
        MainLooperWait.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.detailsScreenFragment);
        assertEquals(103, nav.getBackStackEntry(R.id.detailsScreenFragment).getArguments().getInt("itemId"));
    }

    @Test
    public void aBlankQueryShowsTheTipAndAnUnknownWordNothingFound() throws Exception {
        MainActivity activity = searchScreen();
        SearchView search = activity.findViewById(R.id.search);
        // Unlike the first test, the field is not expanded here, so the assertion relies on
        // setQuery alone updating the results.
        search.setQuery("qwxzv", false);
        assertTrue(Screen.waitForText(activity, "Nothing found").contains("Nothing found"));

        // A query of only spaces counts as blank and brings the tip back instead of a result list.
        search.setQuery("  ", false);
        assertTrue(Screen.waitForText(activity, "Type a title to search").contains("Type a title to search"));
    }
}
