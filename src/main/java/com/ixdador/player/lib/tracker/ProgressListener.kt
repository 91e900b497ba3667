package com.ixdador.player.lib.tracker

interface ProgressListener {

    /** Both values are in milliseconds. */
    fun onProgress(position: Long, duration: Long)
}
