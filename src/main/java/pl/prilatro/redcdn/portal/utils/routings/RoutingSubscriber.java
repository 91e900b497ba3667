/*
 * Matches subscriber/ followed by a slug and maps the captured name to an account action: logout,
 * login, my-account or my-list. Names outside those four make action return false.
 */
package pl.prilatro.redcdn.portal.utils.routings;

import pl.prilatro.redcdn.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

/**
 * Routing parser which handles deeplinks that match
 * with personal destination both MyAccount and MyList screen.
 */
public class RoutingSubscriber implements Routing {

    private String actionName;

    @Override
    public boolean testRegexAndCaptureParameters(String path, String queryString) {
        final VerbalExpression regex = VerbalExpression.regex().startOfLine().then("subscriber/")
                .capture().add(REGEX_SLUG).oneOrMore().endCapture().endOfLine().build();

        if (regex.test(path)) {
            // The slug allows hyphens, so subscriber/my-account yields the name my-account.
            actionName = regex.getText(path, 1);
            return true;
        }
        return false;
    }

    @Override
    public boolean action(MainActivity activity) {
        // Throws NullPointerException if called before any successful test, because actionName is
        // still null.
        switch (actionName) {
            case DEEPLINK_LOGOUT:
                activity.logout();
                activity.showHome();
                return true;
            case DEEPLINK_LOGIN:
                activity.showLogIn();
                return true;
            case DEEPLINK_MY_ACCOUNT:
                activity.showMyAccount();
                return true;
            case DEEPLINK_MY_LIST:
                activity.showFavourites();
                return true;
            default:
                return false;
        }
    }

    @Override
    public String getInAppDestination() {
        return actionName;
    }
}
