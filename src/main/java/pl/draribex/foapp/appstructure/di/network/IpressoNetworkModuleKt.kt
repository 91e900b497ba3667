/*
 * Declares a Koin module for the Ipresso analytics HTTP stack, where a named OkHttpClient feeds a
 * named Retrofit that creates the IpressoRemoteService. Each definition is a single, so it is
 * built once on first request.
 */
@file:JvmName("IpressoNetworkModuleKt")

package pl.draribex.foapp.appstructure.di.network

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao
import pl.draribex.foapp.data.source.analytics.ipresso.service.interceptor.AddApplicationHashInterceptor
import pl.draribex.foapp.data.source.analytics.ipresso.service.IpressoRemoteService
import pl.draribex.foapp.domain.repo.analytics.IpressoRepo
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

val ipressoNetworkModule: Module = module {

    //HTTP
    single(named(IpressoNetworkModule.OK_HTTP)) {
        // The pool keeps zero idle connections, so connections are not kept for reuse. Cookies go
        // through a CookieHandler resolved from Koin, and every request passes through
        // AddApplicationHashInterceptor.
        OkHttpClient.Builder()
            .connectionPool(ConnectionPool(0, 1, TimeUnit.MICROSECONDS))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .cookieJar(JavaNetCookieJar(get()))
            .addInterceptor(AddApplicationHashInterceptor(
                get<IpressoConfigurationDao>()
            ))
            .build()
    }

    //API
    single(named(IpressoNetworkModule.RETROFIT)) {
        // The base URL comes from the backend.analytics.url system property and falls back to the
        // IpressoRepo endpoint only when that property is unset.
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("backend.analytics.url") ?: get<IpressoRepo>().getEndpoint())
            .client(get<OkHttpClient>(named(IpressoNetworkModule.OK_HTTP)))
            .build()
    }
    // The Retrofit is fetched by its qualifier, because an unqualified get would not match the
    // named definition.
    single {
        get<Retrofit>(named(IpressoNetworkModule.RETROFIT))
            .create(IpressoRemoteService::class.java)
    }
}
