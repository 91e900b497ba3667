/*
 * Turns a NetworkException into the text and fields of an ErrorUiModel. toUiModel first builds the
 * title and message through toErrorMessage, then adds the exception's id, type and code.
 * toErrorMessage picks string resources from the error type and hands them to
 * resIdsToErrorMessage. Error types with no branch here give null instead of a resource.
 */
package pl.draribex.foapp.view.mobile.gui.util.error.textprovider.exception

import android.text.Spanned
import java.io.Serializable
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel

object NetworkExceptionUiMapper : BaseExceptionUiMapper<NetworkException>() {

    /**
     * Calls the private extension below, not this override, because the call is made on the
     * exception as a receiver.
     */
    override fun toUiModel(exception: NetworkException) = exception.toUiModel()

    override fun toErrorMessage(exception: NetworkException) = exception.toErrorMessage()

    /**
     * On the JVM this extension compiles to a method that takes one NetworkException, the same
     * signature as the override above. The distinct JVM name avoids that declaration clash, and
     * the same holds for mapToErrorMessage.
     */
    @JvmName("mapToUiModel")
    private fun NetworkException.toUiModel(): ErrorUiModel {
        // The pair from toErrorMessage is split, so its first element becomes the title and its
        // second the subtitle.
        val (title, message) = toErrorMessage()
        // errorType is reported as the enum's name unless it is UNKNOWN, which falls back to
        // rawErrorType. For example, CAPTCHA_BLANK yields "CAPTCHA_BLANK", while an UNKNOWN type
        // keeps whatever raw string the exception carries.
        return ErrorUiModel(
            title = title,
            subtitle = message,
            errorId = errorId,
            errorType = errorType
                .takeIf { it != NetworkException.ErrorType.UNKNOWN }
                ?.toString() ?: rawErrorType,
            errorNumber = code
        )
    }

    @JvmName("mapToErrorMessage")
    private fun NetworkException.toErrorMessage(): Pair<Spanned?, Spanned?> {
        // Declared as Serializable? because the branches yield either a single Int resource id or
        // a Kotlin Pair of ids, and both are Serializable. That lets one when expression return
        // both shapes for resIdsToErrorMessage to tell apart.
        val message: Serializable? = when (errorType) {
            NetworkException.ErrorType.AGREEMENTS_NOT_ALL_ACCEPTED,
            -> R.string.agreements_not_accepted_message
            NetworkException.ErrorType.ITEM_NOT_AVAILABLE,
            -> R.string.error_item_not_available
            // Two error types share one message, so "not exists" and "not found" read the same to
            // the user.
            NetworkException.ErrorType.ITEM_NOT_EXISTS,
            NetworkException.ErrorType.ITEM_NOT_FOUND,
            -> R.string.error_item_not_exists
            NetworkException.ErrorType.HTTP_SESSION_LIMIT_EXCEEDED,
            -> R.string.error_http_session_limit
            NetworkException.ErrorType.CAPTCHA_BLANK,
            -> R.string.captcha_blank
            NetworkException.ErrorType.CAPTCHA_MISMATCH,
            -> R.string.captcha_mismatch
            NetworkException.ErrorType.COMMON_INVALID_EMAIL,
            -> R.string.common_invalid_email
            NetworkException.ErrorType.COMMON_INVALID_MSISDN,
            -> R.string.common_invalid_msisdn
            NetworkException.ErrorType.SSO_PASSWORD_POLICY ,
            -> R.string.sso_password_policy
            NetworkException.ErrorType.PASSWORD_INVALID_LENGTH,
            -> R.string.password_too_short
            NetworkException.ErrorType.PASSWORD_TOO_LESS_UNIQUE_CHARACTERS,
            -> R.string.password_too_less_unique
            NetworkException.ErrorType.PASSWORD_EQUIVALENT,
            -> R.string.password_equivalent_to_email
            NetworkException.ErrorType.PASSWORD_COMMON,
            -> R.string.password_too_common
            NetworkException.ErrorType.AUTHENTICATION_REQUIRED,
            -> R.string.error_unauthorized
            NetworkException.ErrorType.SUBSCRIBER_EMAIL_EXISTS,
            -> R.string.subscriber_email_exists
            NetworkException.ErrorType.SUBSCRIBER_MSISDN_EXISTS,
            -> R.string.subscriber_msisdn_exists
            NetworkException.ErrorType.SUBSCRIBER_PASSWORD_BLANK,
            -> R.string.subscriber_password_blank
            NetworkException.ErrorType.SUBSCRIBER_PASSWORD_TOKEN_BLANK,
            -> R.string.subscriber_password_token_blank
            NetworkException.ErrorType.SUBSCRIBER_PASSWORD_TOKEN_NOT_EXISTS,
            -> R.string.subscriber_password_token_not_exists
            NetworkException.ErrorType.SUBSCRIBER_PASSWORD_TOKEN_EXPIRED,
            -> R.string.subscriber_password_token_expired
            NetworkException.ErrorType.SUBSCRIBER_PASSWORD_RESET_REQUIRED,
            -> R.string.subscriber_password_reset_required
            NetworkException.ErrorType.SUBSCRIBER_INVALID_REGION,
            -> R.string.subscriber_invalid_region
            NetworkException.ErrorType.SUBSCRIBER_LOGIN_BLANK,
            -> R.string.subscriber_login_blank
            NetworkException.ErrorType.SUBSCRIBER_LOGIN_INVALID,
            -> R.string.subscriber_login_invalid
            NetworkException.ErrorType.SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD,
            -> R.string.subscriber_invalid_login_or_password
            NetworkException.ErrorType.SUBSCRIBER_DATE_OF_BIRTH_BLANK,
            -> R.string.subscriber_date_of_birth_blank
            NetworkException.ErrorType.SUBSCRIBER_DATE_OF_BIRTH_INVALID,
            -> R.string.subscriber_date_of_birth_invalid
            NetworkException.ErrorType.SUBSCRIBER_GENDER_BLANK,
            -> R.string.subscriber_gender_blank
            NetworkException.ErrorType.SUBSCRIBER_GENDER_INVALID,
            -> R.string.subscriber_gender_invalid
            NetworkException.ErrorType.SUBSCRIBER_IS_SUSPENDED,
            -> R.string.account_suspended
            // Both GeoIP failures here map to one message. The not-verified case below is handled
            // on its own.
            NetworkException.ErrorType.GEOIP_FILTER_OUTSIDE_EU_AND_EEA,
            NetworkException.ErrorType.GEOIP_FILTER_FAILED,
            -> R.string.geoip_verify_error
            // The only branch that gives a pair, so it supplies a separate title resource and
            // message resource rather than a single id.
            NetworkException.ErrorType.GEOIP_FILTER_EU_AND_NOT_VERIFIED,
            -> R.string.geo_ip_failed_title to R.string.geo_ip_failed_message
            NetworkException.ErrorType.VIDEO_SESSION_EXPIRED,
            -> R.string.error_video_session_expired_avod
            NetworkException.ErrorType.VIDEO_NOT_EXISTS,
            -> R.string.error_video_not_exists
            else -> null
        }
        // Whatever was chosen, including null for unmatched types, goes to resIdsToErrorMessage
        // for the final title and message pair.
        return message.resIdsToErrorMessage()
    }
}
