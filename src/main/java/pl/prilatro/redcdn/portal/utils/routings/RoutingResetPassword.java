/*
 * Recognises password reset deeplinks by rebuilding a URL from the path and query and letting
 * DeeplinkConverter classify it, instead of using a regular expression. A successful test keeps
 * the converted deeplink, and action opens the reset screen with its token.
 */
package pl.prilatro.redcdn.portal.utils.routings;

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter;
import pl.draribex.foapp.domain.model.Deeplink;
import pl.prilatro.redcdn.portal.activities.MainActivity;

/**
 * Routing parser which handles deeplinks that match
 * to ResetPassword screen.
 */
public class RoutingResetPassword implements Routing {

    private Deeplink.PasswordReset passResetDeeplink;

    @Override
    public boolean testRegexAndCaptureParameters(String path, String queryString) {
        // The query is appended after ? even when it is empty.
        Deeplink deeplink = DeeplinkConverter.INSTANCE
                .pojoToDomain("${FO_DEEPLINK_URL}/" + path + "?" + queryString);
        if (deeplink instanceof Deeplink.PasswordReset) {
            passResetDeeplink = (Deeplink.PasswordReset) deeplink;
            return true;
        }
        return false;
    }

    @Override
    public boolean action(MainActivity activity) {
        // Returns false until a test has succeeded.
        if (passResetDeeplink != null) {
            activity.showPasswordResetByToken(passResetDeeplink.getToken());
            return true;
        }
        return false;
    }

    @Override
    public String getInAppDestination() {
        return "";
    }
}
