/*
 * Creates a WatchedBookmarkController through the injected factory, attaches it to the player as
 * an analytics listener, and detaches it on release. Setup releases any earlier controller first,
 * so at most one is attached through this delegate. The player is kept only so that release
 * removes the listener from the same player it was added to.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import com.ixdador.player.lib.Player
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.ixdador.freewheel.FwVideoAdManager

class PlayerBookmarkDelegateImpl : KoinComponent, IPlayerBookmarkDelegate {

    private val watchedBookmarkControllerFactory: WatchedBookmarkControllerFactory by inject()

    private var player: Player? = null
    private var watchedBookmarkController: WatchedBookmarkControllerFactory.WatchedBookmarkController? = null

    override fun setupBookmarkController(
        player: Player,
        item: PlaybackableItem,
        videoType: VideoType,
        adManager: FwVideoAdManager?
    ) {
        // This detaches the previous controller from the previous player before both references
        // are replaced.
        releaseBookmarkController()
        this.player = player
        // The controller reads the position and the midroll start through these lambdas on each
        // call, so it sees current values. A null position reads as 0, and a missing ad manager
        // yields a null midroll start.
        watchedBookmarkController = watchedBookmarkControllerFactory.WatchedBookmarkController(
                playbackableItem = item,
                videoType = videoType,
                getCurrentPositionMs = { player.currentPosition ?: 0L },
                midrollSlotStartPositionSec = { adManager?.getCurrentMidrollSlotStartPositionSec() }
            ).apply {
                player.addAnalyticsListener(this)
            }

    }

    override fun releaseBookmarkController() {
        // Does nothing if nothing was set up; the cyclic timer stops and the player reference is
        // dropped as well.
        watchedBookmarkController?.let {
            it.stopCyclicUpdates()
            player?.removeAnalyticsListener(it)
            watchedBookmarkController = null
            player = null
        }

    }
}
