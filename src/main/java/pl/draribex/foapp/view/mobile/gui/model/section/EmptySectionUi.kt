/*
 * Describes a placeholder list entry with no data of its own. Its diff callback reports any two
 * instances as the same unchanged item, so the list keeps one entry and never rebinds it on
 * refresh.
 */
package pl.draribex.foapp.view.mobile.gui.model.section

import androidx.recyclerview.widget.DiffUtil

import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

class EmptySectionUi : RenderableListItem {

    override val itemCallback: DiffUtil.ItemCallback<EmptySectionUi>
        get() = DIFF_CALLBACK

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EmptySectionUi>() {
            override fun areItemsTheSame(oldItem: EmptySectionUi, newItem: EmptySectionUi): Boolean {
                return true
            }
            override fun areContentsTheSame(oldItem: EmptySectionUi, newItem: EmptySectionUi): Boolean {
                return true
            }
        }
    }

}
