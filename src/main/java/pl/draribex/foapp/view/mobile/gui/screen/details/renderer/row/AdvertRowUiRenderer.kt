/*
 * Builds and loads a banner ad into the advert row on every bind. The container is emptied and the
 * holder's lifecycle recreated first. The row's ad system then picks the banner implementation,
 * which is attached to the container, given a listener that switches the container between VISIBLE
 * and GONE, and asked to load the config. An unsupported system or a missing activity ends the
 * bind with no ad.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row

import android.view.View

import androidx.lifecycle.Lifecycle

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.ui.getActivity
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.DetailsAdvertRowBinding
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.AdvertRowUi
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.AdOceanBannerAdView
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAd
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAdLayout
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.FreewheelBannerAdAdapter

import timber.log.Timber

class AdvertRowUiRenderer : BaseRenderer<DetailsAdvertRowBinding, AdvertRowUi>() {

    override fun getLayoutId() = R.layout.details_advert_row

    override fun bindViewHolder(vh: BaseViewHolder<DetailsAdvertRowBinding>, item: AdvertRowUi) {
        // Drops views left by a previous ad when this holder is reused for another row.
        vh.binding.adContainer.removeAllViews()
        // Runs before the banner is built because the Freewheel branch passes vh.lifecycle to its
        // adapter.
        vh.recreateLifecycle(Lifecycle.State.RESUMED)

        val adConfig = item.adConfig
        val adContextData = item.adContextData

        val bannerAd: BannerAd = when (adConfig.adSystem) {
            BannerAdConfig.AdSystem.AD_OCEAN -> AdOceanBannerAdView(vh.binding.adContainer.context)
            BannerAdConfig.AdSystem.FREEWHEEL -> {
                // Freewheel needs an activity context; if the container resolves to none, the bind
                // stops and the container stays empty.
                val activity = vh.binding.adContainer.getActivity() ?: return
                FreewheelBannerAdAdapter(
                    activityContext = activity,
                    lifecycle = vh.lifecycle,
                    adLayout = BannerAdLayout.LEADERBOARD,
                    adContextData = adContextData
                )
            }
            else -> {
                // Other systems log a warning and yield null, and the trailing ?: return turns
                // that into an early exit.
                Timber.w("Detail advert for adSystem=${adConfig.adSystem} is not yet implemented")
                null
            }
        } ?: return

        // The container is bound and the listener set before loadAd, so the ad has somewhere to
        // render and its visibility changes reach the container.
        bannerAd.bindAdContainer(vh.binding.adContainer)
        bannerAd.setAdVisibilityListener { isVisible ->
            vh.binding.adContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        bannerAd.loadAd(adConfig)
    }
}
