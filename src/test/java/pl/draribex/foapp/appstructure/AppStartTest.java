package pl.draribex.foapp.appstructure;

import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.testutil.Screen;
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity;

public class AppStartTest extends AppTest {

    @Test
    public void appStartsAndTheLauncherShowsTheHomeRowsOfTheBackend() throws Exception {
        assertTrue(app() instanceof App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = Screen.waitForText(activity, "New on TV portal");
        // The collected texts are the failure message, so a missing title shows what the screen
        // had instead.
        assertTrue(texts.toString(), texts.contains("New on TV portal"));
    }
}
