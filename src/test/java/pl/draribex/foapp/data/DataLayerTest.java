package pl.draribex.foapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;

import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import pl.draribex.foapp.domain.exception.NetworkException;
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.AddFavoriteUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.product.section.GetSectionByLabelUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.search.GetSearchMoviesAndSeriesResultUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase;
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem;
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section;
import pl.draribex.foapp.testutil.AppTest;

/** The app's data layer (use cases from Koin) against the backend stand-in. */
public class DataLayerTest extends AppTest {

    @Test
    public void logsInReadsSectionSearchesAndStoresFavourite() {
        LoginUserUsingStandardMethodUseCase login = get(LoginUserUsingStandardMethodUseCase.class);
        try {
            // The test expects the failure as a RuntimeException whose cause is a
            // NetworkException. The AssertionError thrown on success is an Error, so the catch
            // does not swallow it.
            login.invoke("demo@tvportal.example", "wrong-pass").blockingGet();
            throw new AssertionError("wrong password logged in");
        } catch (RuntimeException e) {
            assertEquals(NetworkException.ErrorType.SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD,
                    ((NetworkException) e.getCause()).getErrorType());
        }
        // Everything after this runs as the signed-in demo subscriber.
        login.invoke("demo@tvportal.example", "Demo-pass-1").blockingGet();

        List<Section> sections = get(GetSectionByLabelUseCase.class).invoke("main").blockingFirst();
        assertFalse(sections.isEmpty());

        List<IxdaDorItem> found = get(GetSearchMoviesAndSeriesResultUseCase.class)
                .invoke("Quiet").blockingGet();
        assertEquals("Quiet Harbour", found.get(0).getTitle());

        get(AddFavoriteUseCase.class).invoke(found.get(0)).blockingAwait();
        get(UpdateBookmarksUseCase.class).invoke(true).blockingAwait();
        // After the favourite is added and bookmarks are updated, the tracked bookmarks are mapped
        // to item ids. 103 is the id expected for the searched item.
        List<Integer> favourites = get(TrackFavoriteUseCase.class).invoke().blockingFirst()
                .stream().map(b -> b.getItem().getId()).collect(Collectors.toList());
        assertTrue(favourites.toString(), favourites.contains(103));
    }
}
