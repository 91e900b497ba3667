/*
 * Immutable ad description for reporting; adId is the only non-nullable field, and copy() changes
 * single values.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

data class VideoAdParameters(
    val adType: String? = null,
    val adPositionInBlock: String? = null,
    val adError: String? = null,
    val adBreakTotalAds: String? = null,
    val adBreakPosition: String? = null,
    val adBreakTotal: String? = null,
    val adId: String = "",
    val adInstanceDuration: Int? = null,
    val adSlotStartPosition: Int? = null
)
