/*
 * Runs ProductNavigator's play action on hand-built products and checks where each leads. A plain
 * VOD reaches PlaybackActivity. A serial plays the episode after a fully watched one. Rating 18
 * shows an adult-content dialog, which also survives activity recreation. Content that needs login
 * opens the login screen while logged out. Playback is detected through the intents the activity
 * started, read with PortalTest's helpers.
 */
package pl.prilatro.redcdn.portal.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;
import com.ixdador.testutil.MainLooperWait;
import io.reactivex.disposables.CompositeDisposable;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdUseCase;
import pl.draribex.foapp.domain.model.player.VideoType;
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem;
import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentDialogFragment;
import pl.prilatro.redcdn.portal.activities.MainActivity_;
import pl.prilatro.redcdn.portal.fragments.LoginFragment;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.testutil.PortalTest;

public class ProductNavigatorTest extends PortalTest {

    private static Product vod(int id, int rating, boolean loginRequired) {
        Product product = new Product();
        product.setId(id);
        product.setType(Product.TYPE_VOD);
        product.setRating(rating);
        product.setLoginRequired(loginRequired);
        return product;
    }

    /**
     * Runs the action ProductNavigator gives for the product's state with a new
     * CompositeDisposable, then idles the main looper once. Assertions right after a play
     * therefore see what the action queued, since startedPlayback itself does not wait.
     */
    private static void play(MainActivity_ activity, Product product) {
        ProductNavigator.getInstance(activity).getProductState(product, true).getAction()
                .action(activity, product, new CompositeDisposable());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void playReachesThePlaybackActivity() throws Exception {
        MainActivity_ activity = start();

        play(activity, vod(101, 12, false));

        assertNotNull(startedPlayback(activity));
    }

    @Test
    public void aSerialPlaysTheEpisodeAfterTheOneWatchedToItsEnd() throws Exception {
        MainActivity_ activity = start();
        logInAsDemo(activity);
        // Koin's get supplies the use cases. blockingGet and blockingAwait make the episode lookup
        // and the bookmark post finish before the serial is played.
        IxdaDorItem watched = get(GetIxdaDorItemByIdUseCase.class).invoke(210102).blockingGet();
        get(PostWatchedBookmarkUseCase.class).invoke(watched, VideoType.MOVIE, 2640).blockingAwait();
        Product serial = vod(201, 16, false);
        // vod sets TYPE_VOD, so the type is switched here to make id 201 a serial.
        serial.setType(Product.TYPE_SERIAL);

        play(activity, serial);

        assertEquals(210103, playedItemId(activity));
    }

    @Test
    public void adultContentAsksForConsentBeforePlaying() throws Exception {
        MainActivity_ activity = start();

        play(activity, vod(106, 18, false));

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("adult_content") instanceof AdultContentDialogFragment);
        assertNull(startedPlayback(activity));
    }

    @Test
    public void theAdultContentDialogShownAgainAfterRecreationClosesOnAccept() throws Exception {
        // This test builds its own controller because it needs recreate. PortalTest's @After only
        // destroys an activity that it launched itself, so this one is closed at the end of the
        // test.
        ActivityController<MainActivity_> controller =
                Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app()).get()).setup();
        MainLooperWait.idleUntil(() -> screen(controller.get()) != null);
        play(controller.get(), vod(106, 18, false));

        // recreate gives a new activity instance. The dialog is found in that instance's fragment
        // manager under the same "adult_content" tag, so it came back with the activity and was
        // not shown again by the test.
        MainActivity_ activity = controller.recreate().get();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("adult_content");
        dialog.getDialog().findViewById(pl.draribex.foapp.view.mobile.R.id.acceptButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("adult_content"));
        controller.pause().stop().destroy();
    }

    @Test
    public void contentThatNeedsLoginOpensTheLoginScreenWhenLoggedOut() throws Exception {
        MainActivity_ activity = start();

        play(activity, vod(104, 12, true));

        assertTrue(screen(activity) instanceof LoginFragment);
        assertNull(startedPlayback(activity));
    }
}
