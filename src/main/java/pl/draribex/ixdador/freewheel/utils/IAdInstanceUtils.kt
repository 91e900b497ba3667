/*
 * Gives duration minus playhead, floored at 0 (30 and 12 give 18), or -1.0 when the playhead is
 * null or negative.
 */
package pl.draribex.ixdador.freewheel.utils

import kotlin.math.max
import tv.freewheel.ad.interfaces.IAdInstance

val IAdInstance.remainingTime
    get() = playheadTime?.takeIf {
            it >= 0
    }?.let {
        max(0.0, duration - it)
    } ?: -1.0
