/*
 * Matches a deeplink path that names one screen or action, either as a bare word such as settings
 * or as section/ followed by a slug, and stores that name. action, which must follow a successful
 * test, turns the stored name into a MainActivity call through a lookup table, with recently_added
 * handled separately. getInAppDestination returns the same name.
 */
package pl.prilatro.redcdn.portal.utils.routings;

import java.util.HashMap;
import java.util.Map;

import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.models.category.MainCategory;

import ru.lanwen.verbalregex.VerbalExpression;

/**
 * Routing parser which handles deeplinks that match
 * with action types both item and universal screen.
 */
public class RoutingAction implements Routing {

    /**
     * Name captured by the last successful test; it stays null until then and is left unchanged by
     * a failed test.
     */
    private String actionName;

    @Override
    public boolean testRegexAndCaptureParameters(String path, String queryString) {
        final VerbalExpression regexActions = VerbalExpression.regex().startOfLine().capture()
                .word().endCapture().endOfLine().build();
        final VerbalExpression regexActionsIndex = VerbalExpression.regex().startOfLine().then("section/").capt()
                .add(REGEX_SLUG).oneOrMore().endCapture().endOfLine().build();

        if (regexActions.test(path)) {
            actionName = regexActions.getText(path, 1);
            return true;
        }

        if (regexActionsIndex.test(path)) {
            // Takes everything after the first slash, so section/recently_added yields
            // recently_added. Names with hyphens such as my-list can arrive only this way, because
            // a bare word cannot contain a hyphen.
            final String nameWithoutSection = path.substring(path.indexOf('/') + 1);
            actionName = nameWithoutSection;
            return true;
        }
        return false;
    }

    @Override
    public boolean action(MainActivity activity) {

        // Method references are bound to this activity on each call, and kids_home shares showHome
        // with home.
        Map<String, Action> actionMap = new HashMap<>();
        actionMap.put(DEEPLINK_SETTINGS, activity::showSettings);
        actionMap.put(DEEPLINK_ALPHABET_INDEXED, activity::showAlphabetIndexed);
        actionMap.put(DEEPLINK_SEARCH, activity::showSearch);
        actionMap.put(DEEPLINK_HOME, activity::showHome);
        actionMap.put(DEEPLINK_HOME_KIDS, activity::showHome);
        actionMap.put(DEEPLINK_MY_LIST, activity::showFavourites);
        actionMap.put(DEEPLINK_TVOD, activity::showTvod);
        actionMap.put(DEEPLINK_TVOD_KIDS, activity::showKidsTvod);
        actionMap.put(DEEPLINK_FORCE_KID_MODE, activity::switchKidMode);
        actionMap.put(DEEPLINK_NOTIFICATIONS, activity::showNotifications);

        if (actionMap.containsKey(actionName)) {
            actionMap.get(actionName).action();
            return true;
        }

        // Throws NullPointerException if no test has succeeded, because switching on a null string
        // fails.
        switch (actionName) {
            case DEEPLINK_RECENTLY_ADDED:
                final MainCategory item = new MainCategory();
                item.setLabel(DEEPLINK_RECENTLY_ADDED);
                activity.showUniversalByCategoryAndSelectedCategoryId(item, 0);
                return true;
            default:
                return false;
        }
    }

    @Override
    public String getInAppDestination() {
        return actionName;
    }

    public interface Action {
        void action();
    }
}
