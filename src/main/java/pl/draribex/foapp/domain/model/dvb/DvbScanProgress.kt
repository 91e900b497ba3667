/*
 * Holds a DVB scan's found-channel count and progress value, both defaulting to zero.
 */
package pl.draribex.foapp.domain.model.dvb

data class DvbScanProgress(val channelCount: Int = 0, val scanProgress: Int = 0)
