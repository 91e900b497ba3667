/*
 * Holds a titled list of media items as one RECOMMENDATIONS row on the details screen. When the
 * list is diffed, rows are matched by id and redrawn whenever any field differs.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.model.row

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi

data class RecommendationRowUi(
    val id: Int = -201,
    val title: String,
    val items: List<GenericMediaItemUi>
) : DetailsRow {
    override val enumItem: DetailsRow.Type
        get() = DetailsRow.Type.RECOMMENDATIONS

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecommendationRowUi>() {
            override fun areItemsTheSame(oldItem: RecommendationRowUi, newItem: RecommendationRowUi): Boolean {
                // Unless an id is passed, rows share the default id, so an old and a new
                // recommendation row match here and are updated in place.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: RecommendationRowUi,
                newItem: RecommendationRowUi
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
