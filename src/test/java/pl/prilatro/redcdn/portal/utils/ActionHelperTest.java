/*
 * Feeds links to ActionHelper, and an error to ErrorManager_, and checks which screen each opens.
 * findRouting maps a link to a routing object or to null, and follow acts on a link in the running
 * MainActivity_. One test walks detail, watch, catalogue, login and password-reset links in order
 * on the same activity. It reads each target's id, type, category or token from the new screen's
 * arguments or from the playback intent.
 */
package pl.prilatro.redcdn.portal.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import com.ixdador.testutil.MainLooperWait;
import org.junit.Test;
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessFragment;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessFragmentArgs;
import pl.prilatro.redcdn.portal.activities.MainActivity_;
import pl.prilatro.redcdn.portal.fragments.LoginFragment;
import pl.prilatro.redcdn.portal.fragments.UniversalSectionsFragment;
import pl.prilatro.redcdn.portal.fragments.UniversalSectionsFragment_;
import pl.prilatro.redcdn.portal.fragments.details.DetailsScreenFragment;
import pl.prilatro.redcdn.portal.fragments.details.DetailsScreenViewConfig;
import pl.prilatro.redcdn.portal.managers.ErrorManager_;
import pl.prilatro.redcdn.portal.network.ixdador.ApiException;
import pl.prilatro.redcdn.portal.testutil.PortalTest;
import pl.prilatro.redcdn.portal.utils.routings.RoutingDetail;

public class ActionHelperTest extends PortalTest {

    @Test
    public void anUnknownLinkHasNoRoutingAndLeavesTheScreen() throws Exception {
        MainActivity_ activity = start();
        Fragment shown = screen(activity);
        ActionHelper helper = ActionHelper_.getInstance_(activity, null);

        // A detail link with a slug and its id after a comma has a routing. An unknown path and a
        // link on another host both have none.
        assertTrue(helper.findRouting("${FO_DEEPLINK_URL}/detail/vod/baltic-run,104") instanceof RoutingDetail);
        assertNull(helper.findRouting("${FO_DEEPLINK_URL}/no/such/link/here"));
        assertNull(helper.findRouting("https://elsewhere.example/home"));

        helper.follow("https://elsewhere.example/home");
        // The condition never holds, so the main looper gets the whole wait to run anything that
        // follow queued before the screen is compared.
        MainLooperWait.idleUntil(() -> false);
        // assertSame is used, so even a new fragment of the same class would fail.
        assertSame(shown, screen(activity));
    }

    @Test
    public void aLinkWithAnEncodedPercentHasNoRouting() throws Exception {
        ActionHelper helper = ActionHelper_.getInstance_(start(), null);

        // %25 is an escaped percent sign inside the path, and such a link must still give null.
        assertNull(helper.findRouting("https://portal.example/page/50%25-off"));
    }

    @Test
    public void anUnauthorizedErrorWhileLoggedOutOpensTheLoginScreen() throws Exception {
        MainActivity_ activity = start();

        // No login happened in this test, so the Unauthorized error arrives while logged out. The
        // test object is passed as the error's source.
        ErrorManager_.getInstance_(activity).onError(this, new ApiException(ApiException.Type.Unauthorized));
        MainLooperWait.idleUntil(() -> screen(activity) instanceof LoginFragment);

        assertTrue(screen(activity) instanceof LoginFragment);
    }

    @Test
    public void eachRoutingOpensItsScreenWithItsArgument() throws Exception {
        MainActivity_ activity = start();
        ActionHelper helper = ActionHelper_.getInstance_(activity, null);

        helper.follow("${FO_DEEPLINK_URL}/detail/serial/harbour-lights,201");
        // Each step waits for its own target screen, because every follow starts from whatever
        // screen the previous link left.
        MainLooperWait.idleUntil(() -> screen(activity) instanceof DetailsScreenFragment);
        DetailsScreenViewConfig details = screen(activity).getArguments().getParcelable("EXTRA_CONFIG");
        assertEquals(201, details.getItemId());
        assertEquals(IxdaDorItem.Type.SERIAL, details.getType());

        helper.follow("${FO_DEEPLINK_URL}/watch/vod/northern-lights,101");
        assertEquals(101, playedItemId(activity));

        helper.follow("${FO_DEEPLINK_URL}/catalog/movies/comedy,11");
        MainLooperWait.idleUntil(() -> screen(activity) instanceof UniversalSectionsFragment);
        assertEquals(11, screen(activity).getArguments().getInt(UniversalSectionsFragment_.SELECTED_CATEGORY_ID_ARG));
        // From "comedy,11" the number after the comma becomes the category id, and the segment
        // before it, "movies", becomes the group label. Both arrive as fragment arguments.
        assertEquals("movies", screen(activity).getArguments().getString(UniversalSectionsFragment_.CATEGORY_GROUP_LABEL_ARG));

        helper.follow("${FO_DEEPLINK_URL}/subscriber/login");
        MainLooperWait.idleUntil(() -> screen(activity) instanceof LoginFragment);
        assertTrue(screen(activity) instanceof LoginFragment);

        helper.follow("${FO_DEEPLINK_URL}/subscriber/password/reset?token=T0KEN");
        MainLooperWait.idleUntil(() -> screen(activity) instanceof OnboardingProcessFragment);
        // The token comes from the link's query string and reaches the onboarding screen through
        // its navigation arguments.
        assertEquals("T0KEN", OnboardingProcessFragmentArgs.fromBundle(screen(activity).getArguments()).getPasswordResetToken());
    }
}
