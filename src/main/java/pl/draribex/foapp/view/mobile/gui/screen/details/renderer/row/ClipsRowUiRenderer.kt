/*
 * Renders a details-screen row of clips as a nested list. Setup runs once per view holder in
 * onCreateViewHolderCallback: a scaling linear layout manager, an adapter that maps ClipUi items
 * to ClipUiRenderer with a default diff callback, and a section item decoration. Each bind only
 * assigns the row model to the binding variable.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.renderer.row

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.DetailsClipsRowBinding
import pl.draribex.foapp.view.mobile.gui.model.ClipUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.renderer.card.clip.ClipUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.SectionItemDecorator
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsLinearLayoutManager
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.ClipRowUi

class ClipsRowUiRenderer(
        private val clickAction: (SectionItemUi) -> Unit
) : BaseRenderer<DetailsClipsRowBinding, ClipRowUi>() {

    override fun getLayoutId() = R.layout.details_clips_row

    /**
     * Done at holder creation and not on bind, so recycling neither rebuilds the adapter nor
     * stacks another SectionItemDecorator on the list.
     */
    override fun onCreateViewHolderCallback(binding: DetailsClipsRowBinding) {
        super.onCreateViewHolderCallback(binding)

        binding.itemLine.layoutManager = ScalingItemsLinearLayoutManager(binding.root.context)

        binding.itemLine.adapter = ClassRendererAdapter.Builder<RenderableListItem>()
                .diffUtilResolver(DefaultDiffCallback())
                .addRenderer(ClipUi::class.java, ClipUiRenderer(clickAction = clickAction))
                .build()

        binding.itemLine.addItemDecoration(SectionItemDecorator())
    }

    override fun bindViewHolder(vh: BaseViewHolder<DetailsClipsRowBinding>, item: ClipRowUi) {
        // The nested adapter is not touched here; the row reaches the views only through the
        // binding variable.
        vh.binding.item = item
    }
}
