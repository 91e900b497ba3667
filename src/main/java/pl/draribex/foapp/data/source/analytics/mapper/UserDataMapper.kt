/*
 * Builds the analytics parameter map that identifies the tenant and the active user profile.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.Profile

internal object UserDataMapper {
    /**
     * Both inputs may be null. tenant defaults to null, and a null profile turns all three profile
     * lookups into null through safe calls instead of throwing.
     */
    fun getUserParametersToMap(
        tenant: String? = null,
        profile: Profile?
    ): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            addTextToMap(TENANT, tenant, this)
            addTextToMap(USER_PROFILE_NAME, profile?.name, this)
            addTextToMap(USER_PROFILE_ID, profile?.id, this)
            addTextToMap(USER_PROFILE_TYPE, profile?.type, this)
        }

    private const val TENANT = "param_tenant"
    private const val USER_PROFILE_NAME = "param_user_profile_name"
    private const val USER_PROFILE_ID = "param_user_profile_id"
    private const val USER_PROFILE_TYPE = "param_user_profile_type"
}
