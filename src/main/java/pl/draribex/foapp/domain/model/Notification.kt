/*
 * Holds a notification's text, deeplink click target and image URLs. receivedAt and id default to
 * 0 when not supplied.
 */
package pl.draribex.foapp.domain.model

data class Notification(val title: String,
                        val body: String,
                        val clickAction: Deeplink,
                        val iconUrl: String,
                        val isExpandable: Boolean,
                        val expandedImageUrl: String,
                        val receivedAt: Long = 0,
                        val id: Int = 0)
