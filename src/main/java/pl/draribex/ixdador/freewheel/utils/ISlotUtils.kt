/*
 * Gives total duration minus playhead, floored at 0, so an overrun shows 0.
 */
package pl.draribex.ixdador.freewheel.utils

import kotlin.math.max
import tv.freewheel.ad.interfaces.ISlot

val ISlot.remainingTime
    get() = max(0.0, totalDuration - playheadTime)
