package pl.prilatro.redcdn.portal.network;

import java.net.CookieStore;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Base of the legacy REST clients. The cookies are the app-wide CookieStore from Koin (the
 * PersistentCookieStore that the shared OkHttp client also writes), so the clients see the cookies
 * the server set on any call.
 */
public abstract class BaseRestClient {

    private final Lazy<CookieStore> cookieStore = KoinJavaComponent.inject(CookieStore.class);

    public void setup() {
        Timber.d("setup: %s", getClass().getSimpleName());
    }

    public CookieStore getPersistentCookieStore() {
        return cookieStore.getValue();
    }

    public void clearCookies() {
        getPersistentCookieStore().removeAll();
    }
}
