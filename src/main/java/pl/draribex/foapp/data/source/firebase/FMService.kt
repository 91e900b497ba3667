/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message is mapped to a domain
 * Notification, using the notification payload if present and the data map otherwise. That
 * Notification is saved through AddNotificationUseCase and then posted as a system notification.
 * Each new push token is passed to UpdatePushTokenUseCase. Both use cases are resolved lazily from
 * Koin on first use, and their results are started without being awaited.
 */
package pl.draribex.foapp.data.source.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.data.R
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.draribex.foapp.domain.interactor.ixdador.notification.AddNotificationUseCase
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.Notification
import timber.log.Timber

class FMService : FirebaseMessagingService() {

    /**
     * Resolved from Koin on first access, so the first token or message triggers the lookup.
     */
    private val updatePushToken: UpdatePushTokenUseCase by inject()
    private val addNotificationUseCase: AddNotificationUseCase by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("Notification received ${remoteMessage.notification?.title}")

        createNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        Timber.d("onNewToken")
        // The token update is started and not awaited, so onNewToken returns at once.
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

        // Saving comes before display and uses the same object, so the stored entry and the shown
        // one share one receivedAt.
        addNotificationUseCase(notification).fireAndForget()
        showSystemNotification(notification)
    }

    /**
     * A tap opens the notification's deep link in the app, or just the app when it has none.
     */
    private fun showSystemNotification(notification: Notification) {
        // If the launch intent is null, the method returns without posting anything, although the
        // notification was already saved in createNotification.
        val intent = if (notification.clickAction == Deeplink.Unknown) {
            packageManager.getLaunchIntentForPackage(packageName) ?: return
        } else {
            // Setting the package limits the VIEW intent to activities of this app.
            Intent(Intent.ACTION_VIEW, Uri.parse(DeeplinkConverter.domainToEntity(notification.clickAction)))
                .setPackage(packageName)
        }
        // The activity is started from a PendingIntent created by a service rather than an
        // activity, so it is launched in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // receivedAt is epoch milliseconds, and toInt keeps only the low 32 bits, so the id can be
        // negative. It serves as both the PendingIntent request code and the notification id, so
        // messages received at different times do not replace each other.
        val notificationId = notification.receivedAt.toInt()
        // FLAG_ONE_SHOT lets the tap intent fire only once, and FLAG_IMMUTABLE stops the receiver
        // from altering its contents.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O. Creating the channel on every message
        // keeps an already existing channel with the same id rather than adding a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // setAutoCancel removes the notification from the shade when it is tapped.
        notificationManager.notify(
            notificationId,
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
        )
    }

    companion object {
        /**
         * The same id is used both to create the channel and to build the notification, so the two
         * stay linked.
         */
        private const val CHANNEL_ID = "player_notifications"
    }
}
