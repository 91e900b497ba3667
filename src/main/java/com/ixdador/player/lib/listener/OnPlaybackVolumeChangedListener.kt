/*
 * Callback that receives the player's new volume when it changes.
 */
package com.ixdador.player.lib.listener

interface OnPlaybackVolumeChangedListener {

    fun onPlaybackVolumeChanged(volume: Float)
}
