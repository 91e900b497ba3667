/*
 * Common fields that section rows read. Implementers also supply the list diff callback that
 * RenderableListItem requires.
 */
package pl.draribex.foapp.view.mobile.gui.model.item

import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

interface SectionItemUi : RenderableListItem {
    val id: Int
    val type: IxdaDorItem.Type
    val title: String
    val wideImage: String
    val posterImage: String
    val squareImage: String
}
