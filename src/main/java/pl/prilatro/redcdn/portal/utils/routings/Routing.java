package pl.prilatro.redcdn.portal.utils.routings;

import pl.prilatro.redcdn.portal.activities.MainActivity;

/**
 * Interface defines functionality of routing parser.
 * The implementation contains regex that tests given url
 * and redirects user to selected destination with parameters.
 */
public interface Routing {

    /**
     * The constants below are compared with captured path segments through String.equals in switch
     * statements, so matching is exact and case-sensitive.
     */
    String DEEPLINK_PREFIX = "deeplink";
    String DEEPLINK_FORCE_KID_MODE = "forced_kid_mode";
    String DEEPLINK_HOME = "home";
    String DEEPLINK_HOME_KIDS = "kids_home";
    String DEEPLINK_LOGIN = "login";
    String DEEPLINK_LOGOUT = "logout";
    String DEEPLINK_SEARCH = "search";
    String DEEPLINK_NOTIFICATIONS = "notifications";
    String DEEPLINK_RECENTLY_ADDED = "recently_added";
    String DEEPLINK_TVOD = "tvod";
    String DEEPLINK_TVOD_KIDS = "kids_tvod";
    /**
     * This name contains a hyphen, so RoutingAction's single-word pattern cannot capture it. It is
     * reached only through the section/ and subscriber/ forms.
     */
    String DEEPLINK_MY_LIST = "my-list";
    String DEEPLINK_MY_ACCOUNT = "my-account";
    String DEEPLINK_SETTINGS = "settings";
    String DEEPLINK_VOD_TYPE = "vod";
    String DEEPLINK_SERIAL_TYPE = "serial";
    String DEEPLINK_PROGRAMME_TYPE = "programme";
    String DEEPLINK_EPISODE_TYPE = "episode";

    String DEEPLINK_ALPHABET_INDEXED = "index";
    String DEEPLINK_SERIES = "series";
    String DEEPLINK_SHOWS = "shows";
    String DEEPLINK_MOVIES = "movies";
    String DEEPLINK_NEWS = "news";
    String DEEPLINK_SPORT = "sport";
    String DEEPLINK_SPORT_TV = "sport_tv";

    /**
     * This is a non-capturing group, so adding it never shifts the group numbers passed to
     * getText. It excludes '/' and ',', which is what lets those characters separate path
     * segments.
     */
    String REGEX_SLUG = "(?:[a-zA-Z_0-9-]+)";

    /**
     * Tests if url in deeplink matches regex.
     *
     * @param path the path from deeplink
     * @param queryString the query string from deeplink
     * @return {@code true} if url matches regex, otherwise {@code false}
     */
    boolean testRegexAndCaptureParameters(String path, String queryString);

    /**
     * Redirects user to selected destination with given parameters stored in deeplink url.
     *
     * @param activity instance of activity
     * @return {@code true} if redirect was succesfully captured, otherwise {@code false}
     */
    boolean action(MainActivity activity);

    /**
     * Gets in-app destination.
     *
     * @return in-app destination defined in deeplink
     */
    String getInAppDestination();
}
