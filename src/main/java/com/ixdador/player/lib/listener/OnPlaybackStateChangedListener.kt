package com.ixdador.player.lib.listener

import com.ixdador.player.lib.Player

/**
 * Called on every transition of the player's [Player.State].
 */
interface OnPlaybackStateChangedListener {

    fun onPlaybackStateChanged(state: Player.State)
}
