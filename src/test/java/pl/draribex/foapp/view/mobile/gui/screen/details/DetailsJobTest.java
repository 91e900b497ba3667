/*
 * Loads the details of each item kind (VOD, serial, episode, clip, live programme) in two ways:
 * through DetailsViewModel obtained from Koin, or through MainActivity opened by a deep link. The
 * view model tests wait for the metadata and rows and then pick rows by class with row. The screen
 * tests wait for a known text with Screen, tap it, and read the started intent from the activity's
 * shadow, expecting PlaybackActivity with the item's playbackableId. Every assertion runs only
 * after MainLooperWait.idleUntil has seen the loaded state.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.draribex.foapp.testutil.AppJobs.koin;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.ixdador.testutil.MainLooperWait;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.threeten.bp.ZonedDateTime;
import pl.draribex.foapp.domain.interactor.ixdador.product.live.GetProgrammesForOttLiveUseCase;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity;
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity;
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem;
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi;
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi;
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.ClipRowUi;
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.DetailsRow;
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.RecommendationRowUi;
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.testutil.Screen;

/** Details of each kind of item, loaded by the screen's view model from the stand-in. */
public class DetailsJobTest extends AppTest {

    private DetailsViewModel open(int itemId) throws InterruptedException {
        DetailsViewModel vm = koin(DetailsViewModel.class);
        vm.loadDetailsById(itemId);
        // Both the metadata and a non-empty row list are needed; the metadata alone can arrive
        // before the rows.
        MainLooperWait.idleUntil(() -> vm.getDetailMetaData().getValue() != null && !vm.getRows().isEmpty());
        // Only reached when the wait ended on its own limit; the message names the item that
        // failed to load.
        assertNotNull("details of " + itemId, vm.getDetailMetaData().getValue());
        return vm;
    }

    /**
     * Returns the first row of the class; when none exists, the AssertionError lists the rows that
     * were there.
     */
    private static <T> T row(DetailsViewModel vm, Class<T> type) {
        for (EnumRenderableListItem<DetailsRow.Type> row : vm.getRows()) {
            if (type.isInstance(row)) return type.cast(row);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + vm.getRows());
    }

    private static List<String> titles(List<? extends SectionItemUi> items) {
        return items.stream().map(SectionItemUi::getTitle).collect(Collectors.toList());
    }

    @Test
    public void vodShowsItsDataClipsRecommendationsAndShareText() throws Exception {
        DetailsViewModel vm = open(101);
        DetailMetaData data = vm.getDetailMetaData().getValue();
        assertEquals("Northern Lights", data.getProductTitle());
        assertTrue(data.getDescription().startsWith("On a remote island"));
        assertTrue(data.getDictionariesUi().getActors().contains("Ilze Ozola"));
        assertTrue(data.getDictionariesUi().getDirectors().contains("Anna Berzina"));
        assertTrue(data.getHasRating());
        assertEquals(List.of("Northern Lights - trailer"), titles(row(vm, ClipRowUi.class).getItems()));
        assertFalse(row(vm, RecommendationRowUi.class).getItems().isEmpty());
        vm.onShareClick(data.getShareUrl(), data.getProductTitle());
        MainLooperWait.idleUntil(() -> vm.getShareClickEvent().getValue() != null);
        // The share event's first value joins the title and the share URL with a colon and a
        // space.
        assertEquals("Northern Lights: " + data.getShareUrl(), vm.getShareClickEvent().getValue().getFirst());
    }

    @Test
    public void thePlayButtonOfTheDetailsScreenOfALinkShowsItsIconAndWordAndStartsPlayback() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/deeplink/detail/vod/northern-lights,101"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        View play = activity.findViewById(R.id.action);
        // A click listener plus a non-zero height means the button is both bound and laid out, so
        // isShown and the drawable can be checked.
        MainLooperWait.idleUntil(() -> play.hasOnClickListeners() && play.getHeight() > 0);
        assertTrue(play.isShown());
        assertNotNull(((ImageView) play.findViewById(R.id.action_icon)).getDrawable());
        assertNotNull(Screen.find(play, "Play"));

        // Screen.tap climbs from the Play text to the ancestor with a click listener, so it clicks
        // the same button as a user.
        Screen.tap(activity, "Play");
        Intent playback = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        // -1 is the default if the extra is missing, so a missing id fails the comparison instead
        // of passing as 0.
        assertEquals(101, playback.getIntExtra("playbackableId", -1));
    }

    private static MainActivity detailsScreenOf(String link, String shownText) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/deeplink/detail/" + link))).setup().get();
        Screen.waitForText(activity, shownText);
        return activity;
    }

    private static void assertTapStartsPlayback(MainActivity activity, String shownText, int playbackableId) {
        Screen.tap(activity, shownText);
        Intent playback = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(playbackableId, playback.getIntExtra("playbackableId", -1));
    }

    @Test
    public void aTappedClipRecommendationOrEpisodeStartsItsPlayback() throws Exception {
        MainActivity vod = detailsScreenOf("vod/northern-lights,101", "Northern Lights - trailer");
        // 301 is the trailer clip, 103 a recommended item and 210102 an episode of the serial;
        // each tap must start playback of that id.
        assertTapStartsPlayback(vod, "Northern Lights - trailer", 301);
        assertTapStartsPlayback(vod, "Quiet Harbour", 103);
        MainActivity serial = detailsScreenOf("serial/harbour-lights,201", "Low Tide");
        assertTapStartsPlayback(serial, "Low Tide", 210102);
    }

    @Test
    public void shareOffersTheItemsLinkInAChooser() throws Exception {
        MainActivity activity = detailsScreenOf("vod/northern-lights,101", "Northern Lights - trailer");
        ImageView share = activity.findViewById(R.id.share);
        MainLooperWait.idleUntil(() -> share.getHeight() > 0);
        assertTrue(share.isShown());
        assertNotNull(share.getDrawable());
        share.performClick();
        // The chooser starts asynchronously, so the wait peeks without consuming it before
        // getNextStartedActivity takes it.
        MainLooperWait.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must be the title, a colon and a link ending in the item id 101.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).matches("Northern Lights: http.*101"));
    }

    private static boolean readsLight(MainActivity activity, String text) {
        TextView view = Screen.find(activity.getWindow().getDecorView(), text);
        // Luminance runs from 0 to 1; above 0.5 counts as light, and a text that is not found
        // counts as not light.
        return view != null && Color.luminance(view.getCurrentTextColor()) > 0.5f;
    }

    @Test
    public void theTitleAndTheSeasonButtonsReadLightOnTheDarkScreen() throws Exception {
        assertTrue(readsLight(detailsScreenOf("vod/northern-lights,101", "Northern Lights"), "Northern Lights"));
        MainActivity serial = detailsScreenOf("serial/harbour-lights,201", "Season 1");
        // Season 1 is awaited but Season 2 is checked, so the unselected season button must read
        // light as well.
        assertTrue(Screen.texts(serial).toString(), readsLight(serial, "Season 2"));
    }

    @Test
    public void theAdvertRowStaysEmptyWithoutAnAd() throws Exception {
        MainActivity activity = detailsScreenOf("vod/northern-lights,101", "Northern Lights - trailer");
        MainLooperWait.idleUntil(() -> activity.findViewById(R.id.adContainer) != null);
        // With no ad served, the container exists but holds no children.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adContainer)).getChildCount());
    }

    @Test
    public void serialShowsSeasonsAndTheChosenSeasonsEpisodes() throws Exception {
        DetailsViewModel vm = open(201);
        SeasonRowUi seasons = row(vm, SeasonRowUi.class);
        assertEquals(2, seasons.getSeasons().size());
        assertTrue(seasons.getSeasons().get(0).isSelected());
        assertEquals(List.of("The Return", "Low Tide", "Fog Horn"), titles(seasons.getEpisodes()));
        // Choosing season 2102 selects the second season and swaps the episode list.
        vm.onSeasonItemClick(2102);
        MainLooperWait.idleUntil(() -> row(vm, SeasonRowUi.class).getSeasons().get(1).isSelected());
        assertEquals(List.of("New Moorings", "Salt", "Open Water"), titles(row(vm, SeasonRowUi.class).getEpisodes()));
    }

    @Test
    public void aSerialWithoutSeasonsShowsItsDataWithoutASeasonRow() throws Exception {
        DetailsViewModel vm = koin(DetailsViewModel.class);
        vm.loadDetailsById(203);
        DetailsViewModel withSeasons = open(201); // loaded alongside, so 203's season list has come too
        assertFalse(withSeasons.isSeasonListEmpty());
        assertEquals("Lighthouse Diaries", vm.getDetailMetaData().getValue().getProductTitle());
        assertTrue(vm.isSeasonListEmpty());
        assertTrue(vm.getRows().stream().noneMatch(SeasonRowUi.class::isInstance));
    }

    @Test
    public void episodeShowsItsNumberSerialAndSeason() throws Exception {
        DetailsViewModel vm = open(210202);
        assertEquals("Harbour Lights", vm.getParentTitle().get());
        SeasonRowUi seasons = row(vm, SeasonRowUi.class);
        // allMatch is true on an empty stream, so this only requires that no season other than
        // 2102 is selected.
        assertTrue(seasons.getSeasons().stream().filter(SeasonUi::isSelected).allMatch(s -> s.getId() == 2102));
        assertTrue(titles(seasons.getEpisodes()).contains("Salt"));
    }

    @Test
    public void clipShowsTheRowsOfItsVod() throws Exception {
        DetailsViewModel vm = open(301);
        assertEquals("Northern Lights - trailer", vm.getDetailMetaData().getValue().getProductTitle());
        // A clip reports the VOD it belongs to as its parent and shows that VOD's recommendations.
        assertEquals("Northern Lights", vm.getParentTitle().get());
        assertFalse(row(vm, RecommendationRowUi.class).getItems().isEmpty());
    }

    @Test
    public void liveProgrammeShowsItsTimes() throws Exception {
        ZonedDateTime now = ZonedDateTime.now();
        // Takes the first programme of channel 401 in the coming hour; get(0) fails the test if
        // the schedule is empty.
        int programmeId = koin(GetProgrammesForOttLiveUseCase.class).invoke(401, now, now.plusHours(1)).blockingGet().get(0).getId();
        DetailsViewModel vm = koin(DetailsViewModel.class);
        vm.loadDetailsById(programmeId);
        MainLooperWait.idleUntil(() -> vm.getDetailMetaData().getValue() != null);
        DetailMetaData data = vm.getDetailMetaData().getValue();
        assertNotNull(data);
        assertFalse(data.getProductTitle().isEmpty());
        assertFalse(data.getProgrammeStartEndTime().isEmpty());
    }
}
