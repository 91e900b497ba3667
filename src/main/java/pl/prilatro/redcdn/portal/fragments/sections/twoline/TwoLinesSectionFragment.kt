/*
 * Shows one section as a two-row grid of items, with an optional Freewheel banner ad above it.
 * `onCreateView` inflates the binding from `viewConfig.section` and starts the ad. `onViewCreated`
 * then sets up the `RecyclerView`. The banner's visibility listener writes to `binding`, so
 * `onDestroyView` detaches that listener before the auto-cleared binding is released.
 */
package pl.prilatro.redcdn.portal.fragments.sections.twoline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionItemDecorator
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsGridLayoutManager
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAd
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAdLayout
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.FreewheelBannerAdAdapter
import pl.prilatro.redcdn.portal.databinding.TwoLinesSectionBinding
import pl.prilatro.redcdn.portal.fragments.BaseFragment

import timber.log.Timber

class TwoLinesSectionFragment : BaseFragment<TwoLineSectionViewConfig>() {

    /**
     * On clearing, the adapter is detached and the shared decorator is removed, because
     * `sectionItemDecorator` outlives the view and is added again in `initRecyclerView` for the
     * next view.
     */
    private var binding by autoCleared<TwoLinesSectionBinding>(clearAction = {
        it.sectionItems.adapter = null
        it.sectionItems.removeItemDecoration(sectionItemDecorator)
    })

    /**
     * Stays null when the section has no ad, has an ad from another system, or the activity was
     * null; it is kept only so `onDestroyView` can detach its listener.
     */
    private var bannerAd: BannerAd? = null

    private val sectionItemDecorator = SectionItemDecorator()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TwoLinesSectionBinding.inflate(inflater, container, false)
        binding.section = viewConfig.section

        // A section without `adConfig` shows no ad, and only `FREEWHEEL` loads one; any other
        // system is only logged.
        viewConfig.section.adConfig?.let{ adConfig ->
            if (adConfig.adSystem == BannerAdConfig.AdSystem.FREEWHEEL) {
                showFreewheelAd(adConfig)
            } else {
                Timber.w("Unsupported ad system for Two Line section: ${adConfig.adSystem}")
            }
        }

        return binding.root
    }

    private fun showFreewheelAd(adConfig: BannerAdConfig) {
        // A missing `siteSectionLabel` is passed as an empty string.
        val adContextData = AdContextData(
            viewConfig.section.siteSectionLabel ?: ""
        )

        // Without an attached activity no adapter is created and `bannerAd` stays null.
        activity?.let {
            bannerAd = FreewheelBannerAdAdapter(
                activityContext = it,
                lifecycle = viewLifecycleOwner.lifecycle,
                adLayout = BannerAdLayout.BRANDED_CAROUSEL,
                adContextData = adContextData
            ).apply {
                bindAdContainer(binding.adContainer)
                // The container is shown or hidden each time the ad reports its visibility.
                setAdVisibilityListener {
                    binding.adContainer.isVisible = it
                }
                loadAd(adConfig)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.sectionItems.apply {

            adapter = ClassRendererAdapter.Builder<TwoLinesListItem>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(TwoLinesListItem::class.java, TwoLinesItemRenderer {
                    // A tap opens the item's details by its id and type.
                    showDetails(it.id, it.type)
                })
                .build()

            // `ROWS_NUMBER` sets the grid to two rows.
            layoutManager = ScalingItemsGridLayoutManager(requireContext(),ROWS_NUMBER)

            addItemDecoration(sectionItemDecorator)
        }
    }

    override fun onDestroyView() {
        // The listener captures `binding`, so it is removed here, before the view's binding is
        // cleared.
        bannerAd?.setAdVisibilityListener(null)
        bannerAd = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "TwoLinesSectionFragment_TAG"

        const val ROWS_NUMBER = 2

        /**
         * The section is wrapped in a `TwoLineSectionViewConfig` and stored in the fragment
         * arguments.
         */
        fun newInstance(elements: TwoLinesListItemSection) = TwoLinesSectionFragment().apply {
            arguments = createConfigArgs(TwoLineSectionViewConfig(elements))
        }
    }
}
