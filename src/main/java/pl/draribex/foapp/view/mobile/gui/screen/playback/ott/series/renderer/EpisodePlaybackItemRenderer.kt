/*
 * Binds one EpisodeUi to an episode row in a recycler list. The item goes to the data binding, the
 * root's selected state follows item.selected, and tapping the row passes the item to the
 * constructor callback.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer

import android.text.method.ScrollingMovementMethod
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.EpisodePlaybackItemBinding
import pl.draribex.foapp.view.mobile.gui.model.EpisodeUi

class EpisodePlaybackItemRenderer(private val callback: (EpisodeUi) -> Any) :
    BaseRenderer<EpisodePlaybackItemBinding, EpisodeUi>() {
    override fun bindViewHolder(
        vh: BaseViewHolder<EpisodePlaybackItemBinding>,
        item: EpisodeUi
    ) {
        vh.binding.apply {
            this.item = item
            root.isSelected = item.selected
            // Lets a long description scroll inside its own text view.
            description.movementMethod = ScrollingMovementMethod()
        }
        vh.itemView.setOnClickListener {
            callback.invoke(item)
        }
    }

    override fun getLayoutId(): Int = R.layout.episode_playback_item
}
