/*
 * Runs a social login inside a WebView. setupView clears cache, history and cookies, then loads
 * the URL that GetSocialLoginUrlUseCase returns for loginType. The WebViewClient inspects each
 * finished page: a page under "/popup/social/login" carrying a code query parameter hands that
 * code once to LoginManager.socialLogin, and a page carrying an error may reload the login URL.
 * Each onResume and each LoginManager.Changed event checks the login state. On success or error
 * the fragment closes, by removeSelf when silent or otherwise by popping the back stack. The bus
 * is registered in onResume and unregistered in onPause.
 */
package pl.prilatro.redcdn.portal.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import kotlin.Lazy;

import org.greenrobot.eventbus.Subscribe;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetSocialLoginUrlUseCase;
import pl.draribex.foapp.domain.model.SocialLoginIdentityProvider;
import pl.prilatro.redcdn.portal.managers.LoginManager;
import pl.prilatro.redcdn.portal.utils.EventBus;

import timber.log.Timber;

public class WebViewLoginFragment extends BaseFragment {

    protected LoginManager loginManager;
    protected EventBus bus;
    protected boolean silent;
    protected SocialLoginIdentityProvider loginType;
    protected WebView webViewLogin;
    protected ProgressBar loginProgressBar;

    private String socialLoginUrl;

    /**
     * Sent as the user agent only when loginType is Google.
     */
    private final String USER_AGENT = "AMB_USER";
    // "user:password" credentials for HTTP auth challenges, empty when unused
    private final String BASIC_AUTH = "";

    Lazy<GetSocialLoginUrlUseCase> getSocialLoginUrl = KoinJavaComponent.inject(GetSocialLoginUrlUseCase.class);

    public WebViewLoginFragment() {
        super();
    }

    /**
     * Clears any earlier login error, since updateFragmentState closes the fragment whenever
     * loginManager reports an error.
     */
    protected void setup() {
        bus.register(this);
        loginManager.clearError();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setupView() {
        if (loginType == SocialLoginIdentityProvider.Google) {
            webViewLogin.getSettings().setUserAgentString(USER_AGENT);
        }
        webViewLogin.clearCache(true);
        webViewLogin.clearHistory();
        // Cookie removal is asynchronous and its result is ignored.
        CookieManager.getInstance().removeAllCookies(result -> {
        });

        webViewLogin.setWebViewClient(createWebViewClient());
        WebSettings webSettings = webViewLogin.getSettings();
        webSettings.setJavaScriptEnabled(true);
        socialLoginUrl = getSocialLoginUrl.getValue().invoke(loginType);
        Timber.d("loadUrl: socialLoginUrl=%s", socialLoginUrl);
        webViewLogin.loadUrl(socialLoginUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
        webViewLogin.onResume();
        // Checking state on resume closes the fragment even when the login finished while paused,
        // when bus events were not being received.
        updateFragmentState();
    }

    @Override
    public void onPause() {
        webViewLogin.onPause();
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before the superclass tears the view down.
        webViewLogin.destroy();
        super.onDestroyView();
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            // Ensures the code is passed to socialLogin at most once for this client, even when a
            // matching page finishes again.
            boolean authComplete = false;

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Proceeds only when BASIC_AUTH splits into exactly two parts, user and password.
                // Any other number of parts falls back to the default handling.
                String[] credentials = BASIC_AUTH.split(":");
                if (credentials.length == 2) {
                    handler.proceed(credentials[0], credentials[1]);
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                Timber.d("shouldOverrideUrlLoading url=%s", url);
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Timber.d("onPageFinished: url=%s", url);
                super.onPageFinished(view, url);
                Uri uri = Uri.parse(url);
                // For example, ".../popup/social/login?code=abc" hides the WebView, shows the
                // progress bar and passes "abc" to socialLogin. Later pages with a code are
                // ignored once authComplete is set.
                if (url.contains("/popup/social/login") && !authComplete && uri.getQueryParameter("code") != null) {
                    view.stopLoading();
                    view.setVisibility(View.GONE);
                    loginProgressBar.setVisibility(View.VISIBLE);
                    String authCode = uri.getQueryParameter("code");
                    authComplete = true;
                    loginManager.socialLogin(authCode);
                } else {
                    // "error" is preferred, and "error_type" is read only when "error" is absent.
                    // Pages with neither parameter are ignored.
                    String error = uri.getQueryParameter("error");
                    if (error == null) {
                        error = uri.getQueryParameter("error_type");
                    }
                    if (error != null) {
                        String description = uri.getQueryParameter("error_description");
                        Timber.w("onPageFinished error=" + error + " error_description=" + description);
                        handleError(description);
                    }
                }
            }
        };
    }

    private void handleError(String description) {
        // Only this description text triggers a reload of the same login URL. Other errors are
        // only logged.
        if (description != null && description.contains("Already found an entry for username")) { //retry to create new account
            Timber.w("retrying the request to register the account");
            webViewLogin.loadUrl(socialLoginUrl);
        }
    }

    @Subscribe
    public void onLoginStatusChanged(LoginManager.Changed changed) {
        Timber.d("onLoginStatusChanged: Changed=%s", changed);
        updateFragmentState();
    }

    private void updateFragmentState() {
        // Being logged in is checked before any error. With neither, the fragment stays open.
        if (loginManager.isLoggedIn()) {
            Timber.d("updateFragmentState() isLoggedIn=true silent=" + silent);
            finish();
        } else if (loginManager.hasError()) {
            Timber.w(loginManager.getError(), "updateFragmentState() no logged in, has error | silent=%s", silent);
            finish();
        }
    }

    private void finish() {
        // silent selects removeSelf. Otherwise the activity's back stack is popped, which requires
        // the fragment to be attached.
        if (silent) {
            removeSelf();
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
