/*
 * Groups a titled list of clips into one CLIPS row on the details screen, matched by id and
 * compared by full equality when the list is diffed.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.model.row

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.gui.model.ClipUi

data class ClipRowUi(
    val id: Int = -109,
    val title: String,
    val items: List<ClipUi>
) : DetailsRow {
    override val enumItem: DetailsRow.Type
        get() = DetailsRow.Type.CLIPS

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ClipRowUi>() {
            override fun areItemsTheSame(oldItem: ClipRowUi, newItem: ClipRowUi): Boolean {
                // Rows built with the default id always match each other, so a new title or clip
                // list is treated as a content change of the same row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ClipRowUi, newItem: ClipRowUi): Boolean {
                return oldItem == newItem
            }
        }
    }
}
