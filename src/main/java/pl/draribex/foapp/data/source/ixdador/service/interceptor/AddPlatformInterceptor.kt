package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo

/**
 * Interceptor adding the "platform" query parameter (repo.getPlatformName()) to every request
 * */
class AddPlatformInterceptor constructor(private val repo: AndroidDeviceInfoRepo) : Interceptor {

    /**
     * Always added, with no empty check; a platform parameter already in the URL stays and a
     * second is appended.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val newUrl = chain.request().url
            .newBuilder()
            .addQueryParameter("platform", repo.platformName)
            .build()
        return chain.proceed(chain.request().newBuilder().url(newUrl).build())
    }
}
