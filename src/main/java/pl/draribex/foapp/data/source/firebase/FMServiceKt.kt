/*
 * Maps a Firebase message to the domain Notification in two ways: from the notification payload or
 * from the data map. Missing values become empty strings, the click action is converted by
 * DeeplinkConverter, and receivedAt is stamped with the current time when mapping happens.
 */
@file:JvmName("FMServiceKt")

package pl.draribex.foapp.data.source.firebase

import com.google.firebase.messaging.RemoteMessage
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.domain.model.Notification
import timber.log.Timber

/**
 * The notification payload has no icon or expansion fields, so those get fixed empty or false
 * defaults.
 */
fun RemoteMessage.Notification.toDomain(): Notification {
    Timber.d("toDomain() $this")
    return Notification(
        title = title ?: "",
        body = body ?: "",
        clickAction = DeeplinkConverter.pojoToDomain(clickAction ?: ""),
        iconUrl = "",
        isExpandable = false,
        expandedImageUrl = "",
        receivedAt = System.currentTimeMillis()
    )
}

/**
 * For "expandable", String.toBoolean gives true only for "true" in any letter case, and any other
 * text gives false.
 */
fun RemoteMessage.dataToDomain(): Notification {
    Timber.d("dataToDomain() $this")
    return Notification(
        title = data["title"] ?: "",
        body = data["body"] ?: "",
        clickAction = DeeplinkConverter.pojoToDomain(data["click_action"] ?: ""),
        iconUrl = data["iconUrl"] ?: "",
        isExpandable = data["expandable"]?.toBoolean() ?: false,
        expandedImageUrl = data["expandedImageUrl"] ?: "",
        receivedAt = System.currentTimeMillis()
    )
}
