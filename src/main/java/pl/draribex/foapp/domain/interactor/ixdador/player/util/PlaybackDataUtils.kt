/*
 * Chooses the id used to play an item: a Programme gives ottLiveId for LIVE or ottRecordingId for
 * CATCHUP, while any other case uses item.id.
 */
package pl.draribex.foapp.domain.interactor.ixdador.player.util

import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

fun getVideoId(item: PlaybackableItem, videoType: VideoType): Int =
    when {
        (item is Programme && videoType == VideoType.LIVE) -> {
            item.ottLiveId
        }
        (item is Programme && videoType == VideoType.CATCHUP) -> {
            item.ottRecordingId
        }
        else -> item.id
    }
