/*
 * Diff callback for mixed lists that compares two items only when they share a class, delegating
 * to the old item's own callback.
 */
package pl.draribex.foapp.apputils.recyclerview

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares items through their own itemCallback. Items of different classes are never the same.
 */
class DefaultDiffCallback<T : RenderableListItem> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem::class == newItem::class && callbackOf(oldItem).areItemsTheSame(oldItem, newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem::class == newItem::class && callbackOf(oldItem).areContentsTheSame(oldItem, newItem)

    /**
     * The cast is unchecked; both callers compare the classes first, so the callback only gets two
     * items of its own class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun callbackOf(item: T): DiffUtil.ItemCallback<RenderableListItem> =
        item.itemCallback as DiffUtil.ItemCallback<RenderableListItem>
}
