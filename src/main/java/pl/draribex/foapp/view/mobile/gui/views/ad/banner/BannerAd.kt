/*
 * Contract shared by banner ad implementations: load from a config, attach to a container, and
 * report visibility through a callback.
 */
package pl.draribex.foapp.view.mobile.gui.views.ad.banner

import android.view.ViewGroup
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig

interface BannerAd {
    fun loadAd(config: BannerAdConfig)
    fun bindAdContainer(adContainer: ViewGroup)
    fun setAdVisibilityListener(onAdVisibilityChange: ((Boolean) -> Unit)?)
}
