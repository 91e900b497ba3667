/*
 * Drives the navigation drawer's RecyclerView inside MainActivity. row() scans the drawer's
 * attached children for one that contains a TextView with the given text, and findText does that
 * search depth first. tap() scrolls to the end first, so rows near the bottom are attached before
 * it looks. The tests check three things: a menu-document row opens its section; signing out
 * through the drawer calls the backend's logout and switches to the guest items; the kids-mode
 * item swaps to the kids menu and back.
 */
package pl.draribex.foapp.view.mobile.gui.screen.main;

import static com.ixdador.testutil.MainLooperWait.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import pl.draribex.foapp.domain.repo.IxdaDorRepo;
import pl.draribex.foapp.domain.repo.StyleRepo;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.testutil.Screen;
import pl.draribex.foapp.view.mobile.R;

/** The drawer lists the stand-in's menu document; tapping an item opens its destination. */
public class DrawerMenuTest extends AppTest {

    @Test
    public void drawerItemOfTheMenuDocumentOpensItsSection() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.waitForText(activity, "New on TV portal");
        // A null row here means the menu document has no Movies item, or that row is not attached.
        View row = row(activity, "Movies");
        assertTrue("no Movies item in the drawer", row != null);
        // The click goes to menuItemContainer inside the row, not to the row root.
        row.findViewById(R.id.menuItemContainer).performClick();
        List<String> texts = Screen.waitForText(activity, "Latest movies");
        assertTrue(texts.toString(), texts.contains("Latest movies"));
    }

    /** The subscriber's drawer offers sign-out; tapping it signs out and the drawer becomes the guest one. */
    @Test
    public void drawerLogoutClearsTheSubscriberAndShowsTheGuestMenu() throws Exception {
        // Logging in through the repository before the activity exists makes the drawer build as a
        // subscriber's from the start.
        IxdaDorRepo repo = get(IxdaDorRepo.class);
        repo.loginUsingStandardMethod("demo@tvportal.example", "Demo-pass-1").blockingGet();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String signIn = app().getString(R.string.main_menu_item_login);
        String signOut = app().getString(R.string.main_menu_item_logout);
        // The subscriber drawer shows sign-out and must not show sign-in.
        idleUntil(() -> row(main.get(), signOut) != null);
        assertNull(row(main.get(), signIn));

        row(main.get(), signOut).findViewById(R.id.menuItemContainer).performClick();
        // The wait needs both the token gone and the guest sign-in row back, since the drawer
        // redraws only after the repository changes.
        idleUntil(() -> !repo.hasToken().blockingFirst() && row(main.get(), signIn) != null);
        // The backend's request log shows the logout call was actually sent.
        assertTrue(backend.requests().contains("POST /api/subscribers/logout"));
        // subscribeOn(io) moves the subscription off the test thread before blockingFirst waits;
        // the stored subscriber must be the empty user.
        assertTrue(repo.trackSubscriberDetail().subscribeOn(Schedulers.io()).blockingFirst().isEmptyUser());
        assertTrue(row(main.get(), signIn) != null);
        assertNull(row(main.get(), signOut));
    }

    /** The drawer keeps its own Search item beside the menu document's; Kids mode switches to the kids menu and back. */
    @Test
    public void drawerShowsSearchAndKidsModeSwitchesToTheKidsMenuAndBack() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String kidsMode = app().getString(R.string.main_menu_item_kids_mode_for_adult);
        // A Movies row means the regular menu document has loaded.
        idleUntil(() -> row(main.get(), "Movies") != null);
        assertTrue(row(main.get(), app().getString(R.string.main_menu_item_search)) != null);

        tap(main.get(), kidsMode);
        idleUntil(() -> row(main.get(), "Kids series") != null);
        // The switch is kept as forced kid mode in StyleRepo, and the kids menu document is
        // fetched from the backend.
        assertTrue(get(StyleRepo.class).isForcedKidMode());
        assertTrue(backend.requests().contains("GET /api/documents/menu_KIDS/content"));
        assertNull(row(main.get(), "Movies"));

        // The same item toggles back: Movies returns and the kids rows go.
        tap(main.get(), kidsMode);
        idleUntil(() -> row(main.get(), "Movies") != null);
        assertFalse(get(StyleRepo.class).isForcedKidMode());
        assertNull(row(main.get(), "Kids series"));
    }

    /** Scrolls the drawer to its last rows and taps the one that shows the text. */
    private static void tap(MainActivity activity, String text) throws InterruptedException {
        RecyclerView drawer = activity.findViewById(R.id.drawerMenuList);
        // The kids-mode row sits near the end of the list; scrolling to the last adapter position
        // attaches it so row() can find it.
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        idleUntil(() -> row(activity, text) != null);
        row(activity, text).findViewById(R.id.menuItemContainer).performClick();
    }

    /** The drawer row that shows the text, or null. */
    private static View row(MainActivity activity, String text) {
        // Only the children attached now are searched, so a row scrolled off screen reads as null.
        // The row's root view is returned so callers can reach menuItemContainer.
        ViewGroup drawer = activity.findViewById(R.id.drawerMenuList);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (findText(drawer.getChildAt(i), text) != null) return drawer.getChildAt(i);
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares characters only, so styled text matches as long as the letters
        // are the same. The first match found depth first is returned, or null when the subtree
        // has none.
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
