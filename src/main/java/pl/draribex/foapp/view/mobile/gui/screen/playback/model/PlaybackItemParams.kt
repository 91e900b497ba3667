/*
 * Identifies an item to play by numeric id and item type, along with the media source and video
 * type to request.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.model

import pl.draribex.foapp.domain.model.player.MediaSourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class PlaybackItemParams(
    val itemId: Int,
    val itemType: IxdaDorItem.Type,
    val mediaSourceType: MediaSourceType,
    val videoType: VideoType
)
