package com.ixdador.player.lib.tracker

import com.ixdador.player.lib.IxdaDorPlayer

import java.util.concurrent.TimeUnit

/**
 * Reports the live positions of the player at a fixed interval. Ticks with no current window
 * are skipped.
 */
class LiveProgressTracker : AbstractProgressTracker() {

    fun setPlayer(player: IxdaDorPlayer) {
        this.player = player
    }

    fun start(listener: LiveProgressListener, interval: Long, timeUnit: TimeUnit) {
        start(interval, timeUnit) { player ->
            player.livePositions?.let(listener::onProgress)
        }
    }
}
