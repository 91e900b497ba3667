/*
 * Picks the analytics endpoint for a language and keeps it, with the app and customer IDs, through
 * IpressoConfigurationDao, which also serves the customer ID and push token. getEndpoint() prefers
 * the stored URL and otherwise derives a language from the tenant held by TenantDao.
 */
package pl.draribex.foapp.data.source.analytics.ipresso

import io.reactivex.Completable
import java.util.Locale
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoConfigurationDao
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao
import pl.draribex.foapp.domain.model.apiinfo.IpressoConfigInfo
import pl.draribex.foapp.domain.repo.analytics.IpressoRepo
import timber.log.Timber

class IpressoRepoImpl(
    private val ipressoConfigurationDao: IpressoConfigurationDao,
    private val tenantDao: TenantDao
): IpressoRepo {

    override fun updateIpressoConfiguration(ipressoConfig: IpressoConfigInfo, lang: String): Completable {
        return Completable.fromAction {
            Timber.d("updateIpressoConfiguration: lang=$lang")
            // The elvis fires only when the lookup gives null, for an empty lang; other unknown
            // codes throw inside getEndpoint(lang), so either way the Completable fails and
            // nothing is stored.
            getEndpoint(lang)?.let {
                ipressoConfigurationDao.setCredentials(it, ipressoConfig.appId, ipressoConfig.idCustomer)
            } ?: throw IllegalArgumentException("not supported language: \"$lang\"")
        }
    }

    override fun getEndpoint(): String {
        Timber.d("getEndpoint()")

        // Lazy, so the tenant is read only when no URL is stored; "xx_EE" gives "ee", and a tenant
        // without an underscore is used whole.
        val tenantLang by lazy {
            tenantDao.tenant
                .substringAfter("_").toLowerCase(Locale.ROOT)
        }

        // Without a stored URL or an endpoint for the tenant's language (a blank tenant before the
        // first api info, or an unsupported one), the built-in LV endpoint is used.
        return ipressoConfigurationDao.getUrlApi()
            ?: runCatching { getEndpoint(tenantLang) }.getOrNull()
            ?: "https://analytics-lv.example/"
    }

    override val customerId: String get() = ipressoConfigurationDao.getCustomerId()

    override var pushToken: String
        get() = ipressoConfigurationDao.getPushToken()
        set(token) = ipressoConfigurationDao.setPushToken(token)

    /**
     * Case-insensitive: ee and et share one endpoint, empty gives null and anything else throws.
     */
    private fun getEndpoint(lang: String): String? =
        when (lang.toLowerCase(Locale.ROOT)) {
            "" -> null
            "lv" -> "https://analytics-lv.example/"
            "ee", "et" -> "https://analytics-ee.example/"
            "lt" -> "https://analytics-lt.example/"
            else -> throw IllegalArgumentException("not supported language: \"$lang\"")
        }
}
