package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.BuildConfig

/**
 * Interceptor adding an "Authorization: Basic" header built from BuildConfig.BASIC_AUTH
 * ("user:password"); with an empty BASIC_AUTH the request goes on unchanged.
 * */
object AddBasicAuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (BuildConfig.BASIC_AUTH.isEmpty()) return chain.proceed(chain.request())
        val (user, password) = BuildConfig.BASIC_AUTH.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        return chain.proceed(
            chain.request().newBuilder().header("Authorization", Credentials.basic(user, password)).build()
        )
    }
}
