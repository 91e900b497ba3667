/*
 * Renders a leaderboard banner ad section. On each bind it clears the ad container and resets the
 * holder lifecycle to RESUMED. It then picks a banner implementation from the section's ad system
 * and attaches it to the container. Freewheel banners need an Activity and the holder lifecycle,
 * AdOcean banners need only the container's context, and any other system logs a warning and shows
 * nothing. The container's visibility then follows the ad's own visibility callback.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_advertisement

import android.view.View
import androidx.lifecycle.Lifecycle
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.ui.getActivity
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionLeaderboardBinding
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.AdOceanBannerAdView
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAd
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAdLayout
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.FreewheelBannerAdAdapter
import timber.log.Timber

class LeaderboardSectionUiRenderer : BaseRenderer<SectionLeaderboardBinding, SectionUi>() {

    override fun bindViewHolder(vh: BaseViewHolder<SectionLeaderboardBinding>, item: SectionUi) {
        with(vh) {
            // Clearing comes first so a recycled holder never keeps the previous item's ad, even
            // when this item has no ad config and the method returns early.
            binding.adContainer.removeAllViews()
            // The lifecycle is reset before any ad is built, so the Freewheel adapter below gets
            // the lifecycle as it is after this call.
            recreateLifecycle(Lifecycle.State.RESUMED)

            val adConfig = item.adConfig ?: return
            val ad: BannerAd? = run {
                when (adConfig.adSystem) {
                    BannerAdConfig.AdSystem.FREEWHEEL -> {
                        // This return leaves bindViewHolder itself, not just the run block, so no
                        // ad is created when the container has no Activity.
                        val activity = binding.adContainer.getActivity() ?: return

                        FreewheelBannerAdAdapter(
                            activityContext = activity,
                            lifecycle = lifecycle,
                            adLayout = BannerAdLayout.LEADERBOARD,
                            adContextData = AdContextData(
                                siteSectionLabel = item.siteSectionLabel ?: ""
                            )
                        )
                    }

                    BannerAdConfig.AdSystem.AD_OCEAN -> {
                        AdOceanBannerAdView(binding.adContainer.context)
                    }

                    else -> {
                        // Returning null here skips the block below, so the container stays empty
                        // for unsupported systems.
                        Timber.w("Leaderboard for adSystem=${adConfig.adSystem} is not yet implemented")
                        null
                    }
                }
            }

            // The container is bound and the visibility listener set before loadAd, so any
            // visibility change reported while loading already reaches the container.
            ad?.run {
                bindAdContainer(binding.adContainer)
                setAdVisibilityListener { isVisible ->
                    binding.adContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
                loadAd(adConfig)
            }
        }
    }

    override fun getLayoutId() = R.layout.section_leaderboard
}
