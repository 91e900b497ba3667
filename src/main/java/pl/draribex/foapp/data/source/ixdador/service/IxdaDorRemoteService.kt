/*
 * Declares the remote service's HTTP endpoints as a Retrofit interface, from which a Retrofit
 * instance generates the implementation. Each method maps to one request built from its
 * annotations. Results come back as RxJava streams, so no request is sent until a caller
 * subscribes, and each subscription sends a fresh request. Relative paths resolve against the
 * Retrofit base URL, while paths with a leading slash and @Url arguments bypass the base path.
 * Methods returning Response keep the HTTP status for the caller; the others signal a non-2xx
 * reply as an error instead of a value.
 */
package pl.draribex.foapp.data.source.ixdador.service

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import pl.draribex.foapp.data.source.ixdador.service.pojo.AdultPinPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.CaptchaTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.HttpSessionPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.ItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.MenuItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfileAvatarPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.AgreementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.MainAgreementsIdsPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.ApiInfoPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarksPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.SubCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.DocumentPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.SearchDocumentPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.LoginRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.LoginTokenPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.BirthDateRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.GenderRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.PasswordChangeBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.PasswordResetByTokenBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.RegisterRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.payment.PaymentsPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview.PlaybackPreviewPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.ProductPlayListPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PagePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.search.SearchProgrammeResultPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.search.SearchResultPojo
import pl.draribex.foapp.domain.model.AdultPin
import pl.draribex.foapp.domain.model.MsisdnData
import pl.draribex.foapp.domain.model.agreement.AgreementsGroupType
import pl.draribex.foapp.domain.model.payment.PaymentBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface IxdaDorRemoteService {

    /**
     * Wrapped in Response so a non-2xx status reaches the caller as a value with its code and
     * headers, not as an error, and the caller can inspect the reply itself.
     */
    @GET("info")
    fun getApiInfo(): Single<Response<ApiInfoPojo>>

    /**
     * The type segment selects which document is fetched; getAbout and getSearchDocument use the
     * same documents/{type}/content pattern with fixed names.
     */
    @GET("documents/{type}/content")
    fun getMenu(@Path("type") type: String): Single<List<MenuItemPojo>>

    /**
     * Returns the raw body undecoded, so the caller must read and close the ResponseBody itself.
     */
    @GET("documents/about/content")
    fun getAbout(): Single<ResponseBody>

    @GET("items/categories/{label}")
    fun getCategoriesByLabel(@Path("label") label: String) : Observable<List<SubCategoryPojo>>

    /**
     * Same path as getCategories; without the mainCategoryId query the reply is decoded as main
     * categories, and with it as subcategories.
     */
    @GET("items/categories")
    fun getAllCategories(): Observable<List<MainCategoryPojo>>

    @GET("items/categories")
    fun getCategories(@Query("mainCategoryId") id: Int): Observable<List<SubCategoryPojo>>

    @GET("products/sections/{sectionName}")
    fun getSectionsByLabel(@Path("sectionName") sectionName: String) : Observable<List<IxdaDorItemPojo>>

    @GET("products/lives")
    fun getAllLives(): Observable<List<IxdaDorItemPojo>>

    /**
     * Shares its path with getSectionsByLabel; Retrofit drops a null query parameter, so a null
     * categoryId sends the same request as that method.
     */
    @GET("products/sections/{sectionName}")
    fun getCatalogByLabelAndId(
        @Path("sectionName") sectionName: String,
        @Query("categoryId") categoryId: String?
        ) : Observable<List<IxdaDorItemPojo>>

    /**
     * The categoryId[] name uses bracket array notation but takes a single string here, so exactly
     * one value is sent. Sort and order are left out of the URL when null, while the two paging
     * integers are always sent as given.
     */
    @GET("products/vods")
    fun getAllVods(@Query("firstResult") firstResult: Int, @Query("maxResults") maxResults: Int, @Query("categoryId[]") categoryId: String, @Query("sort") sort: String?, @Query("order") order: String?) : Observable<PagePojo>

    @POST("subscribers/login/token")
    fun getLoginToken(): Single<LoginTokenPojo>

    @GET("subscribers/products/available")
    fun getAvailableProducts(): Single<List<Int>>

    /**
     * HEAD fetches only status and headers, and Void is used because there is no body to decode,
     * so the caller reads the outcome from the Response.
     */
    @HEAD("subscribers/products/available")
    fun headAvailableProducts(): Single<Response<Void>>

    @GET("subscribers/detail")
    fun getSubscriberDetail(): Single<SubscriberDetailPojo>

    /**
     * Hash and kids are omitted from the query when null, so the request carries only the filters
     * the caller actually passes.
     */
    @GET("subscribers/bookmarks")
    fun getBookmarksByType(@Query("type") name: String, @Query("hash") hash: String?, @Query("kids") kidsMode: Boolean?) : Single<BookmarksPojo>

    /**
     * A list-typed query emits one parameter per element, so ["a", "b"] becomes
     * channel[]=a&channel[]=b, and an empty list adds no parameter at all.
     */
    @GET("subscribers/payments")
    fun getPaymentsForPaymentChannels(@Query("channel[]") paymentChannels: List<String>): Single<PaymentsPojo>

    @GET("products/{id}/{mediaType}/playlist")
    fun getPlayerList(@Path("id") productId: Int, @Path("mediaType") mediaType: String, @Query("videoType") videoType: String): Single<ProductPlayListPojo>

    @GET
    fun getPlaybackPreview(@Url path: String) : Single<PlaybackPreviewPojo>

    @GET("products/vods/{id}/recommendations")
    fun getVodRecommendations(@Path("id") vodId: Int) : Single<List<IxdaDorItemPojo>>

    @GET("products/vods/{id}/serials/recommendations")
    fun getVodSerialRecommendations(@Path("id") vodId: Int) : Single<List<IxdaDorItemPojo>>

    /**
     * The contact hash travels in a request header rather than in the URL, and it is always sent
     * because the parameter is non-null.
     */
    @GET("products/{productId}/{mediaType}/player/configuration")
    fun getPlayerConfiguration(
        @Header("API-IpressoContactHash") contactHash: String,
        @Path("productId") id: Int,
        @Path("mediaType") mediaType: String,
        @Query("videoType") videoType: String): Single<PlayerConfigPojo>

    @GET("products/vods/{id}")
    fun getVod(@Path("id") id: Int) : Single<IxdaDorItemPojo>

    /**
     * Completable completes on a 2xx reply and errors on any other status, and no response body is
     * decoded.
     */
    @PUT("products/videosessions/{videoSessionId}")
    fun putVideoSessionId(@Path("videoSessionId") id: String) : Completable

    @DELETE("products/videosessions/{videoSessionId}")
    fun deleteVideoSessionId(@Path("videoSessionId") id: String) : Completable

    @POST("payments/msisdn")
    fun providePhoneNumber(@Body msisdnData: MsisdnData) : Completable

    /**
     * The path carries the product, schedule and channel, and the PaymentBody argument is still
     * serialized by the configured converter and sent as the request body.
     */
    @POST("payments/products/{productId}/schedules/{scheduleId}/channels/{channel}")
    fun makePayment(@Path("productId") productId: Int,
                    @Path("scheduleId") scheduleId: Int,
                    @Path("channel") channel: String,
                    @Body emptyBody: PaymentBody) : Completable

    /**
     * Calls the same products/vods/{id} endpoint as getVod, so an episode is fetched and decoded
     * exactly like a VOD item.
     */
    @GET("products/vods/{id}")
    fun getEpisode(@Path("id") id: Int) : Single<IxdaDorItemPojo>

    @GET("products/vods/serials/{id}/seasons")
    fun getSerialSeasons(@Path("id") id: Int) : Single<List<IxdaDorItemPojo>>

    /**
     * Lives under the int/ prefix like postBookmark. All four values travel as query parameters,
     * including the profile token, and itemId[] carries a single id.
     */
    @DELETE("int/subscribers/bookmarks")
    fun deleteBookmark(@Query ("itemId[]") id: Int,
                       @Query ("type") name: String,
                       @Query ("profileId") profileId: Int,
                       @Query ("token") profileToken: String) : Completable

    @GET("products/vods/serials/{serialId}/seasons/{seasonId}/episodes")
    fun getSeasonEpisodes(@Path("serialId") serialId: Int, @Path("seasonId") seasonId: Int) : Single<List<IxdaDorItemPojo>>

    @GET("products/vods/serials/{id}")
    fun getSerial(@Path("id") id: Int) : Single<IxdaDorItemPojo>

    /**
     * The Kotlin default applies only to Kotlin callers, because Retrofit serializes whatever
     * value is passed. Since the parameter is non-null, startsWith is never omitted from the URL.
     */
    @GET("products/vods")
    fun getVods(@Query("startsWith") startsWith: String = "") : Single<PagePojo>

    @GET("products/vods/characters")
    fun getVodIndexCharacters() : Single<List<String>>

    @GET("products/lives/{id}")
    fun getLive(@Path("id") liveId: Int) : Single<IxdaDorItemPojo>

    /**
     * Each id in the list becomes its own liveId[] parameter, and since and till are dropped from
     * the query when null.
     */
    @GET("products/lives/programmes")
    fun getLiveProgrammesList(@Query("liveId[]") liveId: List<Int>,
                              @Query("since") since: String?, @Query("till") till: String?): Single<List<IxdaDorItemPojo>>

    @GET("products/lives/programmes/{id}")
    fun getProgramme(@Path("id") id: Int) : Single<IxdaDorItemPojo>

    @GET("subscribers/profiles/avatars")
    fun getAvatars(): Observable<List<ProfileAvatarPojo>>

    @POST("subscribers/profiles")
    fun createProfile(@Body profile: ProfilePojo): Single<ProfilePojo>

    @PUT("subscribers/profiles/{profileId}")
    fun updateProfile(@Path("profileId") profileId: Int, @Body profile: ProfilePojo): Single<ProfilePojo>

    @DELETE("subscribers/profiles/{profileId}")
    fun removeProfile(@Path("profileId") profileId: Int): Completable

    /**
     * Returned as an Observable, yet a Retrofit call emits a single item and then completes.
     */
    @PUT("subscribers/httpsession")
    fun putHttpSession() : Observable<HttpSessionPojo>

    @GET("items/{id}")
    fun getItem(@Path("id") id: Int) : Single<ItemPojo>

    /**
     * maxResults defaults to 100 for Kotlin callers and is always sent, so the server receives an
     * explicit limit on every call.
     */
    @GET("products/{productId}/related/{itemType}")
    fun getClips(@Path("productId") productId: Int, @Path("itemType") itemType: String, @Query("maxResults") maxResults: Int = 100) : Single<List<IxdaDorItemPojo>>

    @POST("int/subscribers/bookmarks")
    fun postBookmark(@Body bookmark: BookmarkRequestBody, @Query("type") name: String): Completable

    @POST("subscribers/login")
    fun postSubscriberLogin(@Body request: LoginRequestBody): Single<SubscriberDetailPojo>

    @POST("subscribers/register")
    fun register(@Body requestBody: RegisterRequestBody): Completable

    @PUT("subscribers/gender")
    fun setGender(@Body requestBody: GenderRequestBody): Completable

    @PUT("subscribers/birth")
    fun setBirthDate(@Body requestBody: BirthDateRequestBody): Completable

    @GET("documents/search_v2/content")
    fun getSearchDocument(): Single<SearchDocumentPojo>

    /**
     * With the defaults, this requests results from offset 0 with a limit of 100 and the kids and
     * episodes flags false. Every parameter is sent, so the default values appear in the URL as
     * well.
     */
    @GET("products/vods/search")
    fun getSearchVods(@Query("keyword") query: String,
                      @Query("firstResult") firstResult: Int = 0,
                      @Query("maxResults") maxResults: Int = 100,
                      @Query("kids") isKids : Boolean = false,
                      @Query("episodes") episodes : Boolean = false) : Single<SearchResultPojo>

    /**
     * Uses the same paging defaults as getSearchVods, with an explain flag in place of episodes.
     */
    @GET("products/lives/programmes/search")
    fun getSearchLiveProgrammes(@Query("keyword") query: String,
                                @Query("firstResult") firstResult: Int = 0,
                                @Query("maxResults") maxResults: Int = 100,
                                @Query("explain") explain: Boolean = false,
                                @Query("kids") isKids : Boolean = false) : Single<SearchProgrammeResultPojo>

    /**
     * Has the same query shape as getSearchVods but calls the items endpoint, and the reply is
     * decoded into the same SearchResultPojo.
     */
    @GET("items/search")
    fun getAllSearchItems(@Query("keyword") query: String,
                          @Query("firstResult") firstResult: Int = 0,
                          @Query("maxResults") maxResults: Int = 100,
                          @Query("kids") isKids : Boolean = false,
                          @Query("episodes") episodes : Boolean = false) : Single<SearchResultPojo>

    @POST("subscribers/logout")
    fun postSubscriberLogout(): Completable

    /**
     * Takes a complete URL supplied at runtime, so the caller decides the target rather than the
     * base URL; the matching PUT below takes the same kind of argument.
     */
    @DELETE
    fun deleteVideoSessionToProlongUrl(@Url url: String): Completable

    @PUT
    fun putVideoSessionToProlongUrl(@Url url: String): Completable

    @PUT("subscribers/password/reset/token")
    fun passwordResetByToken(@Body requestBody: PasswordResetByTokenBody): Single<SubscriberDetailPojo>

    @PUT("subscribers/password")
    fun passwordChange(@Body requestBody: PasswordChangeBody): Completable

    /**
     * The enum path value is written through Retrofit's string conversion, which defaults to
     * toString. Response<ResponseBody> keeps both the status and headers and the raw undecoded
     * body for the caller.
     */
    @GET("captcha/{type}")
    fun getCaptcha(@Path("type") type: CaptchaTypePojo,
                   @Query("reload") reload: Boolean = false): Single<Response<ResponseBody>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and discard any path
     * in the base URL, which is why the api prefix is written out. The same holds for the other
     * leading-slash paths below.
     */
    @GET("/api/documents/agreement-tenant/content")
    fun getMainAgreementsIds(): Single<MainAgreementsIdsPojo>

    /**
     * The enum group value is written into the query through its string conversion.
     */
    @GET("/api/subscribers/agreements")
    fun getAgreements(@Query ("group") agreementsGroup: AgreementsGroupType): Single<List<AgreementPojo>>

    @GET("/api/documents/contact")
    fun getHelpAndContactDocument(): Single<DocumentPojo>

    /**
     * The Response wrapper lets the caller read the status of the PIN change even on a non-2xx
     * reply, and no request body is sent.
     */
    @PUT("subscribers/adult/pin")
    fun changeAdultPin(): Observable<Response<AdultPinPojo>>

    /**
     * The AdultPin is serialized as the body; completion means a 2xx reply, and any other status
     * arrives as an error.
     */
    @POST("subscribers/adult/pin")
    fun verifyAdultPin(@Body pin: AdultPin): Completable

    @GET("/api/subscribers/agreements/{id}")
    fun getAgreementById(@Path("id") documentId: Int): Single<AgreementPojo>

}
