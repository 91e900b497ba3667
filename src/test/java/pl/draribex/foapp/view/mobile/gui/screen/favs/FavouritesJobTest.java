/*
 * Exercises the favourite heart end to end. DetailsViewModel's click adds item 102 to the
 * signed-in subscriber's FAVOURITE bookmarks on the backend and removes it again.
 * FavoritesScreenViewModel and the favourites screen list those bookmarks. For a guest, a
 * favourite=true deep link first sends them to login, and the item is added once they return. Each
 * step polls with MainLooperWait.idleUntil until the asynchronous state settles, then asserts what
 * it waited for. favouriteOnStandIn reads the backend's map directly, so the checks see what the
 * server stored rather than what a view model believes.
 */
package pl.draribex.foapp.view.mobile.gui.screen.favs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.draribex.foapp.testutil.AppJobs.koin;
import static pl.draribex.foapp.testutil.AppJobs.signIn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.ixdador.testutil.MainLooperWait;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.Robolectric;
import pl.draribex.foapp.testutil.Screen;
import pl.draribex.foapp.view.mobile.MainNavGraphDirections;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi;
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi;
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel;

/** The heart on the details screen and the favourites screen, against the subscriber's bookmarks on the stand-in. */
public class FavouritesJobTest extends AppTest {

    /**
     * Login whose bookmarks are queried; the checks below only see favourites stored under this
     * account.
     */
    private static final String LOGIN = "demo@tvportal.example";

    /**
     * True once the backend's FAVOURITE map for this login has the item id as a key; the map's
     * values are not read here.
     */
    private boolean favouriteOnStandIn(int itemId) {
        return backend.bookmarksOf(LOGIN, "FAVOURITE").containsKey(itemId);
    }

    @Test
    public void heartAddsAndRemovesTheItemAndTheFavouritesScreenListsIt() throws Exception {
        // Signing in comes first because a guest gets no heart, as aGuestSeesNoHeart shows, so
        // getShowFavourite would never turn true.
        signIn();
        DetailsViewModel details = koin(DetailsViewModel.class);
        details.loadDetailsById(102);
        // The wait ends when the heart is shown for item 102's details; at that point the item
        // must not be a favourite yet.
        MainLooperWait.idleUntil(() -> details.getShowFavourite().get());
        assertTrue(details.getShowFavourite().get());
        assertFalse(details.isFavourite().get());

        // The first click adds the item. The wait needs both the backend's map and the view
        // model's flag, since either may update before the other.
        details.onFavouriteClick();
        MainLooperWait.idleUntil(() -> favouriteOnStandIn(102) && details.isFavourite().get());
        assertTrue(favouriteOnStandIn(102));

        FavoritesScreenViewModel favourites = koin(FavoritesScreenViewModel.class);
        AtomicReference<List<SectionUi>> rows = new AtomicReference<>();
        // observeForever needs no lifecycle owner; the AtomicReference keeps the latest emission
        // for the polling lambda to read.
        favourites.getRows().observeForever(rows::set);
        // The wait looks for the title "Amber Coast", then the assertion matches by id 102, so the
        // check does not rest on the title alone.
        MainLooperWait.idleUntil(() -> rows.get() != null && rows.get().stream()
                .flatMap(s -> s.getItems().stream()).map(SectionItemUi::getTitle).anyMatch("Amber Coast"::equals));
        assertTrue(String.valueOf(rows.get()), rows.get().stream()
                .flatMap(s -> s.getItems().stream()).anyMatch(i -> i.getId() == 102));

        // A second click on the same view model toggles back: the bookmark leaves the backend and
        // the flag clears.
        details.onFavouriteClick();
        MainLooperWait.idleUntil(() -> !favouriteOnStandIn(102) && !details.isFavourite().get());
        assertFalse(favouriteOnStandIn(102));
        assertFalse(details.isFavourite().get());
    }

    @Test
    public void aGuestsFavouriteLinkLeadsToLoginAndTheItemIsAddedAfterIt() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/deeplink/detail/vod/amber-coast,102?favourite=true"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Nobody is signed in when the activity opens, so the link stops at the login screen and
        // nothing is bookmarked yet.
        MainLooperWait.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.loginScreenFragment);
        assertEquals(R.id.loginScreenFragment, nav.getCurrentDestination().getId());
        assertFalse(favouriteOnStandIn(102));

        // signIn authenticates directly. The fragment result then reports success under the key
        // and boolean the waiting screen reads, and popping the login screen returns to it.
        signIn();
        Bundle result = new Bundle();
        result.putBoolean("login result val", true);
        activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .setFragmentResult("login result key", result);
        nav.popBackStack();
        // The pending favourite is only added after the pop, so the backend is polled until item
        // 102 appears.
        MainLooperWait.idleUntil(() -> favouriteOnStandIn(102));
        assertTrue(favouriteOnStandIn(102));
    }

    @Test
    public void theFavouritesScreenListsTheSubscribersFavouritesAndATapOpensDetails() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home's heading confirms the first load is done before navigating away.
        Screen.waitForText(activity, "New on TV portal");
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        nav.navigate(MainNavGraphDirections.Companion.actionGlobalFavoritesScreenFragment());
        MainLooperWait.idleUntil(() -> activity.findViewById(R.id.favouritesRecyclerView) != null);
        // Harbour Lights and Northern Lights must be listed and Amber Coast must not, so the list
        // matches the backend's favourites for this subscriber as they start out.
        List<String> shown = Screen.waitForText(activity, "Harbour Lights");
        assertTrue(shown.toString(), shown.contains("Northern Lights") && !shown.contains("Amber Coast"));

        Screen.tap(activity, "Northern Lights");
        MainLooperWait.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.detailsScreenFragment);
        // Tapping the Northern Lights row passes its item id, 101, as the itemId argument of the
        // details destination.
        assertEquals(101, nav.getBackStackEntry(R.id.detailsScreenFragment).getArguments().getInt("itemId"));
    }

    @Test
    public void aGuestSeesNoHeart() throws Exception {
        // No signIn here, so the view model loads item 102 as a guest.
        DetailsViewModel details = koin(DetailsViewModel.class);
        details.loadDetailsById(102);
        // The wait is on the metadata, not on the heart flag, because that flag should stay false
        // and could never end a wait.
        MainLooperWait.idleUntil(() -> details.getDetailMetaData().getValue() != null);
        assertFalse(details.getShowFavourite().get());
    }
}
