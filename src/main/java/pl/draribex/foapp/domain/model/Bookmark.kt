/*
 * Immutable value pairing an item with its bookmark kind, play position and timestamps, where only
 * watchedAt may be null.
 */
package pl.draribex.foapp.domain.model

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class Bookmark(
    val bookmarkType: Type,
    val playTime: Int,
    val watchedAt: ZonedDateTime?,
    val modifiedAt: ZonedDateTime,
    val item: IxdaDorItem
) {
    enum class Type {
        FAVOURITE,
        WATCHED,
        PLAYLIST,
        RATING
    }
}
