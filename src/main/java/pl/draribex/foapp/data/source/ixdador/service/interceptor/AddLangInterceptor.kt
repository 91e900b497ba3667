/*
 * Appends a "lang" query parameter holding the current language to each request URL, and passes
 * the request through unchanged when no language is set.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao
import timber.log.Timber

class AddLangInterceptor constructor(private val languageDao: LanguageDao) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        Timber.d("Add language interceptor: ${languageDao.currentLanguage}")
        // addQueryParameter appends without removing existing keys, so with currentLanguage "en" a
        // URL ending in ?page=2 becomes ?page=2&lang=en.
        return if (languageDao.currentLanguage.isNotEmpty()) {
            val newUrl = chain.request().url
                .newBuilder()
                .addQueryParameter("lang", languageDao.currentLanguage)
                .build()
            chain.proceed(chain.request().newBuilder().url(newUrl).build())
        } else {
            chain.proceed(chain.request())
        }
    }
}
