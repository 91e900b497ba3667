/*
 * Checks the section screens of MainActivity under Robolectric. open starts the activity, with an
 * ACTION_VIEW deep link if one is given, and waits for a text. rows then scrolls the rowsList
 * RecyclerView through every adapter position and gathers the texts of each row, so tests can
 * assert by row index. Navigation between screens goes through the NavController of
 * nav_host_fragment. One test checks AlphabetIndexedSectionUi's DIFF_CALLBACK and hashCode
 * directly, with no screen.
 */
package pl.draribex.foapp.view.mobile.gui.screen.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdador.testutil.MainLooperWait;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase;
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section;
import pl.draribex.foapp.testutil.AppJobs;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.testutil.Screen;
import pl.draribex.foapp.view.mobile.MainNavGraphDirections;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.IndexCharUi;
import pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi;
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity;

/** The home and section screens render the stand-in's sections of a label as rows, in its order. */
public class SectionScreenTest extends AppTest {

    private static MainActivity open(String link, String shown) throws InterruptedException {
        // A null link gives a null intent, so buildActivity starts the activity with its default
        // intent, which opens the home screen.
        Intent intent = link == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Screen.waitForText(activity, shown);
        return activity;
    }

    /** The texts each row of the screen shows, scrolled into view one at a time. */
    private static List<List<String>> rows(MainActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rowsList);
        List<List<String>> rows = new ArrayList<>();
        // A RecyclerView only has view holders for positions that are laid out, so each row is
        // scrolled to before it is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The loop index is copied into an effectively final local so that the lambda can
            // capture it.
            int position = i;
            // asked again while waiting: a layout pass that rebinds the rows may come before the scroll
            MainLooperWait.idleUntil(() -> {
                list.scrollToPosition(position);
                return list.findViewHolderForAdapterPosition(position) != null;
            });
            List<String> texts = new ArrayList<>();
            // The view holder is looked up again after the wait, because only a position that is
            // currently laid out returns one.
            Screen.collect(list.findViewHolderForAdapterPosition(position).itemView, texts);
            rows.add(texts);
        }
        return rows;
    }

    /** Taps the card (or index character) whose text view shows the title. */
    private static void tap(View root, String title) {
        ((View) Screen.find(root, title).getParent()).performClick();
    }

    @Test
    public void rowsOfEachLayoutShowTheStandInsItemsAndAnEmptySectionItsTitleAlone() throws Exception {
        // With no link the activity opens on home. Nine rows are expected, and rows 1 and 5 are
        // the bookmark sections.
        MainActivity activity = open(null, "New on TV portal");
        List<List<String>> home = rows(activity);
        assertEquals(home.toString(), 9, home.size());
        // banner and hero: one item picked at random from the section
        assertTrue(home.toString(), Set.of("Baltic Run - now streaming", "Harbour Lights - season 2", "Baltic Run")
                .containsAll(home.get(0)) && home.get(0).size() == 1);
        // The last row also holds exactly one text, like the randomly picked banner in row 0.
        assertTrue(home.toString(), home.get(8).size() == 1);
        // a guest has no bookmarks: the empty sections keep their rows with the title alone
        assertEquals(List.of("Continue watching"), home.get(1));
        assertEquals(List.of("My list"), home.get(5));
        // containsAll leaves room for other texts in the row; only the section title and the
        // listed item titles are required.
        assertTrue(home.toString(), home.get(2).containsAll(List.of("New on TV portal", "Baltic Run", "Paper Moon Rocket")));
        assertTrue(home.toString(), home.get(4).containsAll(List.of("Series", "Harbour Lights", "Treehouse Club")));
        assertTrue(home.toString(), home.get(6).containsAll(List.of("Baltic collection", "Northern Lights", "Quiet Harbour")));

        // The second screen is reached through the global section action with the series label,
        // and the wait uses its own title.
        Navigation.findNavController(activity, R.id.nav_host_fragment)
                .navigate(MainNavGraphDirections.Companion.actionGlobalSectionScreenFragment("series", false));
        Screen.waitForText(activity, "All series");
        List<List<String>> series = rows(activity);
        assertTrue(series.toString(), series.get(2).containsAll(List.of("Clips from the series",
                "Harbour Lights - behind the scenes", "Harbour Lights - The Return recap")));
        // Exact equality pins both the texts of this row and their order, so no other text may
        // appear in it.
        assertEquals(List.of("Partner picks", "Lighthouse Diaries", "2024", "Harbour Lights", "2021"), series.get(3));
    }

    @Test
    public void alphabetIndexListsTheCharactersAndShowsTheItemsOfThePickedOne() throws Exception {
        // The deep link opens the series section screen directly with the alphabet index section
        // added, which becomes row 4.
        MainActivity activity = open("http://localhost/deeplink/section/series?addAlphabetSection=true", "All series");
        List<String> index = rows(activity).get(4);
        // Before any pick, the index row holds its title, the index characters and the items of
        // the current selection, here including 7 Bridges.
        assertTrue(index.toString(), index.containsAll(List.of("A–Z", "7", "A", "B", "H", "L", "7 Bridges")));

        RecyclerView characters = activity.findViewById(R.id.characterList);
        // characterList is the inner list of index characters. tap clicks the parent of the
        // matching text view.
        tap(characters, "L");
        // The row is rebuilt asynchronously after the pick, so the test polls for Little Fox
        // before rows is read again.
        MainLooperWait.idleUntil(() -> Screen.texts(activity).contains("Little Fox"));
        List<String> picked = rows(activity).get(4);
        // The item of the earlier selection must be gone, which shows the list was replaced and
        // not extended.
        assertTrue(picked.toString(), picked.containsAll(List.of("Lighthouse Diaries", "Little Fox")) && !picked.contains("7 Bridges"));
    }

    @Test
    public void alphabetSectionsBuiltAlikeHaveTheSameContentsAndAnotherCharacterChangesThem() {
        // The two instances are built from equal arguments, so the diff callback must treat them
        // as unchanged and their hashes must match.
        AlphabetIndexedSectionUi shown = alphabetSection("A");
        AlphabetIndexedSectionUi reloaded = alphabetSection("A");

        assertTrue(AlphabetIndexedSectionUi.Companion.getDIFF_CALLBACK().areContentsTheSame(shown, reloaded));
        assertEquals(shown.hashCode(), reloaded.hashCode());
        // Moving the selected flag from A to B must count as a content change, so a list adapter
        // would rebind the row.
        assertFalse(AlphabetIndexedSectionUi.Companion.getDIFF_CALLBACK().areContentsTheSame(shown, alphabetSection("B")));
    }

    private static AlphabetIndexedSectionUi alphabetSection(String selected) {
        // Both sections have an empty item list; only the selected flags of A and B change with
        // the argument.
        return new AlphabetIndexedSectionUi("A–Z", Section.LayoutType.ALPHABET_INDEXED,
                List.of(new IndexCharUi("A", "A".equals(selected)), new IndexCharUi("B", "B".equals(selected))), List.of());
    }

    @Test
    public void continueWatchingAndMyListShowTheSubscribersBookmarks() throws Exception {
        // Signing in before the activity starts makes the session a subscriber's from the first
        // screen.
        AppJobs.signIn();
        MainActivity activity = open(null, "New on TV portal");
        // the bookmarks reach the app's database once the app is in the foreground; the home opened then shows them
        MainLooperWait.idleUntil(() -> !AppJobs.koin(TrackFavoriteUseCase.class).invoke().blockingFirst().isEmpty());
        // Navigating to the main section builds a new home, which reads the bookmarks that are now
        // stored.
        Navigation.findNavController(activity, R.id.nav_host_fragment)
                .navigate(MainNavGraphDirections.Companion.actionGlobalSectionScreenFragment("main", false));
        MainLooperWait.idleUntil(() -> Screen.texts(activity).contains("Low Tide"));
        List<List<String>> home = rows(activity);
        assertTrue(home.toString(), home.get(1).containsAll(List.of("Continue watching", "Quiet Harbour", "Low Tide")));
        assertTrue(home.toString(), home.get(5).containsAll(List.of("My list", "Northern Lights", "Harbour Lights")));
    }

    @Test
    public void tappingAnItemOpensItsDetails() throws Exception {
        MainActivity activity = open(null, "New on TV portal");
        RecyclerView list = activity.findViewById(R.id.rowsList);
        // Scrolling to row 2 lets its cards be bound; until then find returns null, so the wait
        // polls for the card.
        list.scrollToPosition(2);
        MainLooperWait.idleUntil(() -> Screen.find(list, "Paper Moon Rocket") != null);
        tap(list, "Paper Moon Rocket");
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        MainLooperWait.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.detailsScreenFragment);
        assertEquals(R.id.detailsScreenFragment, nav.getCurrentDestination().getId());
        // The tapped item's id must reach the details screen as its itemId argument.
        assertEquals(109, nav.getBackStackEntry(R.id.detailsScreenFragment).getArguments().getInt("itemId"));
    }
}
