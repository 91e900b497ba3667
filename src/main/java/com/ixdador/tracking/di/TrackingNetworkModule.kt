/*
 * Builds the Koin bindings for the tracking API: a named OkHttp client feeds a named Retrofit
 * instance, which creates the unqualified TrackingRemoteService singleton. The qualifiers let
 * these client and Retrofit singletons sit beside other bindings of the same types.
 */
package com.ixdador.tracking.di

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.ixdador.tracking.service.TrackingRemoteService
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val trackingNetworkModule = module {

    single(named(OK_HTTP_TAG)) {
        OkHttpClient.Builder()
            .connectionPool(
                ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION_SEC, TimeUnit.SECONDS)
            )
            .connectTimeout(TIMEOUT_IN_SEC, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_IN_SEC, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_IN_SEC, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    single(named(RETROFIT_TAG)) {
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("http://base_url_not_used/")
            .client(get(named(OK_HTTP_TAG)))
            .build()
    }

    // Resolved by type, so consumers inject TrackingRemoteService without a qualifier.
    single {
        get<Retrofit>(named(RETROFIT_TAG)).create(TrackingRemoteService::class.java)
    }

}

private const val TIMEOUT_IN_SEC: Long = 30
private const val KEEP_ALIVE_DURATION_SEC: Long = 48
private const val MAX_IDLE_CONNECTIONS = 1

private const val OK_HTTP_TAG = "Tracking_okHTTP"
private const val RETROFIT_TAG = "Tracking_Retrofit"
