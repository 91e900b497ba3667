package pl.prilatro.redcdn.portal.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;
import backendstub.BackendStub;
import com.google.gson.JsonObject;
import com.ixdador.testutil.MainLooperWait;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity_;
import pl.prilatro.redcdn.portal.fragments.HomeSectionsFragment;
import pl.prilatro.redcdn.portal.testutil.PortalTest;

public class AppStateControllerTest extends PortalTest {

    @Test
    public void aNewerMajorApiVersionAsksForAnAppUpdate() throws Exception {
        ((JsonObject) catalogue("root")).getAsJsonObject("apiInfo").getAsJsonObject("version").addProperty("major", 3);

        // Uses launch rather than start, because start would first wait for a screen in the
        // container. Here the dialog is looked for without that wait.
        MainActivity_ activity = launch(MainActivity_.intent(app()).get());
        Dialog dialog = shownDialog();

        assertEquals("This version of the app is no longer supported. Please update it.", text(dialog, R.id.text));
        assertEquals("Update", text(dialog, R.id.ok));
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aServerErrorWhileStartingIsRetriedFromItsDialog() throws Exception {
        JsonObject category = ((Map<Integer, JsonObject>) catalogue("categories")).values().iterator().next();
        // The real id is kept so it can be put back before the retry, which is what lets the
        // second categories call succeed.
        int id = category.get("id").getAsInt();
        category.addProperty("id", "unreadable"); // the categories call answers 500
        MainActivity_ activity = launch(MainActivity_.intent(app()).get());
        Dialog dialog = shownDialog();
        assertEquals("Try again", text(dialog, R.id.ok));

        category.addProperty("id", id);
        // Requests made before the retry are counted, so the check at the end proves that the tap
        // sent the categories call again.
        long calls = backend.requests().stream().filter("GET /api/items/categories"::equals).count();
        dialog.findViewById(R.id.ok).performClick();
        MainLooperWait.idleUntil(() -> screen(activity) instanceof HomeSectionsFragment);

        assertTrue(screen(activity) instanceof HomeSectionsFragment);
        assertTrue(backend.requests().stream().filter("GET /api/items/categories"::equals).count() > calls);
    }

    /**
     * Reads the backend's private catalogue field by reflection, then the named field of that
     * object. The object itself is returned, so changes made to it show in the backend's later
     * answers.
     */
    private Object catalogue(String field) throws Exception {
        Field catalogue = BackendStub.class.getDeclaredField("catalogue");
        catalogue.setAccessible(true);
        Object cat = catalogue.get(backend);
        Field value = cat.getClass().getDeclaredField(field);
        value.setAccessible(true);
        return value.get(cat);
    }

    private static Dialog shownDialog() throws InterruptedException {
        MainLooperWait.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
