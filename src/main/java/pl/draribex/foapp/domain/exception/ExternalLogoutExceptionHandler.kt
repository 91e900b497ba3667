package pl.draribex.foapp.domain.exception

/**
 * Signs the subscriber out when the server no longer accepts their session.
 */
abstract class ExternalLogoutExceptionHandler {

    abstract fun onExternalLogout(cause: Throwable)

    companion object {
        private val LOGOUT_ERROR_TYPES = setOf(
            NetworkException.ErrorType.AUTHENTICATION_REQUIRED,
            NetworkException.ErrorType.HTTP_SESSION_EXPIRED,
            NetworkException.ErrorType.SUBSCRIBER_IS_SUSPENDED
        )

        /**
         * True for server errors saying the session is gone or the subscriber may not use it.
         */
        @JvmStatic
        fun shouldLogoutOnException(e: Throwable): Boolean =
            e is NetworkException && e.errorType in LOGOUT_ERROR_TYPES
    }
}
