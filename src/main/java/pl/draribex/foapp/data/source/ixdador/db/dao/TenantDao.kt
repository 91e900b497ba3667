/*
 * Stores the current tenant and a default tenant in a private SharedPreferences file and caches
 * each value in memory after the first non-blank read. Writes go through the private setters,
 * which commit to disk synchronously and then update the cache. When no non-blank tenant is
 * stored, reading the tenant falls back to the default tenant. clear() wraps a reset of the tenant
 * to an empty string in a Completable.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import timber.log.Timber

class TenantDao(private val ctx: Context) {

    private companion object {
        @Deprecated("use rx methods")
        private const val SHARED_PREF_NAME = "TENANT"
        @Deprecated("use rx methods")
        private const val TENANT = "tenant_name"
        @Deprecated("use rx methods")
        private const val DEFAULT_TENANT = "default_tenant"
    }

    private val prefs: SharedPreferences by lazy { ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE) }
    var tenant: String = ""
        private set(value) {
            Timber.d("set new tenant = $value")
            prefs.edit().putString(TENANT, value).commit()
            field = value
        }

    get() {
        if (field.isBlank()) {
            // A blank stored value counts as absent, so a stored "" falls through to defaultTenant
            // instead of being cached.
            field = prefs.getString(TENANT, null)?.let { if (it.isNotBlank()) it else null } ?: defaultTenant
        }
        return field
    }
    var defaultTenant: String = ""
        private set(value) {
            Timber.d("set new default tenant = $value")
            prefs.edit().putString(DEFAULT_TENANT, value).commit()
            field = value
        }
    get() {
        if (field.isBlank()) {
            field = prefs.getString(DEFAULT_TENANT, "") ?: ""
        }
        Timber.d("get default tenant = $field")
        return field
    }

    fun postTenantUid(tenant: String) {
        this.tenant = tenant
    }

    fun postDefaultTenantUid(defaultTenant: String) {
        this.defaultTenant = defaultTenant
    }

    /**
     * After this runs, both the cache and the stored value are blank, so the next read of tenant
     * returns defaultTenant.
     */
    fun clear(): Completable = Completable.fromAction { postTenantUid("") }
}
