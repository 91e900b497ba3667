package pl.draribex.foapp.data.source.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.AddNotificationUseCase
import timber.log.Timber

class FMService : FirebaseMessagingService() {

    private val updatePushToken: UpdatePushTokenUseCase by inject()
    private val addNotificationUseCase: AddNotificationUseCase by inject()

    /**
     * Each incoming message is stored as a notification, whether it carries a notification payload
     * or only data.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("Notification received ${remoteMessage.notification?.title}")

        createNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        Timber.d("onNewToken")
        // Every new token is passed on, and the callback returns without waiting for the update to
        // finish.
        updatePushToken(token).fireAndForget()
    }

    private fun createNotification(message: RemoteMessage) {
        Timber.d("Firebase message.notification?.title: " + message.notification?.title)
        Timber.d("Firebase message.notification?.body: " + message.notification?.body)
        Timber.d(
            "Firebase message.data: " +
                    "${message.notification?.link} " +
                    message.data.keys.joinToString() +
                    " " +
                    message.data.values.joinToString()
        )

        // Prefer the notification payload, fall back to the data payload
        val notification  = message.notification?.toDomain() ?: message.dataToDomain()

        // When a notification payload exists, data keys such as iconUrl and expandable are
        // ignored, so the stored entry is never expandable.
        addNotificationUseCase(notification).fireAndForget()
    }
}
