/*
 * Declares how a playback screen attaches a watched-bookmark controller to a player for an item,
 * video type and optional ad manager, and later detaches it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import com.ixdador.player.lib.Player
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.ixdador.freewheel.FwVideoAdManager

interface IPlayerBookmarkDelegate {

    fun setupBookmarkController(
        player: Player,
        item: PlaybackableItem,
        videoType: VideoType,
        adManager: FwVideoAdManager?
    )

    fun releaseBookmarkController()
}
