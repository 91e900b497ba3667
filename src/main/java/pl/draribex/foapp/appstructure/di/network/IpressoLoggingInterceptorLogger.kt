/*
 * Sends each OkHttp logging-interceptor message to Timber at info level under the
 * IpressoRemoteService tag.
 */
package pl.draribex.foapp.appstructure.di.network

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

class IpressoLoggingInterceptorLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.tag("IpressoRemoteService").i(message)
    }
}
