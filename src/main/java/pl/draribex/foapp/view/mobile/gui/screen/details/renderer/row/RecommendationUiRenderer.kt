/*
 * Shows a details-screen recommendations row as a nested list of wide media cards. The layout
 * manager, the adapter and the item decoration are created once per view holder, when the holder
 * is created. The adapter renders GenericMediaItemUi entries with MediaItemWideScreenUiRenderer
 * and forwards their clicks to the shared clickAction. Binding only assigns the row model to the
 * layout's data-binding variable.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.DetailsRecommendationsRowBinding
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionItemDecorator
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsLinearLayoutManager
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.RecommendationRowUi

class RecommendationUiRenderer(
        private val clickAction: (SectionItemUi) -> Unit
) : BaseRenderer<DetailsRecommendationsRowBinding, RecommendationRowUi>() {

    override fun getLayoutId() = R.layout.details_recommendations_row

    /**
     * One-time wiring per created holder; doing it on bind would add a new decoration every time
     * the holder is recycled.
     */
    override fun onCreateViewHolderCallback(binding: DetailsRecommendationsRowBinding) {
        super.onCreateViewHolderCallback(binding)

        binding.itemList.layoutManager = ScalingItemsLinearLayoutManager(binding.root.context)

        binding.itemList.adapter = ClassRendererAdapter.Builder<RenderableListItem>()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(GenericMediaItemUi::class.java, MediaItemWideScreenUiRenderer(clickAction = clickAction))
            .build()

        // Added exactly once, since this callback runs once for each holder created.
        binding.itemList.addItemDecoration(SectionItemDecorator())
    }

    override fun bindViewHolder(vh: BaseViewHolder<DetailsRecommendationsRowBinding>, item: RecommendationRowUi) {
        // The inner adapter is never touched on bind; the row reaches the views only through this
        // binding variable.
        vh.binding.item = item
    }
}
