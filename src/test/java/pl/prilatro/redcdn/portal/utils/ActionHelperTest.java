package pl.prilatro.redcdn.portal.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import com.ixdador.testutil.MainLooperWait;
import org.junit.Test;
import pl.prilatro.redcdn.portal.activities.MainActivity_;
import pl.prilatro.redcdn.portal.fragments.LoginFragment;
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

        assertTrue(helper.findRouting("${FO_DEEPLINK_URL}/detail/vod/baltic-run,104") instanceof RoutingDetail);
        assertNull(helper.findRouting("${FO_DEEPLINK_URL}/no/such/link/here"));
        assertNull(helper.findRouting("https://elsewhere.example/home"));

        helper.follow("https://elsewhere.example/home");
        MainLooperWait.idleUntil(() -> false);
        assertSame(shown, screen(activity));
    }

    @Test
    public void anUnauthorizedErrorWhileLoggedOutOpensTheLoginScreen() throws Exception {
        MainActivity_ activity = start();

        ErrorManager_.getInstance_(activity).onError(this, new ApiException(ApiException.Type.Unauthorized));
        MainLooperWait.idleUntil(() -> screen(activity) instanceof LoginFragment);

        assertTrue(screen(activity) instanceof LoginFragment);
    }
}
