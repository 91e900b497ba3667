/*
 * Shows one banner ad in a leaderboard section. onCreateView reads the ad settings from the view
 * config, picks a banner type by ad system, attaches it to the ad container and starts loading.
 * The banner's visibility callback shows or hides the container, and onDestroyView removes that
 * callback and drops the banner. newInstance builds the fragment with its config in the arguments.
 */
package pl.prilatro.redcdn.portal.fragments.sections.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.view.mobile.databinding.SectionLeaderboardBinding
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.AdOceanBannerAdView
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAd
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAdLayout
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.FreewheelBannerAdAdapter
import pl.prilatro.redcdn.portal.fragments.BaseFragment
import timber.log.Timber

class LeaderboardSectionFragment : BaseFragment<LeaderboardViewConfig>() {
    private var binding: SectionLeaderboardBinding by autoCleared()
    /**
     * Null when the ad system has no banner type here, and again after the view is destroyed.
     */
    private var bannerAd: BannerAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SectionLeaderboardBinding.inflate(inflater, container, false)

        val config = viewConfig.adConfig

        // Only AD_OCEAN and FREEWHEEL get a banner; any other system logs a warning, and no ad is
        // bound or loaded.
        bannerAd = when (config.adSystem) {
            BannerAdConfig.AdSystem.AD_OCEAN -> AdOceanBannerAdView(requireContext())
            BannerAdConfig.AdSystem.FREEWHEEL -> FreewheelBannerAdAdapter(
                requireActivity(),
                viewLifecycleOwner.lifecycle,
                BannerAdLayout.LEADERBOARD,
                AdContextData(viewConfig.siteSectionLabel),
            )

            else -> {
                Timber.w("Leaderboard for adSystem=${config.adSystem} is not yet implemented")
                null
            }
        }

        bannerAd?.let { ad ->
            ad.bindAdContainer(binding.adContainer)
            // Whether the container is shown follows whatever the banner reports, not a fixed
            // layout state.
            ad.setAdVisibilityListener { isVisible ->
                binding.adContainer.isVisible = isVisible
            }
            // Loading starts only after the container and listener are set, so the banner's first
            // visibility report can reach the view.
            ad.loadAd(config)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The listener is removed first so the banner cannot write to the binding once the view is
        // gone.
        bannerAd?.setAdVisibilityListener(null)
        bannerAd = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "LeaderboardSectionFragment_TAG"

        /**
         * The config travels in the fragment arguments, so it can be rebuilt when the fragment is
         * recreated.
         */
        fun newInstance(adConfig: BannerAdConfig, siteSectionLabel: String): LeaderboardSectionFragment {
            val fragment = LeaderboardSectionFragment()
            val args = fragment.createConfigArgs(
                LeaderboardViewConfig(
                    adConfig = adConfig,
                    siteSectionLabel = siteSectionLabel,
                )
            )
            fragment.arguments = args
            return fragment
        }
    }
}
