/*
 * Builds a flat analytics parameter map for a switch between two profiles, holding the name, id
 * and type of both the previous and the current profile under fixed keys.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.Profile

internal object ChangeProfileDataMapper {
    /**
     * currentProfile comes first in the signature, but the previous profile's keys are added
     * first. Swapping the two arguments at a call site silently swaps the reported profiles.
     */
    fun getUserParametersToMap(
        currentProfile: Profile,
        prevProfile: Profile

    ): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            addTextToMap(PREV_PROFILE_NAME, prevProfile.name, this)
            addTextToMap(PREV_PROFILE_ID, prevProfile.id, this)
            addTextToMap(PREV_USER_TYPE, prevProfile.type, this)
            addTextToMap(CURRENT_PROFILE_NAME, currentProfile.name, this)
            addTextToMap(CURRENT_PROFILE_ID, currentProfile.id, this)
            addTextToMap(CURRENT_PROFILE_TYPE, currentProfile.type, this)
        }


    private const val PREV_PROFILE_NAME = "param_previous_user_profile_name"
    private const val PREV_PROFILE_ID = "param_previous_user_profile_id"
    private const val PREV_USER_TYPE = "param_previous_user_profile_type"

    private const val CURRENT_PROFILE_NAME = "param_current_user_profile_name"
    private const val CURRENT_PROFILE_ID = "param_current_user_profile_id"
    private const val  CURRENT_PROFILE_TYPE = "param_current_user_profile_type"
}
