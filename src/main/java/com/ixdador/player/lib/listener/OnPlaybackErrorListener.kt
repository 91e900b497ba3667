/*
 * Callback that receives a PlaybackError reported by the player.
 */
package com.ixdador.player.lib.listener

import com.ixdador.player.lib.error.PlaybackError

interface OnPlaybackErrorListener {

    fun onPlaybackError(playbackError: PlaybackError)
}
