/*
 * Wraps a Retrofit service interface in RxJava Singles. setup obtains a qualified Retrofit
 * instance from Koin and creates the IxdaDorConnector proxy; after that, each request method
 * forwards to the matching connector call and subscribes on the IO scheduler. The two bookmark
 * requests also pass the current kids-mode flag and a hash taken from a cookie in the persistent
 * cookie store, and clearBookmarkHash deletes those cookies. setup must run before any request,
 * because api is null until then.
 */
package pl.prilatro.redcdn.portal.network.ixdador;

import android.util.Base64;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

import kotlin.Lazy;

import org.koin.core.qualifier.StringQualifier;
import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.ixdador.kid.CheckIsKidsModeUseCase;
import pl.prilatro.redcdn.portal.models.Bookmarks;
import pl.prilatro.redcdn.portal.models.DynamicMenuItem;
import pl.prilatro.redcdn.portal.models.EpgProgram;
import pl.prilatro.redcdn.portal.models.Episode;
import pl.prilatro.redcdn.portal.models.LoginToken;
import pl.prilatro.redcdn.portal.models.ProductDetails;
import pl.prilatro.redcdn.portal.models.Recommendations;
import pl.prilatro.redcdn.portal.models.Season;
import pl.prilatro.redcdn.portal.models.Section;
import pl.prilatro.redcdn.portal.models.category.CategoryItem;
import pl.prilatro.redcdn.portal.models.category.MainCategory;
import pl.prilatro.redcdn.portal.network.BaseRestClient;

import retrofit2.Retrofit;

import timber.log.Timber;

public class IxdaDorClient extends BaseRestClient {

    /**
     * These cookie names identify the cookies whose values are sent as bookmark hashes.
     */
    private static final String COOKIE_WATCHED_KEY = "cache_bookmark_watched";
    private static final String COOKIE_FAVOURITE_KEY = "cache_bookmark_favourite";

    public enum BookmarkType {
        WATCHED,
        FAVOURITE
    }

    /**
     * Resolved from Koin only when setup first calls getValue, using the qualifier to select this
     * particular Retrofit instance.
     */
    Lazy<Retrofit> retrofit = KoinJavaComponent.inject(Retrofit.class, new StringQualifier("IxdaDor_retrofit_legacy"));
    private final Lazy<CheckIsKidsModeUseCase> isKidsMode = KoinJavaComponent.inject(CheckIsKidsModeUseCase.class);
    /**
     * Stays null until setup runs; each request method dereferences it.
     */
    private IxdaDorConnector api;

    /**
     * Encodes the credential bytes as Base64 with NO_WRAP, so no line break ends up inside the
     * header value, and prefixes the Basic scheme.
     */
    public String getCredentials() {
        String credentialString = getApiCredentials();
        String base64EncodedCredentials = Base64.encodeToString(credentialString.getBytes(), Base64.NO_WRAP);
        return "Basic " + base64EncodedCredentials;
    }

    public String getApiCredentials() {
        return "";
    }

    @Override
    public void setup() {
        super.setup();
        // Calling any request method before this line throws a NullPointerException.
        api = retrofit.getValue().create(IxdaDorConnector.class);
    }

    public Single<ProductDetails> getProductVod(int productId) {
        // The network work runs on the IO scheduler when subscribed, so the subscribing thread is
        // not blocked.
        return api.getProductVod(productId)
                .subscribeOn(Schedulers.io());
    }

    public Single<ProductDetails> getSeriesDetails(int seriesId) {
        return api.getSeriesDetails(seriesId)
                .subscribeOn(Schedulers.io());
    }

    public Single<LoginToken> loginToken() {
        return api.loginToken()
                .subscribeOn(Schedulers.io());
    }

    public Single<Recommendations> getProductRecommendation(int id) {
        // The map step converts the connector's raw result with the Recommendations constructor;
        // it runs downstream of the IO subscription.
        return api.getProductRecommendation(id)
                .map(Recommendations::new)
                .subscribeOn(Schedulers.io());
    }

    public Single<Recommendations> getSeriesRecommendation(int id) {
        return api.getSeriesRecommendation(id)
                .map(Recommendations::new)
                .subscribeOn(Schedulers.io());
    }

    public Single<ProductDetails> getProductDetails(int id) {
        return api.getProductDetails(id)
                .subscribeOn(Schedulers.io());
    }

    public Single<Bookmarks> getFavorites() {
        // getKidsMode and getBookmarkHash run now, on the calling thread, when the Single is
        // built, not at subscription. The kids-mode lookup blocks, and the hash is null when no
        // matching cookie exists.
        return api.getFavorites(getKidsMode(), getBookmarkHash(BookmarkType.FAVOURITE))
                .subscribeOn(Schedulers.io());
    }

    public Single<EpgProgram> getProgramDetails(int programId) {
        return api.getProgramDetails(programId)
                .subscribeOn(Schedulers.io());
    }

    public Single<List<Section>> getVodSections(String listType) {
        return api.getVodSections(listType)
                .subscribeOn(Schedulers.io());
    }

    public Single<List<Section>> getVodSectionsForCategory(String listType, int categoryId) {
        return api.getVodSectionsForCategory(listType, categoryId)
                .subscribeOn(Schedulers.io());
    }

    public Single<List<MainCategory>> getAllCategories() {
        return api.getAllCategories()
                .subscribeOn(Schedulers.io());
    }

    public Single<List<Season>> getSeasons(int serialId) {
        return api.getSeasons(serialId)
                .subscribeOn(Schedulers.io());
    }

    public Single<List<Episode>> getEpisodes(int seasonId, int index) {
        // Both arguments are passed to the connector unchanged.
        return api.getEpisodes(seasonId, index)
                .subscribeOn(Schedulers.io());
    }

    public Single<ProductDetails> getEpisode(int episodeId) {
        return api.getEpisode(episodeId)
                .subscribeOn(Schedulers.io());
    }

    public Single<Bookmarks> getWatched() {
        // Same eager, blocking argument evaluation as getFavorites, but using the watched-bookmark
        // cookie.
        return api.getWatched(getKidsMode(), getBookmarkHash(BookmarkType.WATCHED))
                .subscribeOn(Schedulers.io());
    }

    public Single<List<DynamicMenuItem>> getMenu() {
        return api.getMenu()
                .subscribeOn(Schedulers.io());
    }

    public Single<List<DynamicMenuItem>> getKidsMenu() {
        return api.getKidsMenu()
                .subscribeOn(Schedulers.io());
    }

    public Single<List<CategoryItem>> getCategoriesByLabel(String label) {
        return api.getCategoriesByLabel(label)
                .subscribeOn(Schedulers.io());
    }

    public boolean getKidsMode() {
        // blockingGet holds the calling thread until the use case's Single emits, and an error
        // from that Single is thrown from here.
        return isKidsMode.getValue().invoke().blockingGet();
    }

    private String getBookmarkHash(BookmarkType type) {
        String name;
        // A null type throws a NullPointerException at this switch; the default branch returns an
        // empty string instead of null.
        switch (type) {
            case WATCHED:
                name = COOKIE_WATCHED_KEY;
                break;
            case FAVOURITE:
                name = COOKIE_FAVOURITE_KEY;
                break;
            default:
                Timber.e(new IllegalArgumentException("Unsupported BookmarkType: " + type));
                return "";
        }
        CookieStore cookieStore = getPersistentCookieStore();
        List<HttpCookie> allCookies = cookieStore.getCookies();
        // The first cookie with the matching name wins, whatever URI it was stored under.
        for (HttpCookie cookie : allCookies) {
            if (name.equals(cookie.getName())) {
                return cookie.getValue();
            }
        }
        return null;
    }

    public void clearBookmarkHash(BookmarkType type) {
        String name;
        switch (type) {
            case WATCHED:
                name = COOKIE_WATCHED_KEY;
                break;
            case FAVOURITE:
                name = COOKIE_FAVOURITE_KEY;
                break;
            default:
                Timber.e(new IllegalArgumentException("Unsupported BookmarkType: " + type));
                return;
        }
        CookieStore cookieStore = getPersistentCookieStore();
        List<URI> allURIs = cookieStore.getURIs();
        // Goes through each URI because CookieStore.remove needs the URI the cookie was stored
        // with. Every cookie with that name under any URI is removed.
        for (URI uri : allURIs) {
            List<HttpCookie> cookies = cookieStore.get(uri);
            for (HttpCookie cookie : cookies) {
                if (name.equals(cookie.getName())) {
                    cookieStore.remove(uri, cookie);
                }
            }
        }
    }
}
