package pl.draribex.foapp.apputils.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * An item a renderer adapter can show. Each item brings the diff callback that compares it with
 * another item of its own class.
 */
interface RenderableListItem {
    val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
}
