/*
 * Matches detail/ paths that add a second slug-and-number segment, capturing the type, an item id
 * and an article id. Serial and vod types open the product detail screen and ignore the article
 * id. The programme type hands both ids to the listener given at construction, which loads the
 * program and redirects. Any other type, including episode, makes action return false.
 */
package pl.prilatro.redcdn.portal.utils.routings;

import pl.prilatro.redcdn.portal.activities.MainActivity;

import ru.lanwen.verbalregex.VerbalExpression;

/**
 * Routing parser which handles deeplinks that match
 * to Episode Program Events Screen.
 */
public class RoutingEpisodeProgramEvent implements Routing {

    private String type;
    private int itemId;
    private int articleId;
    private String path;

    /**
     * May be null; the programme case then does nothing but still reports success.
     */
    private RoutingEpisodeProgramEventListener routingEpisodeProgramEventListener;

    public RoutingEpisodeProgramEvent(RoutingEpisodeProgramEventListener listener) {
        routingEpisodeProgramEventListener = listener;
    }

    @Override
    public boolean testRegexAndCaptureParameters(String path, String queryString) {
        // For detail/programme/show,12/part-one,34 the type is programme, itemId is 12 and
        // articleId is 34.
        final VerbalExpression regex = VerbalExpression.regex().startOfLine().then("detail/").capt()
                .word().endCapture().then("/").add(REGEX_SLUG).then(",")
                .maybe(VerbalExpression.regex().word().then("-")).capt()
                .digit().oneOrMore().endCapture().then("/")
                .add(REGEX_SLUG).then(",").capt()
                .digit().oneOrMore().endCapture().endOfLine().build();

        if (regex.test(path)) {
            this.path = path;
            type = regex.getText(path, 1);
            itemId = Integer.parseInt(regex.getText(path, 2));
            // An id too long for an int makes parseInt throw NumberFormatException.
            articleId = Integer.parseInt(regex.getText(path, 3));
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
            case DEEPLINK_PROGRAMME_TYPE:
                if (routingEpisodeProgramEventListener != null) {
                    // itemId is passed as the serialId parameter.
                    routingEpisodeProgramEventListener.loadProgramDetailsAndRedirect(itemId, articleId);
                }
                result = true;
                break;
            case DEEPLINK_VOD_TYPE:
                activity.showProductDetails(itemId, "VOD");
                result = true;
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    public String getInAppDestination() {
        return path;
    }

    public interface RoutingEpisodeProgramEventListener {
        void loadProgramDetailsAndRedirect(int serialId, int articleId);
    }
}
