/*
 * Copies the ad type, ad position, ad error and ad-break counters of VideoAdParameters into an
 * analytics parameter map under fixed keys.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters

internal object VideoAdsDataMapper {
    /**
     * Every value, counters included, goes through addTextToMap. Insertion order follows these
     * calls, not the order of the constants below, so the total-ads key comes before the break
     * position.
     */
    fun toMap(videoAdParameters: VideoAdParameters): Map<String, Any> = with(videoAdParameters) {
        mutableMapOf<String, Any>().apply {
            addTextToMap(AD_TYPE, adType, this)
            addTextToMap(AD_POSITION_IN_BLOCK, adPositionInBlock, this)
            addTextToMap(AD_ERROR, adError, this)
            addTextToMap(AD_BREAK_TOTAL_ADS, adBreakTotalAds, this)
            addTextToMap(AD_BREAK_POSITION, adBreakPosition, this)
            addTextToMap(AD_BREAK_TOTAL, adBreakTotal, this)

        }
    }

    private const val AD_TYPE = "param_ad_type"
    private const val AD_POSITION_IN_BLOCK = "param_ad_position"
    private const val AD_ERROR = "param_ad_error"
    private const val AD_BREAK_POSITION = "param_ad_break_position"
    private const val AD_BREAK_TOTAL_ADS = "param_ad_break_total_ads"
    private const val AD_BREAK_TOTAL = "param_ad_break_total"
}
