/*
 * Wraps a domain Category as a RecyclerView list item whose id is kept as a string. Diffing
 * matches items by id and compares contents by data-class equality, which includes the mutable
 * isSelected flag. The companion also supplies placeholder categories that all use the id "NO_ID".
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.Category
import pl.draribex.foapp.view.mobile.R

data class CategoryUi(
    val id: String,
    val label: String,
    val name: String,
    var isSelected: Boolean = false
) : RenderableListItem {
    /**
     * The numeric id becomes a string through toString, and isSelected starts as false.
     */
    constructor(section: Category) : this(section.id.toString(), section.label, section.name)

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryUi>() {
            override fun areItemsTheSame(oldItem: CategoryUi, newItem: CategoryUi): Boolean =
                oldItem.id == newItem.id

            // Generated equals checks all four properties, so a different isSelected value counts
            // as changed content.
            override fun areContentsTheSame(oldItem: CategoryUi, newItem: CategoryUi): Boolean =
                oldItem == newItem
        }

        /**
         * Uses the same "NO_ID" as getNoSelectedCategory, so areItemsTheSame treats the two
         * placeholders as one item.
         */
        val EMPTY = CategoryUi(
            id = "NO_ID",
            label = "-:-",
            name = "--"
        )

        /**
         * Creates a new instance on each call, with its name read from a string resource through
         * the given Context.
         */
        fun getNoSelectedCategory(ctx: Context) = CategoryUi(
            id = "NO_ID",
            label = "",
            name = ctx.getString(R.string.categories_title_overlay_genre)
        )
    }
}
