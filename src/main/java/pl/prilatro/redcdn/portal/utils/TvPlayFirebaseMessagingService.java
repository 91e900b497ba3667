/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications. onMessageReceived
 * reads the title, body, image URLs and a click action from the notification payload or, when
 * there is none, from the data map; externalMonitoringLink comes from the data map in either case.
 * If any image URL is present, the images are fetched with Glide and the call blocks until they
 * load or fail. sendNotification then posts a notification whose tap opens MainActivity_ in a
 * fresh task, carrying the action as the inapp_deeplink extra and the monitoring link as a second
 * extra.
 */
package pl.prilatro.redcdn.portal.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity_;

import timber.log.Timber;

public class TvPlayFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMsgService";
    public static final String URL_PREFIX_1 = "${FO_URL}";
    private static final String URL_PREFIX_2 = "${FO_DEEPLINK_URL}";
    private static final String TEMPORARY_URL = "https://deeplink.vendor.example/deeplink";

    public TvPlayFirebaseMessagingService() {
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.i("getFrom: %s", remoteMessage.getFrom());
        Timber.i("getMessageId: %s", remoteMessage.getMessageId());
        Timber.i("getMessageType: %s", remoteMessage.getMessageType());
        Timber.i("getCollapseKey: %s", remoteMessage.getCollapseKey());
        Timber.i("getSentTime: %s", remoteMessage.getSentTime());
        Timber.i("getData: %s", remoteMessage.getData());
        Timber.i("getTtl: %s", remoteMessage.getTtl());
        Timber.i("getNotification: %s", remoteMessage.getNotification());
        Timber.i("getTo: %s", remoteMessage.getTo());

        // Read before the payload branches so it is forwarded whichever payload type the message
        // uses; it stays null when the data map is empty.
        final String externalMonitoringLink;
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            externalMonitoringLink = remoteMessage.getData().get("externalMonitoringLink");
        } else {
            externalMonitoringLink = null;
        }

        String title = null;
        String body = null;
        String smallImage = null;
        String largeImage = null;
        String action = null;
        // The notification payload wins over the data map. It supplies no expanded image, so
        // largeImage stays null here, and its icon string is treated as an image URL.
        if (remoteMessage.getNotification() != null) {
            Timber.i("show by notification");
            logPushBody(remoteMessage, true);

            Timber.i("Notification getBody: %s", remoteMessage.getNotification().getBody());
            Timber.i("Notification getTag: %s", remoteMessage.getNotification().getTag());
            Timber.i("Notification getIcon: %s", remoteMessage.getNotification().getIcon());
            Timber.i("Notification getTitle: %s", remoteMessage.getNotification().getTitle());
            Timber.i("Notification getClickAction: %s", remoteMessage.getNotification().getClickAction());
            Timber.i("Notification getBodyLocalizationArgs: %s", (Object[]) remoteMessage.getNotification().getBodyLocalizationArgs());
            Timber.i("Notification getBodyLocalizationKey: %s", remoteMessage.getNotification().getBodyLocalizationKey());
            Timber.i("Notification getTitleLocalizationArgs: %s", (Object[]) remoteMessage.getNotification().getTitleLocalizationArgs());

            action = remoteMessage.getNotification().getClickAction();
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            smallImage = remoteMessage.getNotification().getIcon();
            // Fallback when the notification has no click action: mobileParam is parsed as JSON
            // and its click_event is used. A missing or malformed mobileParam, or a missing
            // click_event, throws; the exception is caught and action stays empty, so the
            // notification is still posted without a deeplink.
            if (TextUtils.isEmpty(action) && remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
                String mobile_param = remoteMessage.getData().get("mobileParam");
                try {
                    JSONObject jsonParams = new JSONObject(mobile_param);
                    final String newAction = jsonParams.getString("click_event");
                    action = newAction;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (remoteMessage.getData() != null) {
            Timber.i("show by data");
            logPushBody(remoteMessage, true);

            // Data-only messages prefer click_event and fall back to click_action when click_event
            // is missing or empty.
            String click_event = remoteMessage.getData().get("click_event");
            if (TextUtils.isEmpty(click_event)) {
                action = remoteMessage.getData().get("click_action");
            } else {
                action = click_event;
            }

            title = remoteMessage.getData().get("title");
            body = remoteMessage.getData().get("body");
            smallImage = remoteMessage.getData().get("iconUrl");
            largeImage = remoteMessage.getData().get("expandedImageUrl");
        } else {
            Timber.i("no data, no notification. abort.");
            logPushBody(remoteMessage, false);
            return;
        }
        // Skips Glide entirely when neither URL is set, for example a notification payload with no
        // icon.
        if (TextUtils.isEmpty(smallImage) && TextUtils.isEmpty(largeImage)) {
            sendNotification(title, body, null, null, action, externalMonitoringLink);
        } else {
            downloadImagesAndSendNotification(title, body, smallImage, largeImage, action, externalMonitoringLink);
        }
    }

    private void downloadImagesAndSendNotification(final String title, final String message,
                                                   String smallImage, String largeImage, final String action,
                                                   final String externalMonitoringLink) {
        Timber.i("download: title:" + title + ", message:" + message + ", smallImage:" + smallImage + ", largeImage:" + largeImage + ", action:" + action);
        Bitmap iconBitmap = null;
        // Each image is fetched only if its URL is set; a failed fetch yields null, and
        // sendNotification handles either bitmap being null.
        if (!TextUtils.isEmpty(smallImage)) {
            iconBitmap = getBitmap(smallImage);
        }

        Bitmap picture = null;
        if (!TextUtils.isEmpty(largeImage)) {
            picture = getBitmap(largeImage);
        }
        sendNotification(title, message, iconBitmap, picture, action, externalMonitoringLink);
    }

    /**
     * Blocks the calling thread until Glide finishes loading. Any failure, including interruption,
     * is logged and turned into null, so a broken image URL never stops the notification from
     * being posted.
     */
    private Bitmap getBitmap(String urlString) {
        FutureTarget<Bitmap> futureBitmap = Glide.with(this)
                .asBitmap()
                .load(urlString)
                .submit();
        try {
            return futureBitmap.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void sendNotification(String title, String messageBody, Bitmap smallImage, Bitmap largeImage, String action, final String externalMonitoringLink) {
        Timber.i("show notification: title:" + title + ", message:" + messageBody + ", smallImage:" + smallImage + ", largeImage:" + largeImage + ", action:" + action);
        // The check matches the same text as URL_PREFIX_2. replace then swaps every occurrence of
        // that placeholder for TEMPORARY_URL, and actions without the placeholder pass through
        // unchanged.
        if (action != null && action.startsWith("${FO_DEEPLINK_URL}")) {
            action = action.replace(URL_PREFIX_2, TEMPORARY_URL);
        }
        // Yields a value from 1 to 9999999, used as both the notification id and the PendingIntent
        // request code. PendingIntents that differ only in their extras would otherwise count as
        // the same one, so a distinct code lets each notification keep its own deeplink, and a new
        // id keeps earlier notifications from being replaced.
        final int notificationId = new Random().nextInt(9999999) + 1;
        Intent intent = MainActivity_.intent(getApplicationContext()).get();
        if (!TextUtils.isEmpty(action)) {
            intent.putExtra("inapp_deeplink", action);
        }
        if (!TextUtils.isEmpty(externalMonitoringLink)) {
            intent.putExtra("externalMonitoringLink", externalMonitoringLink);
        }
        // Tapping starts MainActivity_ as the root of a new task, clearing whatever task the app
        // had.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_ONE_SHOT lets the intent fire only once.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // This channel id must match the one created below, or the notification is not shown on
        // Android O and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "player_notifications")
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(this, R.color.__notifications_icon_color))

                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        // Text style is used when no bitmap is available, which includes the case where every
        // download failed. Otherwise the picture style is used; for example, a loaded icon with a
        // failed picture still takes this branch, showing only a large icon.
        if (smallImage == null && largeImage == null) {
            notificationBuilder = setNotificationTextStyle(notificationBuilder, title, messageBody);
        } else {
            notificationBuilder = setNotificationImageStyle(notificationBuilder, smallImage, largeImage);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            Timber.i("show notification");
            // Channels exist only from Android O onward. Creating one again with an existing id
            // keeps that channel, so repeating it for each notification does not reset the user's
            // settings for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channel = getString(R.string.app_name);
                NotificationChannel notificationChannel = new NotificationChannel("player_notifications", channel, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(notificationId, notificationBuilder.build());
        } else {
            Timber.i("notificationManager = null");
        }
    }

    /**
     * Expands the collapsed text into a multi-line body under the same title.
     */
    private NotificationCompat.Builder setNotificationTextStyle(NotificationCompat.Builder notificationBuilder,
                                                                String title, String body) {

        return notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body).setBigContentTitle(title));
    }

    /**
     * The collapsed view uses the icon as its large icon, or the picture when the icon failed. In
     * the expanded view the large icon is cleared, so only the picture shows, and bigPicture may
     * be null when only the icon loaded.
     */
    private NotificationCompat.Builder setNotificationImageStyle(NotificationCompat.Builder notificationBuilder, Bitmap iconBitmap, Bitmap pictureBitmap) {
        return notificationBuilder.setLargeIcon(iconBitmap == null ? pictureBitmap : iconBitmap)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(pictureBitmap)
                        .bigLargeIcon((Bitmap) null));
    }

    private class PushDebugBody {
        String From;
        String MessageId;
        String MessageType;
        String CollapseKey;
        Long SentTime;
        Map<String, String> data;
        Integer Ttl;
        String To;
        String nBody;
        String nTag;
        String nTitle;
        String nIcon;
        String nClickAction;
    }

    private void logPushBody(RemoteMessage remoteMessage, boolean shown) {
    }
}
