/*
 * Holds a season tab's id, number and selection flag, and supplies the DiffUtil callback that
 * compares tabs.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

data class SeasonTabItem(
    val id: Int,
    val number: Int,
    val selected: Boolean = false,
) : RenderableListItem {

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem> get() = DIFF_CALLBACK

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SeasonTabItem>() {
            override fun areItemsTheSame(oldItem: SeasonTabItem, newItem: SeasonTabItem): Boolean {
                // Only the id decides identity, so changing the selection keeps the same tab.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SeasonTabItem, newItem: SeasonTabItem): Boolean {
                // Data class equality includes selected, so a selection change rebinds the tab.
                return oldItem == newItem
            }
        }
    }
}
