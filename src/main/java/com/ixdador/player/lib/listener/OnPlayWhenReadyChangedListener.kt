/*
 * Callback that receives the new play-when-ready flag when it changes.
 */
package com.ixdador.player.lib.listener

interface OnPlayWhenReadyChangedListener {

    fun onPlayWhenReadyChanged(playWhenReady: Boolean)
}
