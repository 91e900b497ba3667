/*
 * Matches detail/ paths with a type and a numeric id after a comma, and opens the product detail
 * screen for serial or vod items. The favourite flag captured by the test is applied in action
 * after the type switch.
 */
package pl.prilatro.redcdn.portal.utils.routings;

import pl.prilatro.redcdn.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

/**
 * Routing parser which handles basic deeplinks that match
 * to Detail Screen.
 */
public class RoutingDetail implements Routing {

    private String type;
    private int itemId;
    private String path;
    private boolean addToFavorite = false;

    @Override
    public boolean testRegexAndCaptureParameters(String path, String queryString) {

        // For detail/vod/some-film,abc-123 the optional word-hyphen prefix absorbs abc-, so group
        // 1 is vod and group 2 is 123.
        final VerbalExpression regex = VerbalExpression.regex().startOfLine().then("detail/").capt()
                .word().endCapture().then("/").add(REGEX_SLUG)
                .then(",").maybe(VerbalExpression.regex().word().then("-")).capt()
                .digit().oneOrMore().endCapture().endOfLine().build();

        if (regex.test(path)) {
            this.path = path;
            type = regex.getText(path, 1);
            itemId = Integer.parseInt(regex.getText(path, 2));
            // Only a query string exactly equal to favourite=true sets the flag; any extra
            // parameters clear it.
            addToFavorite = "favourite=true".equals(queryString);
            return true;
        }
        return false;
    }

    @Override
    public boolean action(MainActivity activity) {

        boolean result;

        switch (type) {
            case DEEPLINK_SERIAL_TYPE:
                activity.showProductDetails(itemId, "SERIAL");
                result = true;
                break;
            case DEEPLINK_VOD_TYPE:
                activity.showProductDetails(itemId, "VOD");
                result = true;
                break;
            default:
                result = false;
        }

        // Runs even for an unknown type, so the item is added while the method still returns
        // false.
        if (addToFavorite) {
            activity.addToFavorite(itemId);
        }

        return result;
    }

    @Override
    public String getInAppDestination() {
        return path;
    }
}
