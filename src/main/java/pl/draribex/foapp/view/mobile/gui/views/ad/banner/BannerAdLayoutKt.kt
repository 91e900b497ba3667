/*
 * Maps each banner layout to its list of integer size pairs from AdsConfig; the exhaustive when
 * needs a branch for every new enum value.
 */
@file:JvmName("BannerAdLayoutKt")

package pl.draribex.foapp.view.mobile.gui.views.ad.banner

import pl.draribex.foapp.view.mobile.gui.AdsConfig

fun BannerAdLayout.getSupportedSizes(): List<Pair<Int, Int>> {
    return when (this) {
        BannerAdLayout.LEADERBOARD -> AdsConfig.leaderboardAdSizesDp
        BannerAdLayout.BRANDED_CAROUSEL -> AdsConfig.brandedCarouselAdSizesDp
    }
}
