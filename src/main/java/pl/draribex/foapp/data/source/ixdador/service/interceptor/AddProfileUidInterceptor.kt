/*
 * Copies the outgoing request's headers, adds an API-ProfileUid header with the currently chosen
 * profile id when one is set, and forwards the rebuilt request down the OkHttp chain.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.ixdador.db.dao.CurrentProfileDao

class AddProfileUidInterceptor constructor(private val currentProfileDao: CurrentProfileDao) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headersBuilder: Headers.Builder = Headers.Builder()
        headersBuilder.addAll(chain.request().headers)

        // blockingFirst() takes the first value the tracking stream emits and blocks this OkHttp
        // thread until it does; an empty id leaves the header off.
        val chosenProfileUid: String = currentProfileDao.trackProfileUid().blockingFirst()
        if (chosenProfileUid.isNotEmpty()) {
            headersBuilder.add("API-ProfileUid", chosenProfileUid)
        }

        return chain.proceed(chain.request().newBuilder().headers(headersBuilder.build()).build())
    }

}
