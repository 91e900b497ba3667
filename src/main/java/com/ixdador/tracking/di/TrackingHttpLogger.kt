/*
 * Routes OkHttp logging-interceptor output to Timber as debug lines tagged "TrackingApiService".
 */
package com.ixdador.tracking.di

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

internal object TrackingHttpLogger: HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        Timber.tag("TrackingApiService").d(message)
    }
}
