package com.ixdador.tracking.tracker

import com.ixdador.tracking.model.TrackingSessionConfig

/**
 * Follows one player's playback for a tracking session and reports its events.
 */
interface PlaybackSessionTracker {

    /**
     * [sessionEndCallback] is invoked when the tracked playback ends on its own (e.g. the player
     * is released).
     */
    fun startTracking(sessionConfig: TrackingSessionConfig, sessionEndCallback: () -> Unit)

    fun stopTracking()
}
