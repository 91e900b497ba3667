/*
 * Resolves a link by requesting it with redirects handled by hand, then hands a deeplink-style
 * result to a Listener. follow builds the URL and calls loadDataWithRedirects. That method
 * connects with automatic redirects off and recurses on each 3xx Location. It stops on a 2xx or on
 * a Location that starts with the ${FO_URL} placeholder. Both stops go through callReady, which
 * swaps the placeholder for the app's deeplink scheme plus "://" and needs context set first. Any
 * failure along the way is reported to Crashlytics, and the fallback URL is delivered instead.
 */
package pl.prilatro.redcdn.portal.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.load.HttpException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

import pl.prilatro.redcdn.portal.R;

import timber.log.Timber;

public class BlindUriFollower {

    /**
     * HttpURLConnection.getResponseCode returns -1 when the response is not valid HTTP; the
     * default branch then throws HttpException with only that code.
     */
    private static final int INVALID_STATUS_CODE = -1;
    /**
     * Ceiling for the hop counter. follow starts counting at 5, so the counter runs 5 through 9
     * over at most five requests, and a redirect from the call at 9 reaches 10 and throws.
     */
    private static final int MAXIMUM_REDIRECTS = 10;
    /**
     * Used for both the connect and read timeouts, in milliseconds.
     */
    private static final int timeout = 25000;

    private final HttpUrlConnectionFactory connectionFactory = DEFAULT_CONNECTION_FACTORY;
    static final HttpUrlConnectionFactory DEFAULT_CONNECTION_FACTORY = new DefaultHttpUrlConnectionFactory();

    private HttpURLConnection urlConnection;
    protected Context context;

    /**
     * An empty or null url returns silently without calling the listener, even if fallbackUrl is
     * set. Any exception from URL parsing, I/O or HttpException ends here, and the listener gets
     * fallbackUrl only when both are non-null.
     */
    public void follow(final String url, final Listener listener, String fallbackUrl) {
        if (TextUtils.isEmpty(url)) {
            Timber.i("passed empty url, exit");
            return;
        }
        Timber.i("load %s", url); 
        try {
            loadDataWithRedirects(new URL(url), 5, null, null, listener, fallbackUrl);
        } catch (Exception e) {
            CrashlyticsUtils.report(e);
            if (listener != null && fallbackUrl != null) {
                callReady(listener, fallbackUrl);
            }
        }
    }

    protected void callReady(Listener listener, String fallbackUrl) {
        if (!TextUtils.isEmpty(fallbackUrl)) {
            fallbackUrl = fallbackUrl.replace("${FO_URL}", context.getString(R.string.deeplink_scheme) + "://");
            listener.onUriResolved(fallbackUrl);
        }
        else {
            CrashlyticsUtils.reportIssue("Deeplink follow to nothing (?) " + fallbackUrl);
        }
    }

    /**
     * A 2xx delivers fallbackUrl, not the URL finally reached. Returns true when finished; errors
     * are thrown back to follow.
     */
    private boolean loadDataWithRedirects(URL url, int maxRedirects, URL lastUrl, Map<String, String> headers, Listener listener, String fallbackUrl)
        throws IOException
    {
        if (maxRedirects >= MAXIMUM_REDIRECTS) {
            throw new HttpException("Too many (> " + MAXIMUM_REDIRECTS + ") redirects!");
        }
        // Compares only against the immediately previous URL, so this catches a URL that redirects
        // to itself; longer cycles are stopped by the hop limit instead.
        try {
            if (lastUrl != null && url.toURI().equals(lastUrl.toURI())) {
                throw new HttpException("In re-direct loop");
            }
        }
        catch (URISyntaxException e) {
            // Do nothing, this is just best effort.
        }

        // Headers are added to each hop when given; follow passes null, so none are added on that
        // path.
        final HttpURLConnection urlConnection = connectionFactory.build(url);
        if (headers != null) {
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                String key = headerEntry.getKey();
                urlConnection.addRequestProperty(key, headerEntry.getValue());
            }
        }
        urlConnection.setConnectTimeout(timeout);
        urlConnection.setReadTimeout(timeout);
        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);

        // Connect manually to throw exception and get status code for redirects.
        urlConnection.setInstanceFollowRedirects(false);
        Timber.i("connect...");
        urlConnection.connect();
        final int statusCode = urlConnection.getResponseCode();
        Timber.i("response statusCode=%s", statusCode);
    
        // Integer division groups codes by class: 204 gives 2, 302 gives 3, and 404 or -1 (which
        // gives 0) fall to default.
        switch (statusCode / 100) {
            case 2: // OK
                Timber.i("DONE!");
                urlConnection.disconnect();
                // done
                if (listener != null) {
                    callReady(listener, fallbackUrl);
                }
                return true;
            case 3: // redirect
                String redirectUrlString = urlConnection.getHeaderField("Location");
                Timber.i("REDIR! to %s", redirectUrlString);
                if (TextUtils.isEmpty(redirectUrlString)) {
                    throw new HttpException("Received empty or null redirect url");
                }
                // A Location carrying the placeholder is already the app target, so it is
                // delivered after placeholder substitution without being requested.
                if (redirectUrlString.startsWith("${FO_URL}")) {
                    if (listener != null) {
                        callReady(listener, redirectUrlString);
                    }
                    urlConnection.disconnect();
                    return true;
                }
                // Resolving against the current URL handles relative Location values; for example,
                // "/next" keeps the current scheme and host.
                URL redirectUrl = new URL(url, redirectUrlString);
                urlConnection.disconnect();
                // The current url becomes lastUrl for the self-redirect check in the next call.
                return loadDataWithRedirects(redirectUrl, maxRedirects + 1, url, headers, listener, fallbackUrl);

            default:
                String responseMessage = urlConnection.getResponseMessage();
                urlConnection.disconnect();
                if (statusCode == INVALID_STATUS_CODE) {
                    throw new HttpException(statusCode);
                }
                throw new HttpException(responseMessage, statusCode);
        }
    }

    /**
     * The cast throws ClassCastException when openConnection returns a non-HTTP connection, such
     * as for a file URL, and follow catches that like any other failure.
     */
    private static class DefaultHttpUrlConnectionFactory implements HttpUrlConnectionFactory {
        @Override
        public HttpURLConnection build(URL url) throws IOException {
            return (HttpURLConnection) url.openConnection();
        }
    }

    /**
     * Creates one connection per URL; the field above is set to the default implementation.
     */
    interface HttpUrlConnectionFactory {
        HttpURLConnection build(URL url) throws IOException;
    }

    /**
     * Receives the resolved target; through BlindUriFollower_ it is called on the UI thread.
     */
    public interface Listener {
        void onUriResolved(String url);
    }
}
