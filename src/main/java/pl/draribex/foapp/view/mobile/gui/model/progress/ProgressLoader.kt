package pl.draribex.foapp.view.mobile.gui.model.progress

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

/**
 * A list item that stands in for content still loading; it shows a progress bar.
 */
class ProgressLoader : RenderableListItem {

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        /**
         * All loaders are the same item with the same content.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProgressLoader>() {
            override fun areItemsTheSame(oldItem: ProgressLoader, newItem: ProgressLoader) = true
            override fun areContentsTheSame(oldItem: ProgressLoader, newItem: ProgressLoader) = true
        }
    }
}
