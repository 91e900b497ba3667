/*
 * Matches catalog paths that end in a slug, a comma and a number, captures the label and a numeric
 * category id, then opens the matching screen preselected to that category. Unlike the unfiltered
 * catalog routing, labels outside the known list make action return false.
 */
package pl.prilatro.redcdn.portal.utils.routings;

import pl.prilatro.redcdn.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

/**
 * Routing parser which handles deeplinks that match
 * to filtered Universal and Sport Screen.
 */
public class RoutingCatalogFiltered implements Routing {

    private String label;
    private int categoryId;

    @Override
    public boolean testRegexAndCaptureParameters(String path, String queryString) {
        // For catalog/movies/action-films,12 group 1 is movies and group 2 is 12; the label must
        // be word characters only.
        final VerbalExpression regex = VerbalExpression.regex().startOfLine()
                .then("catalog/").capt().word().oneOrMore().endCapture()
                .then("/").add(REGEX_SLUG).oneOrMore()
                .then(",").capt().digit().oneOrMore().endCapture().endOfLine().build();

        if (regex.test(path)) {
            label = regex.getText(path, 1);
            // A digit run too long for an int makes parseInt throw NumberFormatException.
            categoryId = Integer.parseInt(regex.getText(path, 2));
            return true;
        }
        return false;
    }

    @Override
    public boolean action(MainActivity activity) {
        switch (label) {
            case DEEPLINK_MOVIES:
            case DEEPLINK_NEWS:
            case DEEPLINK_SERIES:
            case DEEPLINK_SHOWS:
            case DEEPLINK_TVOD:
                activity.showUniversalByTitleAndSelectedCategoryId(label, categoryId);
                return true;
            case DEEPLINK_SPORT:
            case DEEPLINK_SPORT_TV:
                activity.showSport(categoryId);
                return true;
            default:
                return false;
        }
    }

    @Override
    public String getInAppDestination() {
        return label;
    }
}
