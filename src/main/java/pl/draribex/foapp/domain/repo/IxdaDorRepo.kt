/*
 * Covers the account and session side of the app: login by password or external token, logout,
 * password reset and change, registration with captcha and agreements, and profile data such as
 * gender and birth date. It also carries API info, adult PIN checks and deeplink conversion.
 * Server actions return Rx types. Current values such as the auth token, subscriber detail and
 * badge info are read synchronously. trackApiInfo, trackSubscriberDetail and hasToken return
 * Observable streams.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.ZonedDateTime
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

interface IxdaDorRepo {

    fun loginUsingStandardMethod(login: String, password: String): Single<SubscriberDetail>

    fun loginUsingExternalToken(externalToken: String): Single<SubscriberDetail>

    /**
     * logoutFromServer defaults to true, so a plain call passes true to the implementation.
     */
    fun logoutUser(logoutFromServer: Boolean = true): Completable

    /**
     * autologin defaults to true.
     */
    fun passwordResetByToken(
        newPassword: String,
        passwordResetToken: String,
        autologin: Boolean = true
    ): Completable

    fun updateSubscriberDetail(): Single<SubscriberDetail>

    fun updateApiInfo(): Completable

    fun trackRatingActive(): Observable<Boolean>

    fun getAbout(): Single<String>

    fun getAgreements(agreementsGroupType: AgreementsGroupType): Single<List<Agreement>>

    /**
     * Returns the captcha as raw bytes; reload defaults to false.
     */
    fun getCaptcha(type: CaptchaType, reload: Boolean = false): Single<ByteArray>

    fun passwordChange(
        newPassword: String,
        oldPassword: String,
        captcha: String
    ): Completable

    fun setGender(gender: GenderType): Completable

    fun setBirthDate(birthDate: ZonedDateTime): Completable

    fun verifyAdultPin(pin: AdultPin): Completable

    /**
     * acceptedAgreements is a Set, so equal Agreement values collapse into one entry.
     */
    fun register(login: String, captcha: String, acceptedAgreements: Set<Agreement>): Completable

    /**
     * Synchronous and nullable, unlike the Rx-based login calls.
     */
    fun getSocialLoginUrl(identityProvider: SocialLoginIdentityProvider): String?

    fun trackApiInfo(): Observable<ApiInfo>

    /**
     * These getters read a current value at once, next to the tracked streams above and below.
     */
    fun getApiInfo(): ApiInfo?

    fun getAuthTokenSync(): String

    /**
     * Read-only properties, so implementations supply them without a call or stream.
     */
    val backOfficeBaseUrl: String

    val basicAuth: String

    fun getBadgeInfo(): BadgeInfo

    /**
     * Non-null synchronous read, next to trackSubscriberDetail, which streams the same type.
     */
    fun getSubscriberDetail(): SubscriberDetail

    fun getHttpSessionKeeper(): HttpSessionKeeper

    fun trackSubscriberDetail(): Observable<SubscriberDetail>

    /**
     * Despite its name, it returns an Observable of Boolean, not a plain Boolean.
     */
    fun hasToken(): Observable<Boolean>

    /**
     * Pairs with deeplinkToString to convert between Deeplink objects and strings.
     */
    fun deeplinkFromString(deeplink: String): Deeplink

    fun deeplinkToString(deeplink: Deeplink): String
}
