/*
 * Supplies the menu_item_header layout for header rows of a menu list; bindViewHolder leaves the
 * MenuItemUi unused, so the row shows only what the layout itself defines.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.menu

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.MenuItemHeaderBinding
import pl.draribex.foapp.view.mobile.gui.model.MenuItemUi

class HeaderMenuItemUiRenderer : BaseRenderer<MenuItemHeaderBinding, MenuItemUi>(){

    override fun getLayoutId(): Int = R.layout.menu_item_header

    override fun bindViewHolder(vh: BaseViewHolder<MenuItemHeaderBinding>, item: MenuItemUi) {
    }
}
