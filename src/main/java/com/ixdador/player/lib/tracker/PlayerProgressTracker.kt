package com.ixdador.player.lib.tracker

import com.ixdador.player.lib.Player

import java.util.concurrent.TimeUnit

/**
 * Reports the player's position and duration at a fixed interval. Unknown values are reported
 * as 0.
 */
class PlayerProgressTracker : AbstractProgressTracker() {

    @JvmName("attachPlayer")
    fun setPlayer(player: Player) {
        this.player = player
    }

    fun start(listener: ProgressListener, interval: Long, timeUnit: TimeUnit) {
        start(interval, timeUnit) { player ->
            listener.onProgress(player.currentPosition ?: 0L, player.duration ?: 0L)
        }
    }
}
