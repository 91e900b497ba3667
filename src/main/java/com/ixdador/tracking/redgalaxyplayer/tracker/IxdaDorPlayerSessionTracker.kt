/*
 * Adapts a player to the tracking session contract. startTracking attaches a fresh analytics
 * listener and a playback-error listener, and stopTracking detaches both. Fatal player errors and
 * errors added by callers both become ERROR events on the current listener.
 */
package com.ixdador.tracking.redgalaxyplayer.tracker

import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.tracker.PlaybackSessionTracker

class IxdaDorPlayerSessionTracker(
    private val rgPlayer: IxdaDorPlayer
) : PlaybackSessionTracker {

    /**
     * Null before startTracking and after stopTracking, and error events that arrive then are
     * dropped.
     */
    private var sessionListener: TrackingSessionExoListener? = null

    private val errorListener = object : OnPlaybackErrorListener {

        override fun onPlaybackError(playbackError: PlaybackError) {
            // Track only fatal errors
            if (!playbackError.wasNonfatal) {
                sessionListener?.addErrorEvent(playbackError.errorCode.number)
            }
        }
    }

    override fun startTracking(
        sessionConfig: TrackingSessionConfig,
        sessionEndCallback: () -> Unit
    ) {
        // Detaches any previous listeners first, so repeated starts never leave two listeners
        // reporting for one player.
        stopTracking()

        sessionListener = TrackingSessionExoListener(
            sessionConfig = sessionConfig,
            exoPlayer = rgPlayer.exoPlayer,
            playerReleaseCallback = sessionEndCallback
        ).also(rgPlayer::addAnalyticsListener)

        rgPlayer.addPlaybackErrorListener(errorListener)
    }

    override fun stopTracking() {
        rgPlayer.removePlaybackErrorListener(errorListener)
        sessionListener?.let { rgPlayer.removeAnalyticsListener(it) }
        sessionListener = null
    }

    /**
     * Returns null and records nothing when no session is active.
     */
    fun addErrorEvent(errorCode: Int) = sessionListener?.addErrorEvent(errorCode)
}
