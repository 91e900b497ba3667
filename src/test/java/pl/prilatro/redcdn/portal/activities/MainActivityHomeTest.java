/*
 * Drives the portal's MainActivity_ under Robolectric with inherited helpers such as start,
 * screen, logIn, rowWithText, hasText and pushed. Each test starts the activity, with a pushed
 * link if one is given, then polls with MainLooperWait until the current screen fragment and its
 * child fragments show the expected views or texts. Home sections are child fragments tagged
 * "section_tag_" plus their section id, and section resolves such a tag to its view. Other tests
 * cover the drawer menu, the category overlay, the alphabet index, pushed deep links, restoring a
 * category list from saved state and the no-internet view.
 */
package pl.prilatro.redcdn.portal.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdador.testutil.MainLooperWait;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetwork;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.fragments.CategoriesTitleOverlayFragment;
import pl.prilatro.redcdn.portal.fragments.HomeSectionsFragment;
import pl.prilatro.redcdn.portal.fragments.LoginFragment;
import pl.prilatro.redcdn.portal.fragments.SportSectionsFragment;
import pl.prilatro.redcdn.portal.fragments.TvodSectionsFragment;
import pl.prilatro.redcdn.portal.fragments.UniversalSectionsFragment;
import pl.prilatro.redcdn.portal.fragments.favs.FavoritesScreenFragment;
import pl.prilatro.redcdn.portal.fragments.index.IndexSectionFragment;
import pl.prilatro.redcdn.portal.fragments.search.SearchFragment;
import pl.prilatro.redcdn.portal.fragments.sections.hero.viewpager.HeroSectionViewPagerFragment;
import pl.prilatro.redcdn.portal.testutil.PortalTest;
import pl.prilatro.redcdn.portal.ui.vod.VodListByCategoryFragment_;
import pl.prilatro.redcdn.portal.utils.ActionHelper_;

public class MainActivityHomeTest extends PortalTest {

    @Test
    public void opensItsHomeSectionsFromTheBackend() throws Exception {
        MainActivity_ activity = start();
        Fragment home = screen(activity);
        // The test waits for the two sections it relies on to finish loading; the banner is
        // checked only after that.
        MainLooperWait.idleUntil(() -> hasText(section(home, 9009), "Play") && hasText(section(home, 9003), "Baltic Run | 12+"));

        assertTrue(home instanceof HomeSectionsFragment);
        // the banner (one of its items, picked at random), the "New on TV portal" row of VOD cards and the hero pager
        assertTrue(hasText(section(home, 9001), "Baltic Run") || hasText(section(home, 9001), "Harbour Lights - season 2"));
        assertTrue(hasText(section(home, 9003), "Baltic Run | 12+"));
        // The hero section is checked by the type of its fragment, not by a text.
        assertTrue(home.getChildFragmentManager().findFragmentByTag("section_tag_9009") instanceof HeroSectionViewPagerFragment);
    }

    @Test
    public void aSubscribersHomeListsTheirContinueWatchingAndFavourites() throws Exception {
        MainActivity_ activity = start();
        // After logIn, screen(activity) is read again inside the wait instead of being cached, so
        // the home that is checked is the one shown after signing in.
        logIn(activity, "demo@tvportal.example", "Demo-pass-1");
        MainLooperWait.idleUntil(() -> screen(activity) instanceof HomeSectionsFragment
                && hasText(section(screen(activity), 9002), "S1 E2") && hasText(section(screen(activity), 9006), "Harbour Lights | 16+"));
        // This is read only once the wait has passed, so it is the home shown after login.
        Fragment home = screen(activity);

        // the watched episode and VOD, and the favourite serial and VOD
        assertTrue(hasText(section(home, 9002), "S1 E2") && hasText(section(home, 9002), "Quiet Harbour | 16+"));
        assertTrue(hasText(section(home, 9006), "Harbour Lights | 16+") && hasText(section(home, 9006), "Northern Lights | 12+"));
    }

    @Test
    public void aContinueWatchingCardShowsItsProgress() throws Exception {
        MainActivity_ activity = start();
        logIn(activity, "demo@tvportal.example", "Demo-pass-1");
        MainLooperWait.idleUntil(() -> screen(activity) instanceof HomeSectionsFragment
                && hasText(section(screen(activity), 9002), "Quiet Harbour | 16+"));

        // rowWithText looks for the card inside the section's products list, and that card's
        // progress view must be visible.
        View card = rowWithText(section(screen(activity), 9002).findViewById(R.id.products), "Quiet Harbour");
        assertEquals(View.VISIBLE, card.findViewById(R.id.progress).getVisibility());
    }

    /** The view of the home's section with this id, or null while it is not shown. */
    private static View section(Fragment home, int id) {
        // This returns null while the section fragment is not yet added, and getView is null until
        // the fragment's view exists.
        Fragment section = home.getChildFragmentManager().findFragmentByTag("section_tag_" + id);
        return section == null ? null : section.getView();
    }

    @Test
    public void drawerShowsTheBackendMenuAndOpensTheClickedScreen() throws Exception {
        MainActivity_ activity = start();
        RecyclerView drawer = activity.findViewById(R.id.navigationDrawer);
        List<String> rows = new ArrayList<>();
        for (String name : List.of("Home", "Watch", "Movies", "Series", "Comedy", "TV guide", "Kids", "My list", "Help")) {
            // A name counts only if a row with that text exists and its content description equals
            // the name, so texts that are not menu items are skipped.
            if (rowWithText(drawer, name) != null && name.equals(String.valueOf(rowWithText(drawer, name).getContentDescription()))) {
                rows.add(name);
            }
        }
        // the backend menu's items that have a routing, in its order; the header and the web link are no items
        assertEquals(List.of("Home", "Movies", "Series", "Comedy", "TV guide", "Kids", "My list"), rows);

        // Clicking the row must replace the current screen with the favourites fragment.
        rowWithText(drawer, "My list").performClick();
        MainLooperWait.idleUntil(() -> screen(activity) instanceof FavoritesScreenFragment);

        assertTrue(screen(activity) instanceof FavoritesScreenFragment);
    }

    @Test
    public void categoryGroupSectionsShowTheirCategoriesOverlay() throws Exception {
        MainActivity_ activity = start();

        // The movies label is opened directly on the activity, without going through the drawer.
        activity.showUniversalByLabelAndSelectedCategoryId("movies", 0);
        MainLooperWait.idleUntil(() -> screen(activity) instanceof UniversalSectionsFragment
                && screen(activity).getChildFragmentManager().findFragmentByTag("section_tag_9202") != null);

        assertNotNull(screen(activity).getChildFragmentManager().findFragmentByTag("section_tag_9202"));
        // The overlay is looked up in the activity's own fragment manager, not in the screen's
        // child manager, and its container must be visible.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.title_overlay) instanceof CategoriesTitleOverlayFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title_overlay).getVisibility());
    }

    @Test
    public void sportAndTvodScreensShowTheirSectionsFromTheBackend() throws Exception {
        // The pushed tvod link decides which screen the activity starts on.
        MainActivity_ activity = start(pushed("https://portal.example/deeplink/tvod"));
        MainLooperWait.idleUntil(() -> screen(activity) instanceof TvodSectionsFragment
                && screen(activity).getChildFragmentManager().findFragmentByTag("section_tag_9801") != null
                && hasText(screen(activity).getView(), "Zebra Crossing"));

        assertTrue(hasText(screen(activity).getView(), "Rent for 48 hours"));
        // the cards of its two-line section
        assertTrue(hasText(screen(activity).getView(), "Zebra Crossing"));
        // The same activity then follows a link with the sport catalog path, which must replace
        // the tvod screen with the sport screen.
        ActionHelper_.getInstance_(activity, null).follow("${FO_DEEPLINK_URL}/catalog/sport");
        MainLooperWait.idleUntil(() -> screen(activity) instanceof SportSectionsFragment
                && screen(activity).getChildFragmentManager().findFragmentByTag("section_tag_9701") != null);
        assertTrue(hasText(screen(activity).getView(), "Riga Marathon"));
    }

    @Test
    public void aCategoryPickedInTheOverlayListsItsVods() throws Exception {
        MainActivity_ activity = pickComedyInTheMoviesOverlay();
        // Picking a category adds a child fragment tagged SEC_vods_by_category to the screen, and
        // the wait also needs its list to show Zebra Crossing.
        MainLooperWait.idleUntil(() -> screen(activity).getChildFragmentManager().findFragmentByTag("SEC_vods_by_category") != null
                && rowWithText(activity.findViewById(R.id.vod_list), "Zebra Crossing") != null);

        RecyclerView vods = activity.findViewById(R.id.vod_list);
        assertNotNull(rowWithText(vods, "Amber Coast"));
        // Amber Coast must be listed and Northern Lights must not, which shows the list is
        // filtered by the picked category.
        assertNull(rowWithText(vods, "Northern Lights"));
    }

    @Test
    public void aCategoryListRestoredFromItsSavedStateAloneListsItsVodsAgain() throws Exception {
        MainActivity_ activity = pickComedyInTheMoviesOverlay();
        // The screen's child manager is kept because it is used below both to save the state and
        // to swap the fragments.
        FragmentManager sections = screen(activity).getChildFragmentManager();
        MainLooperWait.idleUntil(() -> sections.findFragmentByTag("SEC_vods_by_category") != null
                && rowWithText(activity.findViewById(R.id.vod_list), "Amber Coast") != null);
        Fragment vods = sections.findFragmentByTag("SEC_vods_by_category");

        // As after the process died: a new instance, with a new view model, from the saved state.
        Fragment restored = new VodListByCategoryFragment_();
        // The arguments are copied over as well, because a fragment recreated by the system gets
        // both its arguments and its saved state back.
        restored.setArguments(vods.getArguments());
        // setInitialSavedState must be called before the new instance is added; it receives the
        // state that saveFragmentInstanceState captured from the added fragment.
        restored.setInitialSavedState(sections.saveFragmentInstanceState(vods));
        // The remove and the add happen in one transaction committed synchronously, so the
        // restored fragment takes the same tag in the sections container.
        sections.beginTransaction().remove(vods).add(R.id.sections, restored, "SEC_vods_by_category").commitNow();
        // The list is read through the restored fragment's own view, because the old view was
        // removed with the old fragment.
        MainLooperWait.idleUntil(() -> rowWithText(restored.requireView().findViewById(R.id.vod_list), "Amber Coast") != null);

        assertNotNull(rowWithText(restored.requireView().findViewById(R.id.vod_list), "Amber Coast"));
    }

    /**
     * Shared setup for the two category tests: it waits for the categories overlay to list Comedy,
     * then clicks it, and the caller waits for the result.
     */
    private MainActivity_ pickComedyInTheMoviesOverlay() throws InterruptedException {
        MainActivity_ activity = start();
        activity.showUniversalByLabelAndSelectedCategoryId("movies", 0);
        MainLooperWait.idleUntil(() -> activity.findViewById(R.id.categories) != null
                && rowWithText(activity.findViewById(R.id.categories), "Comedy") != null);
        rowWithText(activity.findViewById(R.id.categories), "Comedy").performClick();
        return activity;
    }

    @Test
    public void theIndexShowsTheTitlesOfTheSelectedLetter() throws Exception {
        MainActivity_ activity = start();

        // The index screen's default list must show 7 Bridges, and the assertion below checks that
        // Amber Coast is absent.
        activity.showAlphabetIndexed();
        MainLooperWait.idleUntil(() -> screen(activity) instanceof IndexSectionFragment
                && rowWithText(activity.findViewById(R.id.rows_list), "7 Bridges") != null);

        assertNull(rowWithText(activity.findViewById(R.id.rows_list), "Amber Coast"));
    }

    @Test
    public void itsPushNotificationOpensItAtTheDeepLink() throws Exception {
        Intent tap = pushed("https://portal.example/deeplink/search");

        // The intent's component must name MainActivity_, and the activity started with that
        // intent must open on the search screen.
        MainActivity_ activity = start(tap);

        assertEquals(MainActivity_.class.getName(), tap.getComponent().getClassName());
        assertTrue(screen(activity) instanceof SearchFragment);
    }

    @Test
    public void aPushedLinkThatMatchesNoScreenShowsHome() throws Exception {
        // the push service rewrites the link to a host no routing takes
        MainActivity_ activity = start(pushed("${FO_DEEPLINK_URL}/detail/vod/baltic-run,104"));

        // The activity falls back to home instead of showing nothing or failing.
        assertTrue(screen(activity) instanceof HomeSectionsFragment);
    }

    @Test
    public void aPushedLoginLinkShowsHomeOnceLoggedIn() throws Exception {
        MainActivity_ activity = start(pushed("https://portal.example/deeplink/subscriber/login"));

        // The login screen opened by the link is filled in, and the wait ends once that screen is
        // gone.
        logInOnTheLoginScreen(activity, "demo@tvportal.example", "Demo-pass-1");
        MainLooperWait.idleUntil(() -> !(screen(activity) instanceof LoginFragment));

        assertTrue(screen(activity) instanceof HomeSectionsFragment);
    }

    @Test
    public void showsTheNoInternetViewWhenTheNetworkIsDown() throws Exception {
        // The connectivity shadow is prepared before the activity launches. It reports no active
        // network, and every registered callback is told its network was lost.
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(0));
        }
        // The activity is launched only after the network is down, so it must come up showing its
        // no-internet view.
        MainActivity_ activity = launch(MainActivity_.intent(app()).get());
        View noInternet = activity.findViewById(R.id.no_internet);
        MainLooperWait.idleUntil(() -> noInternet.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, noInternet.getVisibility());
    }
}
