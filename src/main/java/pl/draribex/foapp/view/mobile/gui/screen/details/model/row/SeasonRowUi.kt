/*
 * Row model for the details screen holding a title, seasons and episodes; it reports itself as the
 * seasons-with-episodes row type and diffs rows by id, then by data-class equality.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.model.row

import androidx.recyclerview.widget.DiffUtil

import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi

data class SeasonRowUi(
        val id: Int = -301,
        val title: String,
        val seasons: List<SeasonUi>,
        val episodes: List<GenericMediaItemUi>
) : DetailsRow {

    override val enumItem: DetailsRow.Type
        get() = DetailsRow.Type.SEASONS_WITH_EPISODES

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<SeasonRowUi> = object : DiffUtil.ItemCallback<SeasonRowUi>() {
            override fun areItemsTheSame(oldItem: SeasonRowUi, newItem: SeasonRowUi): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: SeasonRowUi, newItem: SeasonRowUi): Boolean = oldItem == newItem
        }
    }
}
