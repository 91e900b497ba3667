/*
 * Reads the subscriber's age from the local database and appends a "maxRating" query parameter
 * derived from it to each request URL, leaving the request untouched when no age is stored.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase

class AddMaxRatingInterceptor constructor(private val ixdaDorDatabase: IxdaDorDatabase) : Interceptor {

    companion object {
        /**
         * Only these two values are ever sent as maxRating; the user's real age never reaches the
         * server.
         */
        const val SERVER_ADULT_AGE = 18
        const val SERVER_NON_ADULT_AGE = 17
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the OkHttp thread on the database query; a null result means no stored age and
        // skips the parameter.
        val realUserAge = ixdaDorDatabase.subscriberDetailsDao().getUserAge().blockingGet()
        return if (realUserAge != null) {
            val serverAgeParameter = mapUserAgeToServerParameter(realUserAge)
            val newUrl = chain.request().url
                .newBuilder()
                .addQueryParameter("maxRating", serverAgeParameter.toString())
                .build()
            chain.proceed(chain.request().newBuilder().url(newUrl).build())
        } else {
            chain.proceed(chain.request())
        }
    }

    /**
     * Any age under 18 maps to 17, any other age maps to 18: 16 gives 17, 18 gives 18, 40 gives
     * 18.
     */
    private fun mapUserAgeToServerParameter(realUserAge: Int) =
        if (realUserAge < SERVER_ADULT_AGE) SERVER_NON_ADULT_AGE else SERVER_ADULT_AGE
}
