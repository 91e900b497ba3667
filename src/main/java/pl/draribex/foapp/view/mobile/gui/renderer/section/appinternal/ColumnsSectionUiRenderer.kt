/*
 * Shows a section as a vertical two-column grid of media items and sends each tapped item to
 * clickAction. The adapter and grid layout manager are set once, when the view holder is created,
 * and bindViewHolder only assigns the section to the binding's item variable.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.appinternal

import androidx.recyclerview.widget.GridLayoutManager
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionColumnsBinding
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer

data class ColumnsSectionUiRenderer(
    private val clickAction: (SectionItemUi) -> Unit,
) : BaseRenderer<SectionColumnsBinding,SectionUi>() {

    override fun onCreateViewHolderCallback(binding: SectionColumnsBinding) {
        super.onCreateViewHolderCallback(binding)

        val genericMediaItemClick: (GenericMediaItemUi) -> Unit = { card-> clickAction(card) }

        // Only GenericMediaItemUi has a renderer here, so this grid draws only items of that
        // class.
        val adapter: ClassRendererAdapter<RenderableListItem> = ClassRendererAdapter.Builder<RenderableListItem>()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(GenericMediaItemUi::class.java, MediaItemWideScreenUiRenderer(genericMediaItemClick))
            .build()

        binding.itemLine.adapter = adapter
        // The span of 2 is a literal here and does not share ITEMS_COLUMN with the
        // alphabet-indexed renderer, so changing one does not change the other.
        binding.itemLine.layoutManager = GridLayoutManager(binding.root.context, 2, GridLayoutManager.VERTICAL, false)

    }

    /**
     * Sets only the binding variable; the layout decides what reaches the grid.
     */
    override fun bindViewHolder(vh: BaseViewHolder<SectionColumnsBinding>, item: SectionUi) {
        vh.binding.item = item
    }

    override fun getLayoutId(): Int = R.layout.section_columns

}
