/*
 * Renders a CategoryUi as a category selector row and passes the tapped category to the
 * constructor callback, ignoring its return value.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.menu

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CategorySelectorItemBinding
import pl.draribex.foapp.view.mobile.gui.model.CategoryUi

class CategoryDropDownMenuItemUiRenderer(
        private val callback:(category:CategoryUi) -> Any
) : BaseRenderer<CategorySelectorItemBinding, CategoryUi>(){

    override fun getLayoutId(): Int = R.layout.category_selector_item

    override fun bindViewHolder(vh: BaseViewHolder<CategorySelectorItemBinding>, item: CategoryUi) {
        vh.binding.item = item

        // The listener captures this bind's item, so a recycled row reports the category it now
        // shows.
        vh.binding.catCont.setOnClickListener {
            callback(item)
        }
    }
}
