/*
 * Callbacks for a seek interaction: its start, each moved position in milliseconds, and its end.
 */
package pl.draribex.ixdador.ui

interface OnSeekPositionListener {
    fun onStartSeeking()
    fun onMoveSeeking(positionMs: Long)
    fun onStopSeeking()
}
