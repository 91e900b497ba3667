package pl.draribex.foapp.domain.exception

/**
 * An error answered by the server.
 *
 * @property code HTTP status code (0 when the error was not read from a response).
 * @property rawErrorType the error code as the server sent it.
 * @property errorId the id the server gave this error occurrence.
 * @property errorType [rawErrorType] as a known [ErrorType], or [ErrorType.UNKNOWN].
 */
class NetworkException(
    val code: Int = 0,
    val rawErrorType: String? = null,
    val errorId: String? = null,
    val errorType: ErrorType = ErrorType.from(rawErrorType)
) : Exception("HTTP $code: ${rawErrorType ?: errorType.name}${errorId?.let { " ($it)" } ?: ""}") {

    constructor(code: Int, errorType: ErrorType) : this(code, errorType.name, null, errorType)

    /** 4xx: the request was refused. */
    val isBadRequest: Boolean get() = code in 400..499

    /** 5xx: the server failed. */
    val isServerSide: Boolean get() = code >= 500

    fun toShortString(): String = "code=$code, errorType=${rawErrorType ?: errorType.name}, errorId=$errorId"

    /**
     * Error codes of the server; each name is the code the server sends.
     */
    enum class ErrorType {
        UNKNOWN,
        SERVER_SIDE_ERROR,
        ITEM_NOT_FOUND,
        ITEM_NOT_EXISTS,
        ITEM_NOT_AVAILABLE,
        AGREEMENTS_NOT_ALL_ACCEPTED,
        AUTHENTICATION_REQUIRED,
        CAPTCHA_BLANK,
        CAPTCHA_MISMATCH,
        COMMON_INVALID_EMAIL,
        COMMON_INVALID_MSISDN,
        GEOIP_FILTER_EU_AND_NOT_VERIFIED,
        GEOIP_FILTER_FAILED,
        GEOIP_FILTER_OUTSIDE_EU_AND_EEA,
        HTTP_SESSION_EXPIRED,
        HTTP_SESSION_LIMIT_EXCEEDED,
        OTC_NOT_VERIFIED,
        PASSWORD_COMMON,
        PASSWORD_EQUIVALENT,
        PASSWORD_INVALID_LENGTH,
        PASSWORD_TOO_LESS_UNIQUE_CHARACTERS,
        SSO_PASSWORD_POLICY,
        SUBSCRIBER_DATE_OF_BIRTH_BLANK,
        SUBSCRIBER_DATE_OF_BIRTH_INVALID,
        SUBSCRIBER_EMAIL_EXISTS,
        SUBSCRIBER_GENDER_BLANK,
        SUBSCRIBER_GENDER_INVALID,
        SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD,
        SUBSCRIBER_INVALID_REGION,
        SUBSCRIBER_IS_SUSPENDED,
        SUBSCRIBER_LOGIN_BLANK,
        SUBSCRIBER_LOGIN_INVALID,
        SUBSCRIBER_MSISDN_EXISTS,
        SUBSCRIBER_PASSWORD_BLANK,
        SUBSCRIBER_PASSWORD_RESET_REQUIRED,
        SUBSCRIBER_PASSWORD_TOKEN_BLANK,
        SUBSCRIBER_PASSWORD_TOKEN_EXPIRED,
        SUBSCRIBER_PASSWORD_TOKEN_NOT_EXISTS,
        VIDEO_NOT_EXISTS,
        VIDEO_SESSION_EXPIRED;

        companion object {
            fun from(code: String?): ErrorType = values().firstOrNull { it.name == code } ?: UNKNOWN
        }
    }

    companion object
}
