/*
 * Matches paths of the form catalog/ plus a slug and opens a catalog screen for the captured
 * label. action always reports success: tvod and the two sport labels have their own screens, and
 * any other label falls through to the universal screen with category 0.
 */
package pl.prilatro.redcdn.portal.utils.routings;

import pl.prilatro.redcdn.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

/**
 * Routing parser which handles deeplinks that match
 * to Universal and Sport Screen.
 */
public class RoutingCatalog implements Routing {

    private String label;

    @Override
    public boolean testRegexAndCaptureParameters(String path, String queryString) {
        final VerbalExpression regex = VerbalExpression.regex().startOfLine().then("catalog/").capt()
                .add(REGEX_SLUG).oneOrMore().endCapture().endOfLine().build();

        if (regex.test(path)) {
            label = regex.getText(path, 1);
            return true;
        }
        return false;
    }

    @Override
    public boolean action(MainActivity activity) {
        // For example, catalog/sport_tv opens the sport screen at category 0, while catalog/kids
        // opens the universal screen labelled kids.
        switch (label) {
            case DEEPLINK_TVOD:
                activity.showTvod();
                return true;
            case DEEPLINK_SPORT:
            case DEEPLINK_SPORT_TV:
                activity.showSport(0);
                return true;
            default:
                activity.showUniversalByLabelAndSelectedCategoryId(label, 0);
                return true;
        }
    }

    @Override
    public String getInAppDestination() {
        return label;
    }
}
