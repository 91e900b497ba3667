package pl.draribex.foapp.domain.exception

/**
 * Signs the subscriber out when the server no longer accepts their session.
 */
abstract class ExternalLogoutExceptionHandler {

    abstract fun onExternalLogout(cause: Throwable)

    companion object {
        private val LOGOUT_ERROR_TYPES = setOf(
            NetworkException.ErrorType.AUTHENTICATION_REQUIRED,
            NetworkException.ErrorType.SUBSCRIBER_IS_SUSPENDED
        )

        /**
         * True for server errors saying the subscriber's authentication is gone or the subscriber
         * may not use the service. An expired HTTP session is not among them: the session keeper
         * renews it, and ends the session itself when it cannot.
         */
        @JvmStatic
        fun shouldLogoutOnException(e: Throwable): Boolean =
            e is NetworkException && e.errorType in LOGOUT_ERROR_TYPES
    }
}
