/*
 * Banner layout kinds, each mapped to its own list of supported ad sizes.
 */
package pl.draribex.foapp.view.mobile.gui.views.ad.banner

enum class BannerAdLayout {
    LEADERBOARD,
    BRANDED_CAROUSEL
}
