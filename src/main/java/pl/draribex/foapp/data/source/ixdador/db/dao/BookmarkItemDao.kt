/*
 * In-memory, process-wide cache of items keyed by item id, item type and bookmark type. setItem
 * builds the key from the item itself, so storing the same item again under the same bookmark type
 * overwrites the earlier entry.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

object BookmarkItemDao {

    /**
     * Entries are never evicted and are lost when the process ends.
     */
    private val items = HashMap<Key, IxdaDorItem>()

    /**
     * Returns null when no item was stored under that key.
     */
    fun getItem(key: Key) = items[key]

    fun setItem(
            item: IxdaDorItem,
            bookmarkType: Bookmark.Type
    ) {
        items[Key(
                id = item.id,
                type = item.type,
                bookmarkType = bookmarkType
        )] = item
    }


    data class Key(
            val id: Int,
            val type: IxdaDorItem.Type,
            val bookmarkType: Bookmark.Type
    )
}
