package pl.draribex.foapp.view.mobile.gui

import kotlin.collections.listOf

/**
 * Each pair is read as first = width, second = height, in dp.
 */
object AdsConfig {
    /**
     * A list of leaderboard ad sizes in dp: width to height.
     */
    val leaderboardAdSizesDp = listOf(
            300 to 250,
            640 to 200,
            640 to 320,
            640 to 500,
            640 to 640
    )

    /**
     * A list of Branded Carousel ad sizes in dp: width to height.
     */
    val brandedCarouselAdSizesDp = listOf(300 to 80)
}
