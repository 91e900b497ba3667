/*
 * Converts between date representations and formats a since–till range for display, using
 * ThreeTenBP types. Min/max sentinels from a shared extension file mark open-ended ranges.
 */
package pl.prilatro.redcdn.portal.utils;

import java.util.Date;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import pl.draribex.foapp.domain.utils.LocalDateTimeExtensionsKt;

public class DateTimeUtils {
    public static final String DATE_MONTH_DAY__HH_MM = "MMM dd, HH:mm";
    public static final String DATE_YEAR_T_HOUR_Z_FORMAT = "yyyy-MM-dd'T'HH:mm:ssX";

    /**
     * The pattern requires an offset suffix (X), but LocalDateTime::from keeps only the wall-clock
     * fields, so the offset is dropped rather than applied. Malformed input throws
     * DateTimeParseException.
     */
    public static LocalDateTime getLocalDateTime(String dateTime) {
        final DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern(DATE_YEAR_T_HOUR_Z_FORMAT);
        return dateFormat.parse(dateTime, LocalDateTime::from);
    }

    /**
     * Date's getters count years from 1900 and months from 0, and they read in the default time
     * zone. Seconds and milliseconds are discarded.
     */
    public static LocalDateTime getLocalDateTime(Date date) {
        return LocalDateTime.of(
                date.getYear() + 1900,
                date.getMonth() + 1,
                date.getDate(),
                date.getHours(),
                date.getMinutes()
        );
    }

    /**
     * Both sentinels give an empty string, and a MIN since gives "... - " followed by till.
     * Otherwise both ends are formatted, with month names in the default locale. Null arguments
     * throw NullPointerException.
     */
    public static String formatSinceTill(ZonedDateTime since, ZonedDateTime till) {
        final DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern(DATE_MONTH_DAY__HH_MM);
        final StringBuilder dateTimeBuilder = new StringBuilder();

        if (since.equals(LocalDateTimeExtensionsKt.getZonedDateTimeMIN()) && till.equals(LocalDateTimeExtensionsKt.getZonedDateTimeMAX())) {
            return "";
        }

        if (since.equals(LocalDateTimeExtensionsKt.getZonedDateTimeMIN()) && !till.equals(LocalDateTimeExtensionsKt.getZonedDateTimeMAX())) {
            dateTimeBuilder.append("...");
        } else {
            dateTimeBuilder.append(dateFormat.format(since));
        }

        dateTimeBuilder.append(" - ");
        dateTimeBuilder.append(dateFormat.format(till));

        return dateTimeBuilder.toString();
    }
}
