/*
 * Immutable bundle of player timing, continue-watching age, ad identifiers and subtitle sizes,
 * with default values kept as companion constants.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class PlatformSettings(
    val minBufferingTimeMilliseconds: Int,
    val playerTvTutorialAutoHideSec: Int,
    val playerEpgAutoHideSec: Int,
    val maxContinueWatchingAgeInHours: Int,
    val freewheelDetailScreenAdUnit: String,
    val adOceanDetailScreenPlacementId: String,
    val subtitlesPhoneSize: Int,
    val subtitlesTabletSize: Int
) {

    companion object {
        /**
         * 504 hours is exactly 21 days.
         */
        const val DEFAULT_MAX_CONTINUE_WATCHING_AGE_IN_HOURS = 504
        const val DEFAULT_MIN_BUFFERING_TIME_MILLS = 1000
        /**
         * The tablet subtitle default is one above the phone default.
         */
        const val DEFAULT_PERCENTAGE_SUBTITLES_TABLET_SIZE = 6
        const val DEFAULT_PERCENTAGE_SUBTITLES_PHONE_SIZE = 5
    }
}
