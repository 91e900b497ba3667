/*
 * Holds a clock, an offset subtracted from its time, and an override flag.
 */
package com.ixdador.player.lib.timesource

data class LiveTimeSource(
    val timeProvider: TimeProvider,
    val streamHeadOffsetMs: Long = 0L,
    val overrideManifest: Boolean = false
)
