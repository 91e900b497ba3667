/*
 * Binds a GenericMediaItemUi into a widescreen card: the item goes into the data binding, the time
 * icon shows only for OTT programmes, and taps on the container reach the constructor callback
 * through a 3000 ms throttle.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.card

import android.view.View

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.ui.clickWithThrottle
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardGenericMediaWhidescreenBinding
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi

data class MediaItemWideScreenUiRenderer(
    private val clickAction: (GenericMediaItemUi) -> Unit
) : BaseRenderer<CardGenericMediaWhidescreenBinding,GenericMediaItemUi>(){


    override fun getLayoutId(): Int =R.layout.card_generic_media_whidescreen

    override fun bindViewHolder(
        vh: BaseViewHolder<CardGenericMediaWhidescreenBinding>,
        item: GenericMediaItemUi
    ) {
        vh.binding.item = item
        with(vh.binding){
            with(timeIcon){
                // Both branches are set because recycled holders keep the last item's visibility;
                // GONE also frees the icon's space.
                visibility = if(item.type==IxdaDorItem.Type.OTT_PROGRAMME) View.VISIBLE else View.GONE
            }
            vh.binding.itemContainer.clickWithThrottle(3000L) {
                clickAction(item)
            }
        }
    }
}
