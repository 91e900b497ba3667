/*
 * Holds one index character and a mutable selection flag as a list item. A single shared diff
 * callback matches rows by character and compares contents by data class equality, so toggling
 * isSelected counts as a content change.
 */
package pl.draribex.foapp.view.mobile.gui.model

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

data class IndexCharUi(val indexChar: String, var isSelected: Boolean) : RenderableListItem {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IndexCharUi>() {
            override fun areItemsTheSame(oldItem: IndexCharUi, newItem: IndexCharUi) = oldItem.indexChar == newItem.indexChar
            override fun areContentsTheSame(oldItem: IndexCharUi, newItem: IndexCharUi) = oldItem == newItem
        }
    }

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

}
