package pl.draribex.foapp.view.mobile.gui.screen.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.draribex.foapp.testutil.AppJobs.koin;

import com.ixdador.testutil.MainLooperWait;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi;

/** Typing in the search screen's SearchView, answered by the stand-in's search. */
public class SearchJobTest extends AppTest {

    private SearchViewModel searchScreen() throws InterruptedException {
        SearchViewModel vm = koin(SearchViewModel.class);
        vm.fetchSearchDocument();
        MainLooperWait.idleUntil(() -> vm.getFetchDocumentSuccessEvent().getValue() != null);
        vm.startObservingSearchQueryTextChanged();
        return vm;
    }

    @Test
    public void aKeywordShowsTheMatchingItemsInTheirSections() throws Exception {
        SearchViewModel vm = searchScreen();
        vm.onQueryTextChange("harbour");
        MainLooperWait.idleUntil(() -> !vm.getItemsObservable().isEmpty());
        List<String> found = vm.getItemsObservable().stream().flatMap(s -> s.getItems().stream())
                .map(SectionItemUi::getTitle).collect(Collectors.toList());
        assertTrue(found.toString(), found.contains("Harbour Lights"));
        assertTrue(found.toString(), found.contains("Quiet Harbour"));
        assertEquals(null, vm.getTipForUserTextObservable().get());
    }

    @Test
    public void aBlankQueryShowsTheTipAndAnUnknownWordNothingFound() throws Exception {
        SearchViewModel vm = searchScreen();
        vm.onQueryTextChange("qwxzv");
        MainLooperWait.idleUntil(() -> "Nothing found".equals(vm.getTipForUserTextObservable().get()));
        assertEquals("Nothing found", vm.getTipForUserTextObservable().get());
        assertTrue(vm.getItemsObservable().isEmpty());

        vm.onQueryTextChange("  ");
        MainLooperWait.idleUntil(() -> "Type a title to search".equals(vm.getTipForUserTextObservable().get()));
        assertEquals("Type a title to search", vm.getTipForUserTextObservable().get());
    }
}
