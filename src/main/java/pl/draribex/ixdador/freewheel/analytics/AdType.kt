/*
 * Holds the string labels for ad types that the analytics report, from preroll to pause midroll.
 */
package pl.draribex.ixdador.freewheel.analytics

object AdType {
    const val PREROLL = "preroll"
    const val MIDROLL = "midroll"
    const val POSTROLL = "postroll"
    const val OVERLAY = "overlay"
    const val PAUSE_MIDROLL = "pauseMidroll"
}
