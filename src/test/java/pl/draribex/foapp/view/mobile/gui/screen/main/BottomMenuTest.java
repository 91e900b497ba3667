/*
 * Launches MainActivity, waits for home to load, and checks the bottom navigation view. It must
 * hold four items from the backend's bottom menu document. Selecting the Settings item must move
 * the nav controller to the settings screen.
 */
package pl.draribex.foapp.view.mobile.gui.screen.main;

import static org.junit.Assert.assertEquals;

import androidx.navigation.Navigation;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixdador.testutil.MainLooperWait;
import org.junit.Test;
import org.robolectric.Robolectric;
import pl.draribex.foapp.domain.model.Deeplink;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.testutil.Screen;
import pl.draribex.foapp.view.mobile.R;

/** The bottom menu holds the stand-in's bottom menu document; tapping an item opens its destination. */
public class BottomMenuTest extends AppTest {

    @Test
    public void bottomMenuItemOpensItsDestination() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.waitForText(activity, "New on TV portal");
        BottomNavigationView bottomMenu = activity.findViewById(R.id.bottomMenu);
        assertEquals(4, bottomMenu.getMenu().size());
        // The test relies on each menu item's id being the hashCode of the Deeplink it opens.
        // setSelectedItemId triggers the same selection listener that a tap would.
        bottomMenu.setSelectedItemId(Deeplink.Settings.INSTANCE.hashCode());
        MainLooperWait.idleUntil(() -> Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getId() == R.id.settingsScreenFragment);
        assertEquals(R.id.settingsScreenFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
