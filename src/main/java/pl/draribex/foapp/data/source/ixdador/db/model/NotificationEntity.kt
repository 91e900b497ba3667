package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
/**
 * A received notification with its display data and the time it arrived.
 */
@Entity(tableName = "notification")
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val title: String,
    val body: String,
    val iconUrl: String,
    val isExpandable: Boolean,
    val expandedImageUrl: String,
    val clickAction: String,
    val receivedAt: Long,
)
