/*
 * Appends the stored tenant as a "tenant" query parameter to each request URL, forwarding the
 * original request untouched when no tenant is set.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.ixdador.db.dao.TenantDao

/**
 * Interceptor adding the "tenant" query parameter (tenantDao.tenant) when a tenant is set
 * */
class AddTenantInterceptor constructor(private val tenantDao: TenantDao) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // tenantDao.tenant is read twice, once for the check and once for the value.
        return if (tenantDao.tenant.isNotEmpty()) {
            val newUrl = chain.request().url
                .newBuilder()
                .addQueryParameter("tenant", tenantDao.tenant)
                .build()
            chain.proceed(chain.request().newBuilder().url(newUrl).build())
        } else {
            chain.proceed(chain.request())
        }
    }
}
