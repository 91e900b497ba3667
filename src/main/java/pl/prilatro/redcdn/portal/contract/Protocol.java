/*
 * Shared constants: labels for content types and a date-time pattern with 24-hour time and
 * seconds.
 */
package pl.prilatro.redcdn.portal.contract;

public interface Protocol {
    String TYPE_PROGRAMME = "PROGRAMME";
    String TYPE_CATCHUP = "CATCHUP";
    String TYPE_VOD = "VOD";
    String TYPE_EPISODE = "EPISODE";

    String TYPE_LIVE = "LIVE";

    String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
}
