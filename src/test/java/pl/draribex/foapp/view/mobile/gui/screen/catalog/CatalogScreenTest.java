package pl.draribex.foapp.view.mobile.gui.screen.catalog;

import static org.junit.Assert.assertTrue;

import androidx.navigation.Navigation;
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

    @Test
    public void catalogOfACategoryListsItsItems() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.waitForText(activity, "New on TV portal");
        Navigation.findNavController(activity, R.id.nav_host_fragment)
                .navigate(MainNavGraphDirections.Companion.actionGlobalCatalogScreenFragment("movies", "11", "Comedy"));
        List<String> texts = Screen.waitForText(activity, "Zebra Crossing");
        assertTrue(texts.toString(), texts.contains("Amber Coast") && !texts.contains("Northern Lights"));
    }
}
