/*
 * Room row for a bookmark, with optional playback position and watch time.
 */
package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

/**
 * The composite key allows one row per product and bookmark kind, so saving the same id and type
 * twice collides.
 */
@Entity(tableName = "bookmark", primaryKeys = ["id", "type"])
data class BookmarkEntity(
    @ColumnInfo(name = "id") val productId: Int,
    @ColumnInfo(name = "type") val bookmarkType: Type,
    val productType: IxdaDorItem.Type,

    val playTime: Int? = null,
    val watchedAt: ZonedDateTime? = null,

    val modifiedAt: ZonedDateTime
) {
    /**
     * These are stored by name through EnumConverters, so renaming a constant breaks reading
     * existing rows.
     */
    enum class Type {
        FAVOURITE,
        WATCHED,
        PLAYLIST,
        RATING
    }
}
