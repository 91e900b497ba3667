/*
 * Copies every header already on the outgoing OkHttp request and adds an appId header, whose value
 * is read from IpressoConfigurationDao on each call.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao

class AddApplicationHashInterceptor(
    private val ipressoConfigurationPrefs: IpressoConfigurationDao
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The id is read per request, so a changed value applies to the next call without
        // rebuilding the client.
        val applicationId = ipressoConfigurationPrefs.getApplicationId()
        // Headers.Builder.add appends rather than replaces, so an appId header that is already
        // present stays next to the new one.
        val extraHeaders = Headers.Builder()
            .addAll(chain.request().headers)
            .add("appId", applicationId)
            .build()

        return chain.proceed(
            chain.request().newBuilder()
                .headers(extraHeaders)
                .build()
        )
    }
}
