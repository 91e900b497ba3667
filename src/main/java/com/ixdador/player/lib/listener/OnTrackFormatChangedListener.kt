/*
 * Functional interface, so a lambda can receive a list of TrackFormat values.
 */
package com.ixdador.player.lib.listener

import com.ixdador.player.lib.settings.TrackFormat

fun interface OnTrackFormatChangedListener {

    fun onTrackFormatChanged(trackFormats: List<TrackFormat>)
}
