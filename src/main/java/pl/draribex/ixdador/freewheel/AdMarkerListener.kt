/*
 * Callback that receives ad marker positions in milliseconds together with a played flag per
 * marker.
 */
package pl.draribex.ixdador.freewheel

fun interface AdMarkerListener {
    fun onAdMarkerChanged(adMarkerPositionsMs: LongArray, adMarkerPlayedSlots: BooleanArray)
}
