/*
 * Copies the outgoing request's headers, adds an API-Authentication header carrying the stored
 * auth token when that token is non-empty, and forwards the rebuilt request down the OkHttp chain.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import android.text.TextUtils
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.auth.dao.TokenDao

class AddApiAuthInterceptor constructor(
    private val tokenDao: TokenDao
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headersBuilder: Headers.Builder = Headers.Builder()
        headersBuilder.addAll(chain.request().headers)

        // blockingGet() blocks this OkHttp thread until the token source answers;
        // TextUtils.isEmpty treats null and an empty string alike, so either leaves the header
        // off.
        val apiToken = tokenDao.getAuthToken().blockingGet()
        if (!TextUtils.isEmpty(apiToken)) {
            headersBuilder.add("API-Authentication", apiToken)
        }

        return chain.proceed(chain.request().newBuilder().headers(headersBuilder.build()).build())
    }

}
