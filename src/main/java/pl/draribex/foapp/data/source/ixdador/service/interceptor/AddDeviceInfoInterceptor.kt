package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo

class AddDeviceInfoInterceptor constructor(
    private val infoProvider: AndroidDeviceInfoRepo
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headersBuilder: Headers.Builder = Headers.Builder()
        headersBuilder.addAll(chain.request().headers)

        val deviceInfo: String = infoProvider.deviceInfo
        // Both headers are always sent; OkHttp throws IllegalArgumentException if either value
        // holds non-ASCII characters.
        headersBuilder.add("API-DeviceUid", infoProvider.deviceId)
            .add("API-DeviceInfo", deviceInfo)

        return chain.proceed(chain.request().newBuilder().headers(headersBuilder.build()).build())
    }
}
