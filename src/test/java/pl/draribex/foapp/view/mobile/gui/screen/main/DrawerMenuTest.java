package pl.draribex.foapp.view.mobile.gui.screen.main;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.testutil.Screen;
import pl.draribex.foapp.view.mobile.R;

/** The drawer lists the stand-in's menu document; tapping an item opens its destination. */
public class DrawerMenuTest extends AppTest {

    @Test
    public void drawerItemOfTheMenuDocumentOpensItsSection() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.waitForText(activity, "New on TV portal");
        ViewGroup drawer = activity.findViewById(R.id.drawerMenuList);
        View row = null;
        for (int i = 0; i < drawer.getChildCount(); i++) {
            TextView name = findText(drawer.getChildAt(i), "Movies");
            if (name != null) row = drawer.getChildAt(i);
        }
        assertTrue("no Movies item in the drawer", row != null);
        row.findViewById(R.id.menuItemContainer).performClick();
        List<String> texts = Screen.waitForText(activity, "Latest movies");
        assertTrue(texts.toString(), texts.contains("Latest movies"));
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
