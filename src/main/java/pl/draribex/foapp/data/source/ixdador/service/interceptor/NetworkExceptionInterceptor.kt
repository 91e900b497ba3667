/*
 * Lets each request reach the server first, then inspects unsuccessful responses, turning a
 * parsable error into a NetworkException that is logged to Crashlytics, reported, and possibly
 * used to trigger an external logout. The response is always returned to the caller unchanged, and
 * any failure while parsing or handling the error is only logged. Parsing works on a copy with a
 * capped body, so the caller can still read the original body.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.data.exception.NetworkExceptionParser
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.exception.NetworkException
import timber.log.Timber

class NetworkExceptionInterceptor constructor(
    private val externalLogoutExceptionHandler: ExternalLogoutExceptionHandler
) : Interceptor {

    companion object {
        /**
         * Cap in bytes on how much of an error body is peeked for parsing: 10 * 1024 = 10240.
         */
        const val ERROR_BODY_LEN_READ_LIMIT = 10 * 1024L
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Proceeds before any inspection; exceptions thrown by the chain itself are not caught
        // here and reach the caller.
        val response = chain.proceed(request)

        try {
            if (!response.isSuccessful) {
                // A null from the parser means the body did not describe a known error, and
                // nothing further happens.
                NetworkExceptionParser.getNetworkException(response.copy())?.let {
                    onNetworkException(it, request, response)
                }
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
        }

        return response
    }

    private fun onNetworkException(e: NetworkException, request: Request, response: Response) {
        // Ignored errors skip Crashlytics logging, reporting and logout alike.
        if (canBeIgnored(e)) return

        // runCatching swallows Crashlytics failures so reporting and the logout decision still
        // run.
        runCatching {
            logRequestToCrashlytics(request)
            logResponseToCrashlytics(response, e)
        }

        val reporting = request.url.toString()

        // The static check decides whether this error type ends the session; the injected handler
        // then performs the logout.
        if (ExternalLogoutExceptionHandler.shouldLogoutOnException(e)) {
            e.report("External logout by network exception interceptor", reporting, e.toShortString())
            externalLogoutExceptionHandler.onExternalLogout(e)
        } else {
            e.report("Error from server", reporting, e.toShortString())
        }
    }

    /**
     * Only the OTC_NOT_VERIFIED error type is treated as ignorable.
     */
    private fun canBeIgnored(e: NetworkException): Boolean =
        e.errorType == NetworkException.ErrorType.OTC_NOT_VERIFIED

    // Peeks a limited part of the body so the original response body stays readable
    private fun Response.copy(): Response = peekBody(ERROR_BODY_LEN_READ_LIMIT).let { copy ->
        this.newBuilder().body(copy).build()
    }

    /**
     * Writes a breadcrumb to the Crashlytics log rather than recording a crash.
     */
    private fun logRequestToCrashlytics(req: Request) {
        FirebaseCrashlytics.getInstance().log("Request{method=${req.method}, url=${req.url}}")
    }

    /**
     * Includes the raw error type from the parsed exception so the log shows the server's own
     * error value.
     */
    private fun logResponseToCrashlytics(resp: Response, e: NetworkException) {
        FirebaseCrashlytics.getInstance().log(
            "Response{" +
                "code=${resp.code}, " +
                "message=${resp.message}, " +
                "url=${resp.request.url}" +
                "}" +
                "\nError type: ${e.rawErrorType}"
        )
    }
}
