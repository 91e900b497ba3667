/*
 * Implements IxdaDorRepo by wrapping remote service calls, the local database, DAOs and other
 * repos in Rx streams, most of them moved to the io scheduler and passed through
 * mapNetworkExceptions. Subscriber data from login, password reset by token or a refresh goes
 * through the private updateSubscriberDetail, which checks for suspension, then writes the cached
 * subject, database, tenant and token, and then reloads menus and other data. Two BehaviorSubjects
 * hold shared state: the current subscriber detail, fed both from the database and by direct
 * writes, and the latest ApiInfo, which only updateApiInfo fills. logoutUser undoes this in a
 * fixed order and then reloads api info and the main menu.
 */
package pl.draribex.foapp.data.source.ixdador

import android.content.Context
import android.util.Base64

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.net.CookieStore

import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.data.exception.NetworkExceptionParser
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.exception.mapResponseToPojo
import pl.draribex.foapp.data.source.auth.dao.TokenDao
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.AgreementConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.GenderConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.ProfileConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.SubscriberDetailConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.user.toPojo
import pl.draribex.foapp.data.source.ixdador.converter.ApiInfoConverter
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.foapp.data.source.ixdador.db.dao.BadgeInfoDao
import pl.draribex.foapp.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao
import pl.draribex.foapp.data.source.ixdador.keeper.HttpSessionKeeperImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.LoginRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.BirthDateRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.GenderRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.PasswordChangeBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.PasswordResetByTokenBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.RegisterRequestBody
import pl.draribex.foapp.data.source.utils.AboutResponseParser
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.manager.HttpSessionKeeper
import pl.draribex.foapp.domain.model.AdultPin
import pl.draribex.foapp.domain.model.CaptchaType
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.SocialLoginIdentityProvider
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.domain.model.agreement.AgreementsGroupType
import pl.draribex.foapp.domain.model.apiinfo.ApiInfo
import pl.draribex.foapp.domain.model.apiinfo.BadgeInfo
import pl.draribex.foapp.domain.model.subscriber.GenderType
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo
import pl.draribex.foapp.domain.repo.analytics.IpressoRepo

import timber.log.Timber

internal class IxdaDorRepoImpl(
    private val context: Context,
    private val tokenDao: TokenDao,
    private val tenantDao: TenantDao,
    private val badgeInfoDao: BadgeInfoDao,
    private val paidProductRepo: PaidProductRepo,
    private val languageRepo: LanguageRepo,
    private val mainMenuRepo: MainMenuRepo,
    private val ixdaDorDatabase: IxdaDorDatabase,
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val serverTimeDao: ServerTimeDao,
    private val analyticsRepo: AnalyticsRepo,
    private val profileRepo: ProfileRepo,
    private val bookmarkRepo: BookmarkRepo,
    private val cookieStore: CookieStore,
    private val externalLogoutExceptionHandler: ExternalLogoutExceptionHandler,
    private val ipressoRepo: IpressoRepo
) : IxdaDorRepo {

    override val basicAuth: String
        get() = ""

    override val backOfficeBaseUrl: String
        get() = "https://backoffice.example"

    /**
     * Created on first access, which also subscribes it to trackSubscriberDetail so that it
     * follows the subscriber table. updateSubscriberSync and logoutUser also push into it
     * directly, so it can hold a value before the database write has finished.
     */
    private val cachedSubscriberDetailSubject by lazy {
        BehaviorSubject.create<SubscriberDetail>()
            .also { trackSubscriberDetail().subscribe(it) }
    }

    /**
     * Blocks the calling thread until the token DAO's Single produces a value.
     */
    override fun getAuthTokenSync(): String = tokenDao.getAuthToken().blockingGet()

    override fun getAgreements(agreementsGroupType: AgreementsGroupType): Single<List<Agreement>> {
        return ixdaDorRemoteService.getAgreements(agreementsGroupType)
            .subscribeOn(Schedulers.io())
            .map(AgreementConverter::pojoListToDomainList)
            .mapNetworkExceptions()
    }

    /**
     * A response that is not successful becomes the exception parsed from the raw response. A
     * successful response with a null or zero-length body fails with a RuntimeException, so
     * subscribers only ever receive a non-empty byte array.
     */
    override fun getCaptcha(type: CaptchaType, reload: Boolean): Single<ByteArray> {
        return ixdaDorRemoteService.getCaptcha(type.toPojo(), reload)
            .subscribeOn(Schedulers.io())
            .flatMap {
                if (it.isSuccessful.not()) {
                    Single.error(NetworkExceptionParser.getNetworkException(it.raw()))
                } else {
                    val bytes = it.body()?.bytes()
                    if (bytes == null || bytes.isEmpty()) {
                        Single.error(RuntimeException("Empty Captcha response body"))
                    } else {
                        Single.just(bytes)
                    }
                }
            }
            .mapNetworkExceptions()
    }

    override fun register(login: String, captcha: String, acceptedAgreements: Set<Agreement>): Completable {
        // Collecting into a set means agreements that share an id are sent only once.
        val dtoAgreementIds = acceptedAgreements.map { RegisterRequestBody.AgreementIdDto(it.id) }.toSet()

        val body = RegisterRequestBody(login, captcha, dtoAgreementIds)
        return ixdaDorRemoteService.register(body)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    override fun passwordResetByToken(
        newPassword: String,
        passwordResetToken: String,
        autologin: Boolean
    ): Completable {
        val body = PasswordResetByTokenBody(newPassword, passwordResetToken)

        // With autologin the reset response is handled as subscriber detail and stored, or it
        // fails when the subscriber is suspended. Without autologin the body is ignored and the
        // call just completes.
        return ixdaDorRemoteService.passwordResetByToken(body)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { response ->
                if (autologin) {
                    updateSubscriberDetail(response)
                } else {
                    Completable.complete()
                }
            }
            .mapNetworkExceptions()
    }

    override fun passwordChange(newPassword: String, oldPassword: String, captcha: String): Completable {
        val body = PasswordChangeBody(newPassword, oldPassword, captcha)
        return ixdaDorRemoteService.passwordChange(body)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    override fun setBirthDate(birthDate: ZonedDateTime): Completable {
        val body = BirthDateRequestBody(birthDate)
        return ixdaDorRemoteService.setBirthDate(body)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    override fun setGender(gender: GenderType): Completable {
        val body = GenderRequestBody(GenderConverter.domainToPojo(gender))
        return ixdaDorRemoteService.setGender(body)
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    /**
     * Builds BadgeInfo from two limits, each read through its own BadgeInfoDao created from
     * context.
     */
    override fun getBadgeInfo(): BadgeInfo {
        return BadgeInfo(
            newDaysLimit = BadgeInfoDao(context).newDaysLimit,
            lastChanceDaysLimit = BadgeInfoDao(context).lastChanceDaysLimit
        )
    }

    override fun getHttpSessionKeeper(): HttpSessionKeeper =
        HttpSessionKeeperImpl.getInstance(ixdaDorRemoteService, serverTimeDao)

    override fun deeplinkFromString(deeplink: String) = DeeplinkConverter.pojoToDomain(deeplink)
    override fun deeplinkToString(deeplink: Deeplink): String = DeeplinkConverter.domainToEntity(deeplink)

    /**
     * Returns the latest cached value, or blocks until the first one arrives. The first call also
     * triggers the lazy subscription to the database.
     */
    override fun getSubscriberDetail(): SubscriberDetail = cachedSubscriberDetailSubject.blockingFirst()

    /**
     * An empty table maps to EMPTY_USER. Only the first row is used, repeated equal values are
     * dropped, and each emitted value is also pushed into the cached subject.
     */
    override fun trackSubscriberDetail(): Observable<SubscriberDetail> =
        ixdaDorDatabase.subscriberDetailsDao()
            .getAll()
            .map { SubscriberDetailConverter.entityListToDomainList(it) }
            .map { subscriberDetails -> subscriberDetails.firstOrNull() ?: SubscriberDetail.EMPTY_USER }
            .distinctUntilChanged()
            .doOnNext { cachedSubscriberDetailSubject.onNext(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    /**
     * The fetched pojo is stored first, and the same pojo is then emitted again through
     * toSingleDefault and converted to the domain model. A failed store, such as a suspension,
     * therefore fails the whole Single.
     */
    override fun updateSubscriberDetail(): Single<SubscriberDetail> {
        return ixdaDorRemoteService.getSubscriberDetail()
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                updateSubscriberDetail(response)
                    .toSingleDefault(response)
            }
            .map { SubscriberDetailConverter.pojoToDomain(it) }
            .mapNetworkExceptions()
    }

    /**
     * Updates subscriber detail data. If the subscriber is suspended, reports it, triggers an external logout
     * and fails with the status exception instead.
     */
    private fun updateSubscriberDetail(subscriberDetailPojo: SubscriberDetailPojo): Completable {
        // The crash-report key is set before the status check, so it also holds the id of a
        // suspended subscriber.
        setSubscriberDataInCrashlytics(subscriberDetailPojo)
        // A non-null exception means the subscriber is suspended: it is reported, passed to the
        // external logout handler and returned as an error, and nothing is stored. A null result
        // falls through the elvis operator to updateSubscriber.
        return verifySubscriberStatus(subscriberDetailPojo)
            ?.also {
                val status = subscriberDetailPojo.status.toString()
                it.report(
                    "External logout by subscriber status",
                    status,
                    status
                )
                externalLogoutExceptionHandler.onExternalLogout(it)
            }
            ?.let { Completable.error(it) }
            ?: updateSubscriber(subscriberDetailPojo)
    }

    private fun setSubscriberDataInCrashlytics(subscriberDetailPojo: SubscriberDetailPojo?) {
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("subscriberId", subscriberDetailPojo?.id ?: SubscriberDetail.EMPTY_USER.id)
        }
    }

    private fun verifySubscriberStatus(subscriberDetailPojo: SubscriberDetailPojo): NetworkException? {
        return if (subscriberDetailPojo.status?.suspended == true) {
            NetworkException(errorType = NetworkException.ErrorType.SUBSCRIBER_IS_SUSPENDED)
        } else null
    }

    private fun updateSubscriber(subscriberDetailPojo: SubscriberDetailPojo): Completable {
        // This is computed when the Completable is built, before anything is written, so it
        // compares the new id with the previous cached id. It may block until the cache holds a
        // first value. For example, a cached id A and an incoming id B give true.
        val hasSubscriberChanged = (getSubscriberDetail().id != subscriberDetailPojo.id)
        // The store step runs first, and the follow-up reload starts only after the store has
        // completed.
        return Completable.fromCallable { updateSubscriberSync(subscriberDetailPojo) }
            .concatWith(onSubscriberDetailUpdated(hasSubscriberChanged))
    }

    private fun updateSubscriberSync(subscriberDetailPojo: SubscriberDetailPojo) {
        // Each profile entity is linked to the subscriber through the pojo's id. A null profile
        // list becomes empty, and then no profile uid is posted.
        val profiles = subscriberDetailPojo
            .profiles
            ?.map { pojo -> ProfileConverter.pojoToEntity(pojo).also { it.subscriberDetailsId = subscriberDetailPojo.id } }
            .orEmpty()
        if (profiles.isNotEmpty()) profileRepo.postProfileUidIfNotSet(profiles.first().uid)

        val subscriberDetail = SubscriberDetailConverter.pojoToDomain(subscriberDetailPojo)
        // The cache is updated before the database transaction, so getSubscriberDetail sees the
        // new subscriber immediately.
        cachedSubscriberDetailSubject.onNext(subscriberDetail)

        // Replacing the subscriber row and all profiles in one transaction means observers of the
        // tables never see a new subscriber alongside old profiles.
        ixdaDorDatabase.runInTransaction {
            ixdaDorDatabase.subscriberDetailsDao().apply { deleteAndInsert(SubscriberDetailConverter.pojoToEntity(subscriberDetailPojo)) }
            ixdaDorDatabase.profileDao().deleteAllAndInsert(profiles)
        }

        // The tenant and token are written only when present, so a response without a token keeps
        // the stored one.
        subscriberDetailPojo.tenant?.let { tenantDao.postTenantUid(it) }
        subscriberDetailPojo.token?.let {
            tokenDao.setAuthToken(it)
        }
    }

    private fun onSubscriberDetailUpdated(subscriberIdHasChanged: Boolean): Completable {
        // On a subscriber change, api info is reloaded first, and then the main menu and paid
        // products load in parallel, with their errors delayed. For the same subscriber, only the
        // main menu is updated, called with false.
        return if (subscriberIdHasChanged) {
            Completable.concatArray(
                updateApiInfo(),
                Completable.mergeArrayDelayError(
                    mainMenuRepo.updateMainMenu(),
                    paidProductRepo.reloadPaidProducts()
                )
            )
        } else {
            Completable.mergeArrayDelayError(
                mainMenuRepo.updateMainMenu(false)
            )
        }
    }

    /**
     * Runs the logout steps one after another. Errors of single steps are delayed until all steps have run.
     */
    override fun logoutUser(logoutFromServer: Boolean): Completable {
        Timber.d("logoutUser()")

        // Order matters: the server logout runs before the cookies and tokens are cleared, and
        // updateApiInfo runs after the token is gone. On STB, hasToken is then false and the
        // language settings are not applied. Because errors are delayed, a failed server logout
        // still lets the local clearing run, and the error surfaces at the end.
        return concatArrayDelayError(
            Completable.mergeArrayDelayError(
                if (BuildConfig.IS_STB.not()) analyticsRepo.addLogoutEvent() else Completable.complete(),
                if (logoutFromServer) ixdaDorRemoteService.postSubscriberLogout() else Completable.complete()
            ),
            Completable.fromAction { cachedSubscriberDetailSubject.onNext(SubscriberDetail.EMPTY_USER) },
            Completable.mergeArrayDelayError(
                clearAllCookies(),
                tokenDao.clearAllTokens(),
                tenantDao.clear(),
                profileRepo.clearCurrentProfile(),
                ixdaDorDatabase.profileDao().clearAll(),
                ixdaDorDatabase.subscriberDetailsDao().deleteAll(),
                bookmarkRepo.invalidateBookmarks()
            ),
            Completable.fromCallable { setSubscriberDataInCrashlytics(null) },

            updateApiInfo(),
            Completable.mergeArrayDelayError(mainMenuRepo.updateMainMenu())
        )
            .doOnError { Timber.e(it, "Error during logout") }
            .doOnComplete { Timber.d("logout process finished successfully") }
            .subscribeOn(Schedulers.io())
            .mapNetworkExceptions()
    }

    private fun clearAllCookies(): Completable {
        return Completable.fromCallable { cookieStore.removeAll() }
    }

    // Subscribes to the sources one at a time and emits any error only after all of them have finished
    private fun concatArrayDelayError(vararg sources: CompletableSource): Completable =
        Completable.mergeDelayError(Flowable.fromArray(*sources), 1)

    /**
     * Stores the server time from the Date header of the raw response, converts the response, and
     * publishes the ApiInfo to apiInfoSubject before the language and badge steps. Trackers
     * therefore see it even if a later step throws. The language calls block inside the stream, on
     * the thread that runs it. The stream completes only after the ipresso configuration has been
     * updated with the new config and default language.
     */
    override fun updateApiInfo(): Completable =
        ixdaDorRemoteService
            .getApiInfo()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { response ->
                response.headers()
                    .getDate("Date")
                    ?.time
                    ?.also { serverTimeDao.updateServerTime(it) }
            }
            .mapResponseToPojo()
            .mapNetworkExceptions()
            .map(ApiInfoConverter::pojoToDomain)
            .doOnSuccess { apiInfoSubject.onNext(it) }
            // Sets language config from api info; on STB only when a token is present
            .doOnSuccess { apiInfo ->
                val shouldSetLang = !BuildConfig.IS_STB || hasToken().blockingFirst()
                // hasToken().blockingFirst() waits for the first emission of the token tracking
                // stream, and on STB language is set only if that value is true.
                if (shouldSetLang) {
                    checkLangConfigConsistency(apiInfo)
                    languageRepo
                        .setDomainLanguage(apiInfo.defaultLanguage)
                        .blockingAwait()
                    languageRepo
                        .setSupportedLanguages(apiInfo.languages)
                        .blockingAwait()
                }
            }
            .doOnSuccess { apiInfo ->
                badgeInfoDao.newDaysLimit = apiInfo.badgeInfo.newDaysLimit
                // These values are what later badge calculations read, and the default tenant uid
                // comes from the same response.
                badgeInfoDao.lastChanceDaysLimit = apiInfo.badgeInfo.lastChanceDaysLimit

                tenantDao.postDefaultTenantUid(apiInfo.defaultTenant)
            }
            .doOnSuccess { }
            .flatMapCompletable { ipressoRepo.updateIpressoConfiguration(it.ipressoConfigInfo, it.defaultLanguage) }

    private fun checkLangConfigConsistency(apiInfo: ApiInfo) {
        // The comparison ignores case, so "lv" passes and "EN" logs an error. The check only logs
        // and never stops the api info update.
        if (!"LV".equals(apiInfo.defaultLanguage, true)) {
            val errorMessage = "Inconsistency occurred between flavour based and api info lang config: " +
                    "Flavour=latvia " +
                    "FlavourBasedDefaultLanguageTag=LV " +
                    "ApiInfo.defaultLanguage=${apiInfo.defaultLanguage}"
            Timber.e(IllegalStateException(errorMessage))
        }
    }

    /**
     * Holds no value until updateApiInfo succeeds, so getApiInfo returns null before then. New
     * subscribers get the latest value replayed.
     */
    private val apiInfoSubject = BehaviorSubject.create<ApiInfo>()
    override fun trackApiInfo(): Observable<ApiInfo> = apiInfoSubject

    override fun getApiInfo(): ApiInfo? = apiInfoSubject.value

    /**
     * Emits the rating flag of every ApiInfo, starting with the latest one already stored.
     */
    override fun trackRatingActive(): Observable<Boolean> = apiInfoSubject.map { it.ratingActive }

    override fun getSocialLoginUrl(identityProvider: SocialLoginIdentityProvider): String? {
        val apiInfo = getApiInfo()
        if (apiInfo == null) {
            Timber.e(IllegalStateException("getSocialLoginUrl: apiInfo should never be null"))
            return null
        }
        val (url, idProvider) = apiInfo.socialMediaLoginUrl to identityProvider.name
        // For a url u and provider name N, the result is u&identity_provider=N&state=S, where S is
        // the encoded JSON from getSocialLoginStateParam. A null url is interpolated as the text
        // null.
        return "$url&identity_provider=$idProvider&state=${getSocialLoginStateParam(idProvider, url)}"
    }

    /**
     * The JSON carries the provider, the platform and the url. The URL_SAFE, NO_WRAP and
     * NO_PADDING flags give Base64 without '+', '/', '=' or line breaks, so the state value fits
     * in a query parameter.
     */
    private fun getSocialLoginStateParam(identityProvider: String, socialMediaLoginUrl: String?): String =
        """{"identityProvider":"$identityProvider","platform":"ANDROID","socialMediaLoginUrl":"$socialMediaLoginUrl"}"""
            .toByteArray()
            .run { Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }


    override fun loginUsingStandardMethod(login: String, password: String): Single<SubscriberDetail> =
        login(LoginRequestBody.fromStandardInput(login, password))

    override fun loginUsingExternalToken(externalToken: String): Single<SubscriberDetail> =
        login(LoginRequestBody.fromExternalToken(externalToken))

    /**
     * Goes through the same store path as a subscriber refresh, so a login of a suspended
     * subscriber ends in an error and an external logout, not in a stored session.
     */
    private fun login(loginRequestBody: LoginRequestBody): Single<SubscriberDetail> {
        return ixdaDorRemoteService
            .postSubscriberLogin(loginRequestBody)
            .subscribeOn(Schedulers.io())
            .flatMap { response -> updateSubscriberDetail(response).toSingleDefault(response) }
            .map { SubscriberDetailConverter.pojoToDomain(it) }
            .mapNetworkExceptions()
    }


    override fun verifyAdultPin(pin: AdultPin): Completable {
        return ixdaDorRemoteService
            .verifyAdultPin(pin)
            .mapNetworkExceptions()
            .subscribeOn(Schedulers.io())
    }

    override fun hasToken(): Observable<Boolean> {
        return tokenDao.trackHasAuthToken()
    }

    /**
     * The raw body is read as a string and handed to AboutResponseParser, and any network failure
     * is mapped at the end.
     */
    override fun getAbout(): Single<String> = ixdaDorRemoteService
        .getAbout()
        .subscribeOn(Schedulers.io())
        .map { it.string() }
        .map { AboutResponseParser.parse(it) }
        .mapNetworkExceptions()
}
