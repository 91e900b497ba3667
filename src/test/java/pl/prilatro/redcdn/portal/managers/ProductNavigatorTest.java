package pl.prilatro.redcdn.portal.managers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import io.reactivex.disposables.CompositeDisposable;
import org.junit.Test;
import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentDialogFragment;
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackActivity;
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

    private static void play(MainActivity_ activity, Product product) {
        ProductNavigator.getInstance(activity).getProductState(product, true).getAction()
                .action(activity, product, new CompositeDisposable());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean startedPlayback(MainActivity_ activity) {
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null;
                started = shadowOf(activity).getNextStartedActivity()) {
            if (started.getComponent() != null && PlaybackActivity.class.getName().equals(started.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void playReachesThePlaybackActivity() throws Exception {
        MainActivity_ activity = start();

        play(activity, vod(101, 12, false));

        assertTrue(startedPlayback(activity));
    }

    @Test
    public void adultContentAsksForConsentBeforePlaying() throws Exception {
        MainActivity_ activity = start();

        play(activity, vod(106, 18, false));

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("adult_content") instanceof AdultContentDialogFragment);
        assertFalse(startedPlayback(activity));
    }

    @Test
    public void contentThatNeedsLoginOpensTheLoginScreenWhenLoggedOut() throws Exception {
        MainActivity_ activity = start();

        play(activity, vod(104, 12, true));

        assertTrue(screen(activity) instanceof LoginFragment);
        assertFalse(startedPlayback(activity));
    }
}
