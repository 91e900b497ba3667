/*
 * Matches detail/ paths with a type, a middle word and an id, each separated by slashes, and opens
 * the serial or vod detail screen for that id. After the match it behaves like the comma-based
 * detail routing, including the favourite flag.
 */
package pl.prilatro.redcdn.portal.utils.routings;

import pl.prilatro.redcdn.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

/**
 * Routing parser which handles basic deeplinks that match
 * to expanded version of Detail Screen.
 */
public class RoutingDetailExpanded implements Routing {

    private String type;
    private int itemId;
    private String path;
    private boolean addToFavorite = false;

    @Override
    public boolean testRegexAndCaptureParameters(String path, String queryString) {

        // For detail/vod/film/abc-77 group 1 is vod, group 2 is film and group 3 is 77. The middle
        // segment is captured but not used, and because it is word characters it cannot contain a
        // hyphen.
        final VerbalExpression regex = VerbalExpression.regex().startOfLine().then("detail/").capt()
                .word().endCapture().then("/").capt().word()
                .endCapture().then("/")
                .maybe(VerbalExpression.regex().word().then("-")).capt()
                .digit().oneOrMore().endCapture().endOfLine().build();
        if (regex.test(path)) {
            this.path = path;
            type = regex.getText(path, 1);
            itemId = Integer.parseInt(regex.getText(path, 3));
            // The flag is set only by the exact query favourite=true.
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
