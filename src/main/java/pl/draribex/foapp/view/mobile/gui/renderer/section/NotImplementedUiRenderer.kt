/*
 * Renders list items that are given this fallback renderer into the section_not_implemented
 * layout, labels each with a type name, and then collapses the row.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section

import android.view.View

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionNotImplementedBinding

data class NotImplementedUiRenderer(val id: String = ""): BaseRenderer<SectionNotImplementedBinding, RenderableListItem>() {

    override fun getLayoutId(): Int {
        return R.layout.section_not_implemented
    }

    override fun bindViewHolder(vh: BaseViewHolder<SectionNotImplementedBinding>, item: RenderableListItem) {
        // Items that wrap an enum are labelled with the constant's name, and every other item
        // falls back to its fully qualified Java class name.
        val enumItem = item as? EnumRenderableListItem<*>
        if (enumItem != null) {
            vh.binding.type.text = enumItem.enumItem.name
        } else {
            // The label is set either way, but the root is then set to GONE, so the row takes no
            // space in the list.
            vh.binding.type.text = item::class.java.name
        }

        // TODO so not implemented
        vh.binding.root.visibility = View.GONE
    }
}
