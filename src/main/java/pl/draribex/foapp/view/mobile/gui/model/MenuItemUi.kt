/*
 * Adapts a domain MenuItem into a list row and exposes its display type as the enum used for
 * rendering. Rows match by id and compare contents by equality of all fields, including
 * isSelected.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.model.MenuItemType

data class MenuItemUi(val id: Int,
                      val icon: Uri,
                      val label: String,
                      val inAppLink: Deeplink,
                      var isSelected: Boolean = false,
                      private val menuItemType: MenuItemType) : EnumRenderableListItem<MenuItemType>{

    override val enumItem: MenuItemType
        get() = this.menuItemType

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object{
        val DIFF_CALLBACK = object: DiffUtil.ItemCallback<MenuItemUi>(){
            override fun areItemsTheSame(oldItem: MenuItemUi, newItem: MenuItemUi) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: MenuItemUi, newItem: MenuItemUi) = oldItem == newItem
        }
    }

    /**
     * id is taken from the item's orderNumber, so two items with the same order number count as
     * the same row. A null iconUrl becomes Uri.EMPTY rather than a parsed Uri.
     */
    constructor(item: MenuItem, isSelected : Boolean = false) : this(
            id = item.orderNumber,
            icon = item.iconUrl?.run { Uri.parse(this) } ?: Uri.EMPTY,
            label = item.name,
            inAppLink = item.url,
            isSelected = isSelected,
            menuItemType = item.displayType
    )
}
