package com.ixdador.player.ui.view

import com.ixdador.player.lib.Player

/**
 * Implements functionality for changing [Player.getCurrentPosition] by multiples of a given time increment. The
 * increment must be the same for forward and backward skipping.
 */
class SkipByIncrementControlsDelegate(private val increment: Int) {

    fun skipForward(player: Player) = skipBy(true, player)

    fun skipBackward(player: Player) = skipBy(false, player)

    private fun skipBy(forward: Boolean, player: Player) {
        if (increment == 0) {
            return
        }

        val incrementWithDirection = if (forward) increment else increment * -1

        // The target is clamped to the range 0 to duration. With an increment of 10000, skipping
        // back from 5000 gives 0, and skipping forward from 95000 of 100000 gives 100000.
        val newPlayerPosition =
            maxOf(0L, minOf(player.currentPosition!! + incrementWithDirection, player.duration!!))

        player.seekTo(newPlayerPosition)
    }
}
