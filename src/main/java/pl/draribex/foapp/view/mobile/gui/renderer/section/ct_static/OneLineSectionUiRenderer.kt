/*
 * Renders any BaseSectionUi subtype as one horizontal line of wide-screen media cards, with an
 * optional section arrow. As in the collection renderer, the layout manager, nested adapter,
 * spacing decorator and arrow visibility are set once when the holder is created. Binding only
 * assigns the section to the layout. As a data class, its equality depends only on clickAction and
 * showSectionArrow, not on the decorator.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static

import android.view.View
import androidx.annotation.LayoutRes
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionOneLineBinding
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager.ScalingItemsLinearLayoutManager
import pl.draribex.foapp.view.mobile.gui.views.rv_decorator.HorizontalListSectionItemDecorator

data class OneLineSectionUiRenderer<T : BaseSectionUi>(
    private val clickAction: (GenericMediaItemUi) -> Unit,
    private val showSectionArrow: Boolean = false
) : BaseRenderer<SectionOneLineBinding, T>() {

    /**
     * One decorator instance belongs to each renderer and is shared by every holder that renderer
     * creates.
     */
    private val horizontalListSectionItemDecorator = HorizontalListSectionItemDecorator()

    override fun onCreateViewHolderCallback(binding: SectionOneLineBinding) {
        super.onCreateViewHolderCallback(binding)
        binding.itemLine.layoutManager = ScalingItemsLinearLayoutManager(binding.root.context)
        binding.itemLine.adapter = ClassRendererAdapter.Builder<RenderableListItem>()
            .diffUtilResolver(DefaultDiffCallback())
            .addRenderer(GenericMediaItemUi::class.java, MediaItemWideScreenUiRenderer(clickAction = { clickAction(it) }))
            .build()

        binding.itemLine.run {
            // Removing the decorator before adding it keeps it from being attached twice to the
            // same list, which would apply its offsets twice.
            removeItemDecoration(horizontalListSectionItemDecorator)
            addItemDecoration(horizontalListSectionItemDecorator)
        }

        binding.apply {
            // The arrow depends on the renderer's flag, not on the bound item, so every section
            // drawn by this renderer looks the same here.
            sectionArrow.visibility = if (showSectionArrow) View.VISIBLE else View.GONE
        }
    }

    override fun bindViewHolder(vh: BaseViewHolder<SectionOneLineBinding>, item: T) {
        vh.binding.item = item
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.section_one_line
}
