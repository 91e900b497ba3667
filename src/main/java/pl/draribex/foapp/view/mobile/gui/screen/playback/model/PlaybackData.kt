/*
 * Bundles a playable item with how to play it; the source type and video type default to the
 * item's own values.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

data class PlaybackData(
    val item: PlaybackableItem,
    val mediaSourceType: MediaSourceType = item.mediaType,
    val videoType: VideoType = item.defaultVideoType,
    val startTimeMs: Long = NO_TIME,
    val useStartTime: Boolean? = null
) {
    companion object {
        /**
         * Default for startTimeMs, meaning no start position was supplied.
         */
        const val NO_TIME = -1L
    }
}
