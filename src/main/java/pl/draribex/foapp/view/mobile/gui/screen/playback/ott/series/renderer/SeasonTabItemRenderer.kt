/*
 * Binds a SeasonTabItem to a season tab view. The binding receives the item, the root's selected
 * state follows item.selected, and a tap passes the item to the click function.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SeasonItemTabBinding
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem

class SeasonTabItemRenderer(private val click: (SeasonTabItem) -> Unit) :
    BaseRenderer<SeasonItemTabBinding, SeasonTabItem>() {
    override fun bindViewHolder(
        vh: BaseViewHolder<SeasonItemTabBinding>,
        item: SeasonTabItem
    ) {
        vh.binding.apply {
            this.item = item
            root.isSelected = item.selected
        }
        // The listener is set again on every bind, so a recycled view reports its current item.
        vh.binding.root.setOnClickListener {
            click(item)
        }
    }

    override fun getLayoutId(): Int = R.layout.season_item_tab
}
