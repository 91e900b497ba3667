package com.ixdador.player.lib.timesource

/**
 * Supplies the current time for live streams whose manifest timing is missing or overridden.
 */
interface TimeProvider {

    /** The current time in milliseconds since the epoch (01.01.1970 UTC). */
    fun getEpochTimeMilli(): Long
}
