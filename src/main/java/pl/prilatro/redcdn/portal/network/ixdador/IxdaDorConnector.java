/*
 * Declares the portal's REST endpoints for Retrofit, each returning an RxJava Single that emits
 * one parsed response or an error. Callers combine path segments and query parameters with a base
 * URL configured elsewhere to reach categories, menus, bookmarks, VOD products, series, seasons
 * and episodes, programme details, catalog sections and the login token.
 */
package pl.prilatro.redcdn.portal.network.ixdador;

import io.reactivex.Single;

import java.util.List;

import pl.prilatro.redcdn.portal.models.Bookmarks;
import pl.prilatro.redcdn.portal.models.DynamicMenuItem;
import pl.prilatro.redcdn.portal.models.EpgProgram;
import pl.prilatro.redcdn.portal.models.Episode;
import pl.prilatro.redcdn.portal.models.LoginToken;
import pl.prilatro.redcdn.portal.models.Product;
import pl.prilatro.redcdn.portal.models.ProductDetails;
import pl.prilatro.redcdn.portal.models.ProductList;
import pl.prilatro.redcdn.portal.models.Season;
import pl.prilatro.redcdn.portal.models.Section;
import pl.prilatro.redcdn.portal.models.category.CategoryItem;
import pl.prilatro.redcdn.portal.models.category.MainCategory;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IxdaDorConnector {

    /**
     * Holds the same query literal that the two section paths below write out in full.
     */
    public static final String NO_SUB_DATA = "subscriberData=false";

    @GET("items/categories")
    Single<List<MainCategory>> getAllCategories();

    @GET("items/categories/{label}")
    Single<List<CategoryItem>> getCategoriesByLabel(@Path("label") String categoryLabel);

    /**
     * The bookmark type is fixed in the path, and Retrofit appends the kids flag and hash as
     * further query parameters. getWatched builds its request the same way.
     */
    @GET("subscribers/bookmarks?type=FAVOURITE")
    Single<Bookmarks> getFavorites(@Query("kids") boolean isKids, @Query("hash") String hash);

    @GET("subscribers/bookmarks?type=WATCHED")
    Single<Bookmarks> getWatched(@Query("kids") boolean isKids, @Query("hash") String hash);

    @GET("products/{id}")
    Single<ProductDetails> getProductDetails(@Path("id") int productId);

    @GET("documents/menu_KIDS/content")
    Single<List<DynamicMenuItem>> getKidsMenu();

    @GET("documents/menu/content")
    Single<List<DynamicMenuItem>> getMenu();

    @GET("products/vods/{id}")
    Single<ProductDetails> getProductVod(@Path("id") int id);

    /**
     * Uses the same path as getProductVod, so both make the same request and parse the same
     * ProductDetails shape.
     */
    @GET("products/vods/{id}")
    Single<ProductDetails> getEpisode(@Path("id") int id);

    @GET("products/vods/{id}/recommendations")
    Single<List<Product>> getProductRecommendation(@Path("id") int id);

    @GET("products/vods/{id}/serials/recommendations")
    Single<List<Product>> getSeriesRecommendation(@Path("id") int id);

    @GET("products/vods/serials/{id}")
    Single<ProductDetails> getSeriesDetails(@Path("id") int id);

    @GET("products/vods/serials/{id}/seasons")
    Single<List<Season>> getSeasons(@Path("id") int serialId);

    @GET("products/lives/programmes/{id}")
    Single<EpgProgram> getProgramDetails(@Path("id") int programmeId);

    @GET("products/vods/serials/{serialId}/seasons/{seasonId}/episodes")
    Single<List<Episode>> getEpisodes(@Path("serialId") int serialId, @Path("seasonId") int seasonId);

    /**
     * Pages by offset: firstResult 40 with maxResults 20 asks for items 40 to 59. Retrofit leaves
     * a null categoryId out of the URL, so the list is then not filtered by category.
     */
    @GET("products/vods")
    Single<ProductList> getProductVodList(@Query("firstResult") int firstResult, @Query("maxResults") int maxResults, @Query("categoryId[]") Integer categoryId);

    @GET("products/sections/{label}?subscriberData=false")
    Single<List<Section>> getVodSections(@Path("label") String label);

    /**
     * Adds "_catalog" to the label, so the label "kids" requests products/sections/kids_catalog,
     * with categoryId appended as a query parameter.
     */
    @GET("products/sections/{label}_catalog?subscriberData=false")
    Single<List<Section>> getVodSectionsForCategory(@Path("label") String label, @Query("categoryId") int categoryId);

    /**
     * Sends a POST with no request body.
     */
    @POST("subscribers/login/token")
    Single<LoginToken> loginToken();
}
