package pl.prilatro.redcdn.portal.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.prilatro.redcdn.portal.network.ixdador.ApiException;

/**
 * String resources and formatting shared by the legacy managers and adapters.
 */
public class Strings {

    protected Context context;

    public String get(int resId) {
        return context.getString(resId);
    }

    /**
     * The message, followed by the server's error code number in brackets when it sent one.
     */
    public static String formatErrorMessage(ApiException apiException, String message) {
        String codeNumber = apiException == null ? null : apiException.getErrorCodeNumber();
        if (TextUtils.isEmpty(codeNumber)) {
            return message;
        }
        return message + " (" + codeNumber + ")";
    }

    /**
     * Start of a TV programme: the time alone today, otherwise the day and time. Empty without a
     * date.
     */
    public static String formatTvPlaySince(Date since) {
        if (since == null) {
            return "";
        }
        String pattern = DateUtils.isToday(since.getTime()) ? "HH:mm" : "dd.MM HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(since);
    }
}
