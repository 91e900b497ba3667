/*
 * Collects the content-provider URIs, broadcast action strings and cursor column names used to
 * talk to the Android TV notification provider, all kept as constants in a companion object.
 */
package pl.draribex.foapp.domain.model.notification

class SystemNotificationContract {
    companion object {
        private val PATH_NOTIFS: String = "notifications"
        private val PATH_NOTIFS_COUNT: String = "$PATH_NOTIFS/count"
        private val AUTHORITY: String = "com.android.tv.notifications.NotificationContentProvider"
        /**
         * Base content URI of the provider authority; CONTENT_URI appends the notifications path
         * to it.
         */
        val CRAP_URI: String = "content://$AUTHORITY"
        val CONTENT_URI: String = "$CRAP_URI/$PATH_NOTIFS"
        /**
         * Built from the authority directly rather than from CRAP_URI, but gives the same prefix
         * followed by notifications/count.
         */
        val NOTIFS_COUNT_URI: String = "content://$AUTHORITY/$PATH_NOTIFS_COUNT"
        val ACTION_NOTIFICATION_HIDE: String =
            "android.tvservice.action.NOTIFICATION_HIDE"
        val ACTION_SHOW_UNSHOWN_NOTIFICATIONS: String =
            "android.tvservice.action.SHOW_UNSHOWN_NOTIFICATIONS"
        val ACTION_OPEN_NOTIFICATION_PANEL: String =
            "com.android.tv.NOTIFICATIONS_PANEL"
        /**
         * Holds the same string as COLUMN_SBN_KEY, so one key name serves both.
         */
        val NOTIFICATION_KEY: String = "sbn_key"
        val COLUMN_SBN_KEY: String = "sbn_key"
        val COLUMN_PACKAGE_NAME: String = "package_name"
        val COLUMN_NOTIF_TITLE: String = "title"
        val COLUMN_NOTIF_TEXT: String = "text"
        val COLUMN_AUTODISMISS: String = "is_auto_dismiss"
        val COLUMN_DISMISSIBLE: String = "dismissible"
        val COLUMN_ONGOING: String = "ongoing"
        val COLUMN_SMALL_ICON: String = "small_icon"
        val COLUMN_CHANNEL: String = "channel"
        val COLUMN_PROGRESS: String = "progress"
        val COLUMN_PROGRESS_MAX: String = "progress_max"
        val COLUMN_NOTIFICATION_HIDDEN: String = "notification_hidden"
        val COLUMN_FLAGS: String = "flags"
        val COLUMN_HAS_CONTENT_INTENT: String = "has_content_intent"
        val COLUMN_BIG_PICTURE: String = "big_picture"
        val COLUMN_CONTENT_BUTTON_LABEL: String = "content_button_label"
        val COLUMN_DISMISS_BUTTON_LABEL: String = "dismiss_button_label"
        val COLUMN_TAG: String = "tag"
        val COLUMN_COUNT: String = "count"
    }
}
