/*
 * Matches watch/ paths with a type, a slug and a numeric id after a comma, then starts playback
 * for episodes and vod items. A serial id opens its detail screen instead of playing, and other
 * types make action return false.
 */
package pl.prilatro.redcdn.portal.utils.routings;

import pl.prilatro.redcdn.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

/**
 * Routing parser which handles deeplinks that match
 * to Watching option on any detail screen.
 */
public class RoutingWatch implements Routing {

    private String type;
    private int itemId;
    private String path;

    @Override
    public boolean testRegexAndCaptureParameters(String path, String queryString) {
        // For watch/episode/pilot,5 group 1 is episode and group 2 is 5. Unlike the detail
        // routing, there is no optional word-hyphen prefix before the id.
        final VerbalExpression regex = VerbalExpression.regex().startOfLine().then("watch/").capt()
                .word().endCapture().then("/").add(REGEX_SLUG)
                .oneOrMore().then(",").capt().digit().oneOrMore()
                .endCapture().endOfLine().build();

        if (regex.test(path)) {
            this.path = path;
            type = regex.getText(path, 1);
            itemId = Integer.parseInt(regex.getText(path, 2));
            return true;
        }
        return false;
    }

    @Override
    public boolean action(MainActivity activity) {
        boolean result;

        switch (type) {
            case DEEPLINK_EPISODE_TYPE:
                activity.playEpisode(itemId);
                result = true;
                break;
            case DEEPLINK_SERIAL_TYPE:
                activity.showProductDetails(itemId, "SERIAL");
                result = true;
                break;
            case DEEPLINK_VOD_TYPE:
                activity.playVOD(itemId);
                result = true;
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    public String getInAppDestination() {
        // Returns the whole matched path, not just the type.
        return path;
    }
}
