/*
 * Exercises rating of item 102 in three ways: directly through RatingViewModel, through the
 * details screen's rate info view and the dialog's star bar, and through whether DetailsViewModel
 * offers rating at all. The view models answer asynchronously, so each step is followed by
 * MainLooperWait.idleUntil polling for the expected state before asserting. The results are read
 * back from the backend's RATING bookmarks of one login, so the tests only hold if signIn signs in
 * as that login.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.draribex.foapp.testutil.AppJobs.koin;
import static pl.draribex.foapp.testutil.AppJobs.signIn;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import com.ixdador.testutil.MainLooperWait;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.model.ProductUi;
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel;
import pl.draribex.foapp.view.mobile.gui.screen.main.MainActivity;

/** The rating dialog and its view model against the subscriber's RATING bookmarks on the stand-in. */
public class RatingJobTest extends AppTest {

    /**
     * Key under which the backend's RATING bookmarks are read back; it must be the login that
     * signIn uses.
     */
    private static final String LOGIN = "demo@tvportal.example";

    @Test
    public void showsTheCurrentRatingSendsANewOneAndDeletesIt() throws Exception {
        signIn();
        RatingViewModel dialog = koin(RatingViewModel.class);
        // An unrated item reports 0 rather than null, so waiting for any non-null value is enough
        // before asserting 0.
        dialog.getProductRating(102);
        MainLooperWait.idleUntil(() -> dialog.getInitRatingLiveEvent().getValue() != null);
        assertEquals(Integer.valueOf(0), dialog.getInitRatingLiveEvent().getValue());

        // Only the id 102 and the VOD type carry real values; the other constructor arguments are
        // null, zero or false.
        ProductUi product = new ProductUi(102, null, null, 0, false, false, 0L, 0L, false, IxdaDorItem.Type.VOD);
        dialog.onRateChanged(3, product);
        // The send runs asynchronously, so the wait is on the backend's stored bookmark rather
        // than on the view model.
        MainLooperWait.idleUntil(() -> Integer.valueOf(3).equals(backend.bookmarksOf(LOGIN, "RATING").get(102)));
        assertEquals(Integer.valueOf(3), backend.bookmarksOf(LOGIN, "RATING").get(102));

        // Reloading first makes the dialog's current rating 3, so choosing 3 again below removes
        // the bookmark instead of storing it again.
        dialog.getProductRating(102);
        MainLooperWait.idleUntil(() -> Integer.valueOf(3).equals(dialog.getInitRatingLiveEvent().getValue()));
        assertEquals(Integer.valueOf(3), dialog.getInitRatingLiveEvent().getValue());
        dialog.onRateChanged(3, product);
        MainLooperWait.idleUntil(() -> !backend.bookmarksOf(LOGIN, "RATING").containsKey(102));
        assertFalse(backend.bookmarksOf(LOGIN, "RATING").containsKey(102));
    }

    @Test
    public void theRatingInfoOfDetailsOpensTheDialogWhoseFourthStarIsSentAndConfirmed() throws Exception {
        signIn();
        // The deep link opens the details of item 102 directly, without going through home.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/deeplink/detail/vod/amber-coast,102"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // The view is created before it becomes visible, so both conditions are needed before the
        // click can land.
        MainLooperWait.idleUntil(() -> activity.findViewById(R.id.rateInfoView) != null
                && activity.findViewById(R.id.rateInfoView).isShown());
        activity.findViewById(R.id.rateInfoView).performClick();

        MainLooperWait.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View stars = dialog.findViewById(R.id.ratingBar);
        // The touch below needs a laid-out bar, because its x position is derived from the width.
        MainLooperWait.idleUntil(() -> stars.getWidth() > 0 && dialog.findViewById(R.id.overallRating).isShown());
        // The touch lands 70% across the bar, and the test expects that to select the fourth star;
        // for a 500 px bar, x = 350.
        float x = stars.getWidth() * 0.7f;
        // A DOWN then an UP at the same point makes a tap; y of 1 keeps the touch inside the bar's
        // top edge.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        // The dialog closes once the rating is sent, so after this the stored value and the
        // success toast can be checked.
        MainLooperWait.idleUntil(() -> !dialog.isShowing());

        assertEquals(Integer.valueOf(4), backend.bookmarksOf(LOGIN, "RATING").get(102));
        assertEquals(app().getString(R.string.send_rating_succesfull), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingIsOfferedOnlyToASignedInTesterOnAVodOrSerial() throws Exception {
        // Without signIn the view model treats the user as a guest; the wait is on the metadata,
        // since showRating is only settled after loading.
        DetailsViewModel guest = koin(DetailsViewModel.class);
        guest.loadDetailsById(101);
        MainLooperWait.idleUntil(() -> guest.getDetailMetaData().getValue() != null);
        assertFalse(guest.getShowRating().get());

        signIn();
        DetailsViewModel vod = koin(DetailsViewModel.class);
        vod.loadDetailsById(101);
        MainLooperWait.idleUntil(() -> vod.getShowRating().get());
        assertTrue(vod.getShowRating().get());

        // Item 301 is a clip, so rating stays off even for a signed-in user.
        DetailsViewModel clip = koin(DetailsViewModel.class);
        clip.loadDetailsById(301);
        MainLooperWait.idleUntil(() -> clip.getDetailMetaData().getValue() != null);
        assertFalse(clip.getShowRating().get());
    }
}
