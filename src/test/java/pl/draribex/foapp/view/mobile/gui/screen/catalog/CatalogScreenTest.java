/*
 * Opens the home screen, waits for its content, then uses the global navigation action to show the
 * catalog of the Comedy category and waits for one of that category's items. One test reads the
 * visible texts to check that a Comedy item is listed and an item of another category is not; the
 * other taps an item and checks the details destination and its item id argument.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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

/** The catalog screen of a category lists the stand-in's items of that category (Comedy), not those of another. */
public class CatalogScreenTest extends AppTest {

    private static MainActivity openComedy() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Navigating before home has loaded could race the start destination, so the home text is
        // awaited first.
        Screen.waitForText(activity, "New on TV portal");
        Navigation.findNavController(activity, R.id.nav_host_fragment)
                .navigate(MainNavGraphDirections.Companion.actionGlobalCatalogScreenFragment("movies", "11", "Comedy"));
        // The catalog fills asynchronously, so a known item's title marks that its rows have
        // arrived.
        Screen.waitForText(activity, "Zebra Crossing");
        return activity;
    }

    @Test
    public void catalogOfACategoryListsItsItems() throws Exception {
        List<String> texts = Screen.texts(openComedy());
        // The text list is the assertion message, so a failure shows what the screen did display.
        assertTrue(texts.toString(), texts.contains("Amber Coast") && !texts.contains("Northern Lights"));
    }

    @Test
    public void tappingAnItemOpensItsDetails() throws Exception {
        MainActivity activity = openComedy();
        ((View) Screen.find(activity.findViewById(R.id.rowsList), "Zebra Crossing").getParent()).performClick();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        MainLooperWait.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.detailsScreenFragment);
        assertEquals(R.id.detailsScreenFragment, nav.getCurrentDestination().getId());
        // The details destination receives the tapped item's id, 105, as its itemId argument.
        assertEquals(105, nav.getBackStackEntry(R.id.detailsScreenFragment).getArguments().getInt("itemId"));
    }
}
