/*
 * Defines the playback contract for items and derives two values from its stored properties: the
 * video type from the item type, and the media source type from the audio and video flags.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

interface PlaybackableItem {
    val id: Int
    val type: IxdaDorItem.Type
    val title: String
    val since: ZonedDateTime
    val till: ZonedDateTime
    val isEventProgramme: Boolean
    val hasAudio: Boolean
    val hasVideo: Boolean
    val hasTrailer: Boolean
    val rating: Int
    val adBreaks: AdBreaks

    var previewDataUrl: String

    /**
     * Maps item type to player mode. For example, OTT_PROGRAMME gives CATCHUP while DVB_PROGRAMME
     * gives LIVE, and any type not listed falls to NOT_KNOWN.
     */
    val defaultVideoType: VideoType
        get() = when (type) {
            IxdaDorItem.Type.OTT_LIVE, IxdaDorItem.Type.DVB_LIVE, IxdaDorItem.Type.DVB_PROGRAMME -> VideoType.LIVE
            IxdaDorItem.Type.OTT_PROGRAMME -> VideoType.CATCHUP
            IxdaDorItem.Type.SERIAL, IxdaDorItem.Type.EPISODE, IxdaDorItem.Type.VOD -> VideoType.MOVIE
            else -> VideoType.NOT_KNOWN
        }

    // Audio takes precedence; everything else is treated as video
    val mediaType: MediaSourceType
        get() = if (hasAudio) MediaSourceType.AUDIO else if (hasVideo) MediaSourceType.VIDEO else MediaSourceType.VIDEO
}
