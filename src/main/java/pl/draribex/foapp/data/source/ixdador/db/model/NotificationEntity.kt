package pl.draribex.foapp.data.source.ixdador.db.model

/**
 * A received notification with its display data and the time it arrived.
 */
data class NotificationEntity(
    val id: Int,
    val title: String,
    val body: String,
    val iconUrl: String,
    val isExpandable: Boolean,
    val expandedImageUrl: String,
    val clickAction: String,
    val receivedAt: Long,
)
