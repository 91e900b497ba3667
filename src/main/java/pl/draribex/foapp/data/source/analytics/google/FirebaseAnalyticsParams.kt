/*
 * Holds the list of parameter keys that Firebase events may carry and trims bundles down to it;
 * FirebaseAnalyticsDelegateImpl.addEvent applies it to every event.
 */
package pl.draribex.foapp.data.source.analytics.google

import android.os.Bundle

object FirebaseAnalyticsParams {

    private val faSupportedParams = listOf(
            "param_time_of_stop",

            "param_autologin",
            "param_view_name",
            "param_view_type",
            "param_id", "param_title", "param_type",
            "param_series_title", "param_season", "param_episode",

            "param_production_year", "param_category",

            "param_length",
            "param_error_code",

            "param_tenant", "param_platform",
            "param_device_os", "param_device_os_version",
            "param_session_id",
            "param_service",
            "param_time_of_buffering",
            "param_time_of_pause",
            "param_progress",
            "param_ad_type",
            "param_ad_position",
            "param_ad_error",
            "param_ad_break_total_ads",
            "param_ad_break_position",
            "param_ad_break_total"
    )

    /**
     * Copies the bundle and removes every key that is not on the list, leaving the input
     * unchanged. For example, a bundle with param_id and param_foo yields one with only param_id.
     * An empty bundle yields an empty copy.
     */
    fun selectParamsForFA(params: Bundle): Bundle =
            params.let {
                val result = Bundle(params)
                params.keySet().filterNot { it in faSupportedParams }.forEach { result.remove(it) }
                result
            }
}
