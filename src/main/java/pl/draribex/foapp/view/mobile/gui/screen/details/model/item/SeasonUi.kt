/*
 * Models one season entry in the details screen list, built from domain Season objects by the
 * companion factories. DIFF_CALLBACK compares entries during list updates. Each entry's label is
 * either a numbered resource string or the raw title, depending on its showSeasonNumber flag.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.model.item

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.DetailsRow

data class SeasonUi(
    val id: Int,
    private val title: String,
    val number: Int,
    val isSelected: Boolean,
    private val showSeasonNumber: Boolean,
    val isLastItem: Boolean
) : DetailsRow {
    // Shows a numbered season label instead of the raw title when requested
    fun getTitle(): String {
        return if (showSeasonNumber) {
            ResProvider.getString(R.string.season_number, number)
        } else {
            title
        }
    }

    override val enumItem: DetailsRow.Type
        get() = DetailsRow.Type.SEASONS_WITH_EPISODES

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        fun from(
            season: Season,
            showSeasonNumber: Boolean,
            isSelected: Boolean,
            isLastItem: Boolean = false
        ): SeasonUi =
            SeasonUi(season.id, season.title, season.number, isSelected, showSeasonNumber, isLastItem)

        /**
         * Keeps the input order. An entry is selected when its id equals selectedId, so with no
         * match nothing is selected. An entry is last when its id equals the final season's id.
         * With ids 4, 7, 9 and selectedId 7, only the middle entry is selected and only the third
         * is last; duplicate ids would mark several entries.
         */
        fun from(
            seasons: List<Season>,
            showSeasonNumber: Boolean,
            selectedId: Int
        ): List<SeasonUi> =
            seasons.map { from(it, showSeasonNumber, it.id == selectedId, it.id == seasons.lastOrNull()?.id) }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SeasonUi>() {
            // Matching by id alone means a change of selection or title is reported as a content
            // change of the same entry, not as a removal and insertion.
            override fun areItemsTheSame(oldItem: SeasonUi, newItem: SeasonUi): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SeasonUi, newItem: SeasonUi): Boolean {
                return oldItem == newItem
            }
        }
    }
}
