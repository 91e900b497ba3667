/*
 * Turns product clicks, deep links and portal URLs into navigation inside MainActivity or into
 * browser and store intents. follow passes a URL to findRouting, which decodes it and checks it
 * against a deep-link pattern. The captured path and query go to an ordered list of Routing
 * objects, and the first one that accepts them performs the action. A portal URL with no routing
 * opens in a browser, after a login token is fetched if the user is logged in. ActionHelper_ fills
 * the fields, and network results are observed on the main thread before the activity is touched.
 */
package pl.prilatro.redcdn.portal.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.common.collect.Iterables;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.managers.ErrorManager;
import pl.prilatro.redcdn.portal.managers.LoginManager;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.redcdn.portal.utils.routings.Routing;
import pl.prilatro.redcdn.portal.utils.routings.RoutingAction;
import pl.prilatro.redcdn.portal.utils.routings.RoutingCatalog;
import pl.prilatro.redcdn.portal.utils.routings.RoutingCatalogFiltered;
import pl.prilatro.redcdn.portal.utils.routings.RoutingDetail;
import pl.prilatro.redcdn.portal.utils.routings.RoutingDetailExpanded;
import pl.prilatro.redcdn.portal.utils.routings.RoutingEpisodeProgramEvent;
import pl.prilatro.redcdn.portal.utils.routings.RoutingResetPassword;
import pl.prilatro.redcdn.portal.utils.routings.RoutingSubscriber;
import pl.prilatro.redcdn.portal.utils.routings.RoutingWatch;

import ru.lanwen.verbalregex.VerbalExpression;

import timber.log.Timber;

public class ActionHelper implements RoutingEpisodeProgramEvent.RoutingEpisodeProgramEventListener {

    /**
     * ActionHelper_ sets this only when it is built from a MainActivity context.
     */
    protected MainActivity activity;
    protected BlindUriFollower blindUriFollower;
    protected LoginManager loginManager;
    protected IxdaDorClient restClient;
    protected ErrorManager errorManager;

    public void onClicked(Product product) {
        onClicked(product, false);
    }

    public boolean onClicked(Product product, boolean downloading) {
        Timber.d("Clicked: %s", product.toString());

        activity.showProductDetails(product, downloading);
        return true;
    }

    /**
     * Tries the Play Store app through the market scheme first, then the store web page; if no app
     * handles either, the failure is only reported.
     */
    public void startAppUpdateProcess(String fozilla) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fozilla)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fozilla)));
            } catch (ActivityNotFoundException e1) {
                CrashlyticsUtils.report(e1);
            }
        }
    }

    private String getRedirectUrl(String deepLink){
        String filefile = null;
        try {
            URL url = new URL(deepLink);
            filefile = url.getFile();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return filefile;
    }

    /**
     * Routing is checked before the portal host, so a portal deep link that some Routing accepts
     * never reaches the browser. When a routing's action returns false, the home screen is shown
     * instead. URLs matching neither case are only logged. Any exception, including a failed first
     * decode in findRouting, is reported and not rethrown.
     */
    public void follow(String redUrl) {

        if (TextUtils.isEmpty(redUrl)) {
            Timber.d("follow - empty dest: %s", redUrl);
            return;
        }

        try {
            Routing routing = findRouting(redUrl);
            if (routing != null) {
                if (!routing.action(activity)) {
                    activity.showHome();
                }
            } else if (redUrl.startsWith("https://portal.example")) {
                // A logged-in user is signed into the web portal with a token, and the original
                // path and query are carried as the redirect.
                if (loginManager.isLoggedIn()) {
                    fetchLoginToken(getRedirectUrl(redUrl));
                } else {
                    openBrowser(redUrl);
                }
            } else {
                Timber.d("follow - routing not found: %s", redUrl);
            }
        } catch(Exception e) {
            CrashlyticsUtils.report(e);
        }
    }

    /**
     * The token arrives on the main thread. A response with a null token does nothing, so no
     * browser opens in that case.
     */
    protected void fetchLoginToken(String redirectUrl) {
        restClient.loginToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tkn -> {
                    if (tkn.getToken() != null) {
                        onLoginTokenSuccess(redirectUrl, tkn.getToken());
                    }
                }, ex -> onTokenResponseFailed(redirectUrl, ex));
    }

    /**
     * The redirect is URL-encoded so that its own "?" and "&" stay inside one parameter: "/a?b=1"
     * becomes "%2Fa%3Fb%3D1". With no redirect, the URL ends at the token.
     */
    private void onLoginTokenSuccess(String redirectUrl, String token) {
        String result = "https://portal.example" + "/subscriber/login?loginToken=" + token;

        if (redirectUrl != null) {
            try {
                redirectUrl = URLEncoder.encode(redirectUrl, StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                Timber.e(e);
                CrashlyticsUtils.report(e);
            }

            result = result + "&redirect=" + redirectUrl;
        }

        openBrowser(result);
    }

    /**
     * After the error is reported, the same page opens without a login, or the portal root if no
     * path was extracted.
     */
    private void onTokenResponseFailed(String redirectUrl, Throwable ex) {
        errorManager.onError(this, ex);

        if (redirectUrl != null) {
            openBrowser("https://portal.example" + redirectUrl);
        } else {
            openBrowser("https://portal.example");
        }
    }

    /**
     * Fetches the product by id and opens its details on the main thread; failures go to
     * ErrorManager.
     */
    protected void showProductDetails(int productId, String productType) {
        restClient.getProductDetails(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> activity.showProductDetails(p, false), ex -> errorManager.onError(this, ex));
    }

    /**
     * The chooser lets the user pick the app each time. Any failure, such as no app for the URI,
     * is logged and swallowed.
     */
    public void openBrowser(String uri) {
        try {
            Timber.d("follow: go web %s", uri);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            activity.startActivity(Intent.createChooser(browserIntent, "Uruchom"));

        } catch(Exception e) {
            Timber.e(e);
        }
    }

    public void updateApp(String fozilla) {
        updateApp(activity, fozilla);
    }

    public void updateApp(Context context, String fozilla) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fozilla)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fozilla)));
            } catch (ActivityNotFoundException e1) {
                CrashlyticsUtils.report(e1);
            }
        }
    }

    /**
     * Empty or null URLs are ignored; otherwise BlindUriFollower handles the request with the
     * given listener and tag.
     */
    public void executeUrlRequest(String url, BlindUriFollower.Listener listener, String tag) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        blindUriFollower.follow(url, listener, tag);
    }

    /**
     * Returns null when the URL is empty, when it fails the deep-link pattern, or when no routing
     * accepts it.
     */
    public Routing findRouting(String path) {
        Timber.d("Invoked url: %s", path);

        if (TextUtils.isEmpty(path)) {
            return null;
        }

        try {
            // Decoding twice handles links that were encoded twice: "%253F" becomes "%3F" and then
            // "?". If the second pass throws, as it can when a lone "%" remains, the text decoded
            // once is kept.
            path = URLDecoder.decode(path, StandardCharsets.UTF_8.name());
            try {
                path = URLDecoder.decode(path, StandardCharsets.UTF_8.name());
            } catch (IllegalArgumentException e) {
                Timber.d("Second decode skipped: %s", path);
            }
            Timber.d("Decoded url: %s", path);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Order matters because Iterables.find returns the first routing whose test passes, so an
        // earlier routing wins over a later one that would also match. The episode routing gets
        // this helper and calls back loadProgramDetailsAndRedirect.
        ArrayList<Routing> routingArrayList = new ArrayList<>();
        routingArrayList.add(new RoutingEpisodeProgramEvent(this));
        routingArrayList.add(new RoutingDetail());
        routingArrayList.add(new RoutingDetailExpanded());
        routingArrayList.add(new RoutingCatalogFiltered());
        routingArrayList.add(new RoutingCatalog());
        routingArrayList.add(new RoutingSubscriber());
        routingArrayList.add(new RoutingAction());
        routingArrayList.add(new RoutingResetPassword());
        routingArrayList.add(new RoutingWatch());

        String hostToRedirect = VerbalExpression.regex()
                .maybe("r.")
                .then("portal.example")
                .build().toString();

        // The host may carry a "deeplink." prefix or be the literal ${FO_URL} text, and it must be
        // followed by "/deeplink/".
        VerbalExpression.Builder deeplinkRegexUrl = VerbalExpression.regex()
                .maybe("deeplink.")
                .oneOf(hostToRedirect, "\\$\\{FO_URL\\}")
                .then("/deeplink/");

        // The scheme is optional (https, http or none). The literal ${FO_DEEPLINK_URL}/ text can
        // stand in for the whole host part.
        VerbalExpression.Builder regexUrlHost = VerbalExpression.regex()
                .oneOf("", "https:\\/\\/", "http:\\/\\/")
                .oneOf(deeplinkRegexUrl.build().toString(), "\\$\\{FO_DEEPLINK_URL\\}\\/");

        // group 1: path after the deeplink prefix, group 2: query parameters
        VerbalExpression temp = VerbalExpression.regex()
                .startOfLine()
                .add(regexUrlHost)
                .capture()
                .anythingBut("?").oneOrMore()
                .endCapture().maybe("?").capture()
                .anythingBut("?").oneOrMore()
                .endCapture()
                .build();

        if (!temp.test(path)) {
            Timber.d("regex test failed: %s", path);
            return null;
        }
        String pathFragment = temp.getText(path, 1);
        String params = temp.getText(path, 2);

        return Iterables.find(routingArrayList, routing -> routing.testRegexAndCaptureParameters(pathFragment, params), null);
    }

    /**
     * Callback from RoutingEpisodeProgramEvent. Only the program id is used to fetch details,
     * which then open on the main thread.
     */
    @Override
    public void loadProgramDetailsAndRedirect(int channelId, int programId) {
        restClient.getProgramDetails(programId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> activity.showProductDetails(p, false), ex -> errorManager.onError(this, ex));
    }
}
