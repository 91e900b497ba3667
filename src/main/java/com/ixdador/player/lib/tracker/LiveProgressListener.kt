/*
 * Receives the LivePositions that LiveProgressTracker reports on ticks that have them.
 */
package com.ixdador.player.lib.tracker

import com.ixdador.player.lib.LivePositions

interface LiveProgressListener {

    fun onProgress(positions: LivePositions)
}
