/*
 * Wires the IxdaDor backend's HTTP stack into Koin: one shared OkHttpClient, two Retrofit
 * instances built on it, and the remote service interface. The client takes its cookie handler and
 * disk cache from other Koin definitions, and a chain of interceptors edits every request it
 * sends. Both Retrofit instances use the same base URL, client and Moshi converter and differ only
 * in the call adapter factory. The remote service is generated from the RxJava2-based Retrofit
 * instance.
 */
package pl.draribex.foapp.appstructure.di.network

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddApiAuthInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddBasicAuthInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddDeviceInfoInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddLangInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddMaxRatingInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddPlatformInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddProfileUidInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.AddTenantInterceptor
import pl.draribex.foapp.data.source.ixdador.service.interceptor.NetworkExceptionInterceptor
import pl.prilatro.redcdn.portal.network.RxErrorHandlingCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object IxdaDorNetworkModule {

	/**
	 * Qualifier names that tell apart the IxdaDor HTTP client and its two Retrofit instances.
	 */
	const val OK_HTTP = "IxdaDor_okHTTP"

	/**
	 * The module below names its definitions with string literals equal to these constants rather
	 * than the constants themselves, so a renamed constant must be matched there by hand.
	 */
	const val RETROFIT = "IxdaDor_retrofit"
	const val RETROFIT_LEGACY = "IxdaDor_retrofit_legacy"
}

val ixdaDorNetworkModule = module {

    // Created once and shared by both Retrofit instances; JavaNetCookieJar adapts the
    // CookieHandler bound elsewhere, so cookies from responses are stored and replayed across
    // calls. Application interceptors run in the order they are added, so each one receives the
    // request as already changed by those added before it.
    single<OkHttpClient>(named("IxdaDor_okHTTP")) {
        OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(get()))
            .cache(get())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(AddPlatformInterceptor(get()))
            .addInterceptor(AddLangInterceptor(get()))
            .addInterceptor(AddTenantInterceptor(get()))
            .addInterceptor(AddBasicAuthInterceptor)
            .addInterceptor(AddProfileUidInterceptor(get()))
            .addInterceptor(AddApiAuthInterceptor(get()))
            .addInterceptor(AddDeviceInfoInterceptor(get()))
            .addInterceptor(NetworkExceptionInterceptor(get()))
            .addInterceptor(AddMaxRatingInterceptor(get()))
            .build()
    }

    // The base URL comes from the "backend.api.url" system property, read when this single is
    // first created, with the fallback used if it is unset. Retrofit rejects a base URL that does
    // not end in '/', and the fallback does. Because Moshi is bound as a factory, each Retrofit
    // gets its own Moshi instance.
    single<Retrofit>(named("IxdaDor_retrofit")) {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("backend.api.url", "https://api.tvportal.example/api/"))
            .client(get(named("IxdaDor_okHTTP")))
            .build()
    }

    // Same client, URL and converter as the instance above; only RxErrorHandlingCallAdapterFactory
    // replaces the RxJava2 adapter, so callers choose this one by name to get its error handling.
    single<Retrofit>(named("IxdaDor_retrofit_legacy")) {
        Retrofit.Builder()
            .baseUrl(System.getProperty("backend.api.url", "https://api.tvportal.example/api/"))
            .client(get(named("IxdaDor_okHTTP")))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
    }

    // The service is bound to the RxJava2-based instance, so its calls go through that adapter,
    // not the legacy one.
    single<IxdaDorRemoteService> {
        get<Retrofit>(named("IxdaDor_retrofit")).create(IxdaDorRemoteService::class.java)
    }
}
