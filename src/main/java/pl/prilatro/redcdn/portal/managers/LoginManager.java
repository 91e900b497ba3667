/*
 * Keeps the user's session state: login and socialLogin start sign-in through injected use cases,
 * and logout ends it and wipes cookies. The last login failure is kept for screens to read.
 * Sign-in status comes from a tracked stream that setup subscribes to once, and each later change
 * posts LoginStatusChanged and Changed. bus must be set before setup, because those callbacks post
 * on it.
 */
package pl.prilatro.redcdn.portal.managers;

import android.webkit.CookieManager;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.apputils.rx.RxExtensionsKt;
import pl.draribex.foapp.domain.interactor.analytics.LoginEventUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingExternalTokenMethodUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase;
import pl.draribex.foapp.domain.model.SubscriberDetail;
import pl.draribex.foapp.domain.model.analytics.LoginData;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient;
import pl.prilatro.redcdn.portal.utils.EventBus;

import timber.log.Timber;

public class LoginManager {

    protected EventBus bus;
    protected IxdaDorClient client;

    /**
     * Each use case is resolved from Koin on its first getValue, not when the manager is built.
     */
    private final Lazy<LogoutUserUseCase> logoutUser = KoinJavaComponent.inject(LogoutUserUseCase.class);
    private final Lazy<LoginUserUsingExternalTokenMethodUseCase> loginUserUsingExternalTokenMethod = KoinJavaComponent.inject(LoginUserUsingExternalTokenMethodUseCase.class);
    private final Lazy<LoginUserUsingStandardMethodUseCase> loginUserUsingStandardMethod = KoinJavaComponent.inject(LoginUserUsingStandardMethodUseCase.class);
    private final Lazy<TrackSignInStatusUseCase> trackSignedInStatus = KoinJavaComponent.inject(TrackSignInStatusUseCase.class);
    private final Lazy<GetSubscriberDetailUseCase> getSubscriberDetail = KoinJavaComponent.inject(GetSubscriberDetailUseCase.class);
    private final Lazy<LoginEventUseCase> addLoginEvent = KoinJavaComponent.inject(LoginEventUseCase.class);

    /**
     * Last login failure; it is null until a login fails and is cleared again by clearError, a new
     * login or a logout.
     */
    private Throwable error;

    protected void setup() {
        trackSignIn();
    }

    /**
     * skip(1L) drops the first emitted value, so the status held at startup posts no event; only
     * later values do. A true value also fires a login analytics event without waiting for its
     * result.
     */
    private void trackSignIn() {
        trackSignedInStatus
                .getValue()
                .invoke()
                .skip(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    notifyLoginStatusChanged();
                    if (b) {
                        RxExtensionsKt.fireAndForget(addLoginEvent.getValue().invoke(new LoginData(false)));
                    }
                });
    }

    /**
     * Blocks the calling thread until the status stream emits its first value, and runs the use
     * case again on every call.
     */
    public boolean isLoggedIn() {
        return trackSignedInStatus.getValue().invoke().blockingFirst();
    }

    public void logout() {
        RxExtensionsKt.fireAndForget(logoutCompletable());
    }

    /**
     * The returned Completable does nothing until it is subscribed, as logout does. doOnTerminate
     * runs on success and on failure, so cookies and the stored error are wiped even when the
     * server logout fails, before the success or error log.
     */
    public Completable logoutCompletable () {
        Timber.d("logout");

        return logoutUser
                .getValue()
                .invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(this::doOnLogout)
                .doOnComplete(this::onLogoutSuccess)
                .doOnError(this::onLogoutError);
    }

    private void doOnLogout() {
        removeCredentials();
        clearError();
    }

    private void onLogoutSuccess() {
        Timber.d("logout success");
    }

    private void onLogoutError(Throwable throwable) {
        Timber.e(throwable, "logout failed");
    }

    private void removeCredentials() {
        client.clearCookies();
        // With a null callback, the cookie removal result is not awaited.
        CookieManager.getInstance().removeAllCookies(null);
    }

    public void clearError() {
        error = null;
    }

    private void notifyChanged() {
        Timber.d("notifyChanged()");
        bus.post(new Changed());
    }

    private void notifyLoginStatusChanged() {
        Timber.d("notifyLoginStatusChanged()");
        bus.post(new LoginStatusChanged());
        notifyChanged();
    }

    /**
     * Password comes first here, but the use case takes username first. Posting Changed right
     * after clearing the error lets screens drop an old error at once. The sign-in result itself
     * is discarded, and success only logs.
     */
    public void login(String password, String username) {
        Timber.d("login: %s", username);
        clearError();
        notifyChanged();

        loginUserUsingStandardMethod
                .getValue()
                .invoke(username, password)
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
                .subscribe(this::onLoginSuccess, this::onLoginError);
    }

    public void socialLogin(String accessToken) {
        Timber.d("socialLogin");
        clearError();
        notifyChanged();

        loginUserUsingExternalTokenMethod
                .getValue()
                .invoke(accessToken)
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
                .subscribe(this::onLoginSuccess, this::onLoginError);
    }

    private void onLoginSuccess() {
        Timber.d("login success");
    }

    /**
     * Stores the failure for hasError and getError, and posts Changed so screens can show it.
     */
    private void onLoginError(Throwable throwable) {
        Timber.w(throwable, "login error");
        error = throwable;
        notifyChanged();
    }

    public boolean hasError() {
        return error != null;
    }

    private SubscriberDetail getSubscriberDetail() {
        return getSubscriberDetail.getValue().invoke();
    }

    /**
     * Each call fetches the subscriber detail again; nothing is cached.
     */
    public String getEmail() {
        return getSubscriberDetail().getEmail();
    }

    public String getMsisdn() {
        return getSubscriberDetail().getPhone();
    }

    public Throwable getError() {
        return error;
    }

    /**
     * Posted on every state change, including login start and failure; LoginStatusChanged is
     * posted only when the tracked status emits.
     */
    public static class Changed {
    }

    public enum LoginType {
        Oauth,
        Facebook,
        Google
    }

    public static class LoginStatusChanged {
    }
}
