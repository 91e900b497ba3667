/*
 * Binds a ClipUi into a clip card and sends taps on its container to the constructor callback,
 * which receives the bound item.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.card.clip

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.ui.clickWithThrottle
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardItemClipBinding
import pl.draribex.foapp.view.mobile.gui.model.ClipUi

class ClipUiRenderer(
    private val clickAction:(clip:ClipUi) -> Unit
) : BaseRenderer<CardItemClipBinding, ClipUi>(){

    override fun getLayoutId(): Int = R.layout.card_item_clip

    override fun bindViewHolder(vh: BaseViewHolder<CardItemClipBinding>, item: ClipUi) {
        vh.binding.apply {
            this.item = item
            // setOnClickListener replaces any listener from an earlier bind, so a recycled holder
            // never calls back with its old clip.
            itemContainer.setOnClickListener {
                clickAction(item)
            }
            itemContainer.clickWithThrottle(3000L){
                clickAction(item)
            }
        }
    }
}
