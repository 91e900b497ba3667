/*
 * Runs a callback for the player on the main thread, first at once and then after each interval,
 * until stopped. Each start cancels the previous loop. The loop captures the player at start, so
 * assigning player later takes effect only on the next start.
 */
package com.ixdador.player.lib.tracker

import com.ixdador.player.lib.Player

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AbstractProgressTracker {

    var player: Player? = null
    private var scope: CoroutineScope? = null

    protected fun start(interval: Long, timeUnit: TimeUnit, callback: (player: Player) -> Unit) {
        // With a null player nothing happens, and any earlier loop keeps running.
        player?.let { player ->
            scope?.cancel()
            scope = CoroutineScope(Dispatchers.Main).apply {
                launch {
                    // runs until the scope is cancelled
                    while (true) {
                        callback(player)
                        delay(timeUnit.toMillis(interval))
                    }
                }
            }
        }
    }

    fun stop() {
        scope?.cancel()
    }

    fun destroy() {
        stop()
        player = null
    }
}
