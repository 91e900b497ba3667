/*
 * Sends each OkHttp logging-interceptor message to standard output, prefixed with a fixed service
 * tag.
 */
package pl.draribex.foapp.appstructure.di.network

import okhttp3.logging.HttpLoggingInterceptor

private object IxdaDorLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        println("IxdaDorApiService:   $message")
    }
}
