/*
 * Binds an EpisodeUi into an episode card, sends row taps to the constructor callback and forces
 * the new values to lay out during the bind.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.card.episode

import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.CardItemEpisodeBinding
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi

class EpisodeUiRenderer(
    private val callback:(item:EpisodeUi) -> Any
) : BaseRenderer<CardItemEpisodeBinding, EpisodeUi>(){

    override fun getLayoutId(): Int = R.layout.card_item_episode

    override fun bindViewHolder(vh: BaseViewHolder<CardItemEpisodeBinding>, item: EpisodeUi) {
        with(vh.binding){
            this.item = item
            vh.itemView.setOnClickListener {
                callback(item)
            }
            vh.itemView.requestLayout()
            episodeNumber.requestLayout()
            // Applies the binding now rather than on the next frame, so the row is measured with
            // this episode's values.
            executePendingBindings()
        }
    }
}
