/*
 * Immutable snapshot of ad progress within a slot: position, counts, remaining times, identity,
 * duration and start.
 */
package pl.draribex.ixdador.freewheel

data class AdStatistics(
    val adInstanceInSlotPosition: Int,
    val adInstancesInSlot: Int,
    val adInstanceRemainingTimeMillis: Int,
    val slotRemainingTimeMillis: Int,
    val adInstanceId: Int,
    val adInstanceDuration: Double,
    val adSlotStartPosition: Int,
)
