/*
 * Renders a collection section as a horizontal row of poster cards. Each view holder gets its
 * layout manager and nested adapter once, when it is created. Each bind only assigns the section
 * to the layout's binding variable. Clicks on poster cards are passed on to the renderer's
 * clickAction.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static

import androidx.annotation.LayoutRes
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionCollectionBinding
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemTvScreenPosterUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsLinearLayoutManager

data class CollectionSectionUiRenderer(
    private val clickAction: (SectionItemUi) -> Unit,
) : BaseRenderer<SectionCollectionBinding, SectionUi>() {

    /**
     * This runs once per holder, not per bind, so a recycled holder keeps the same nested adapter
     * and layout manager.
     */
    override fun onCreateViewHolderCallback(binding: SectionCollectionBinding) {
        super.onCreateViewHolderCallback(binding)
        binding.itemLine.layoutManager = ScalingItemsLinearLayoutManager(binding.root.context)
        // The adapter has a renderer only for GenericMediaItemUi, and it compares items with
        // DefaultDiffCallback.
        binding.itemLine.adapter = ClassRendererAdapter.Builder<RenderableListItem>()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(GenericMediaItemUi::class.java, MediaItemTvScreenPosterUiRenderer(clickAction = { clickAction(it) }))
            .build()
    }

    override fun bindViewHolder(vh: BaseViewHolder<SectionCollectionBinding>, item: SectionUi) {
        vh.binding.item = item
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.section_collection
}
