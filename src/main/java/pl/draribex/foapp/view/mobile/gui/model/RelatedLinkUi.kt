/*
 * Lets a related link take part in RecyclerView diffing. Two links with the same url count as the
 * same row. The row is redrawn only when data-class equality over name, description and url finds
 * a difference.
 */
package pl.draribex.foapp.view.mobile.gui.model

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

/**
 * A link shown under a product's details: its name, description and address.
 */
data class RelatedLinkUi(
    val name: String,
    val description: String,
    val url: String
) : RenderableListItem {

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RelatedLinkUi>() {
            // Identity is the url alone, so a changed name under the same url updates the row in
            // place.
            override fun areItemsTheSame(oldItem: RelatedLinkUi, newItem: RelatedLinkUi) = oldItem.url == newItem.url
            override fun areContentsTheSame(oldItem: RelatedLinkUi, newItem: RelatedLinkUi) = oldItem == newItem
        }
    }
}
