/*
 * Renders a section as a horizontally scrolling two-line grid of media cards, plus a banner ad
 * when the section has an ad config. onCreateViewHolderCallback sets up the inner list once per
 * view holder. bindViewHolder runs on every bind: it clears the ad container, recreates the
 * lifecycle and sets the section on the binding. Only for a FREEWHEEL config does it then hand the
 * container to a FreewheelBannerAdAdapter, which shows or hides the container as the ad appears.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.ui.getActivity
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionTwoLinesBinding
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsGridLayoutManager
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.BannerAdLayout
import pl.draribex.foapp.view.mobile.gui.views.ad.banner.FreewheelBannerAdAdapter
import androidx.lifecycle.Lifecycle
import timber.log.Timber

/**
 * Renderer of a two-line section of media items with an optional banner ad.
 */
data class TwoLinesSectionUiRenderer(private val clickAction: (SectionItemUi) -> Unit) : BaseRenderer<SectionTwoLinesBinding, SectionUi>() {

    override fun onCreateViewHolderCallback(binding: SectionTwoLinesBinding) = with(binding) {
        super.onCreateViewHolderCallback(binding)

        // The span count of 2 with HORIZONTAL orientation is what gives the two lines, with
        // further items filling columns to the right.
        itemLine.layoutManager = ScalingItemsGridLayoutManager(binding.root.context, 2, RecyclerView.HORIZONTAL, false)
        // Only GenericMediaItemUi items have a renderer here, and a tap on a card is passed on to
        // this renderer's clickAction.
        itemLine.adapter = ClassRendererAdapter.Builder<RenderableListItem>()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(GenericMediaItemUi::class.java, MediaItemWideScreenUiRenderer { clickAction(it) })
            .build()
    }

    override fun bindViewHolder(vh: BaseViewHolder<SectionTwoLinesBinding>, item: SectionUi) {
        // View holders are reused, so an ad view left from a previously bound section is removed
        // before anything else.
        vh.binding.adContainer.removeAllViews()
        // This runs before showFreewheelAd, so the ad adapter is built with the lifecycle created
        // for this bind.
        vh.recreateLifecycle(Lifecycle.State.RESUMED)

        vh.binding.item = item
        item.adConfig?.let {
            if (it.adSystem == BannerAdConfig.AdSystem.FREEWHEEL) {
                showFreewheelAd(vh.lifecycle, vh.binding, it, item.siteSectionLabel ?: "")
            } else {
                // For other ad systems nothing is loaded, and the container stays empty after the
                // removeAllViews above.
                Timber.w("Unsupported ad system for Two Line section: ${it.adSystem}")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.section_two_lines
    }

    /**
     * Loads nothing when no activity can be reached from the container.
     */
    private fun showFreewheelAd(
        lifecycle: Lifecycle,
        binding: SectionTwoLinesBinding,
        adConfig: BannerAdConfig,
        siteSectionLabel: String
    ) {
        val container = binding.adContainer
        container.getActivity()?.let {
            val data = AdContextData(
                siteSectionLabel = siteSectionLabel,
            )
            val frame =
                FreewheelBannerAdAdapter(it, lifecycle, BannerAdLayout.BRANDED_CAROUSEL, data)
            frame.bindAdContainer(container)
            // The container switches between VISIBLE and GONE, so its space collapses whenever no
            // ad is showing.
            frame.setAdVisibilityListener { isShowing ->
                container.visibility = if (isShowing) View.VISIBLE else View.GONE
            }
            frame.loadAd(adConfig)
        }
    }

}
