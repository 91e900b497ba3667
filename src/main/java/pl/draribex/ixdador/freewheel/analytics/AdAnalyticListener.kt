/*
 * Receives ad actions, buffering start and end timestamps, and errors; only buffering end and
 * errors carry the ad's parameters.
 */
package pl.draribex.ixdador.freewheel.analytics

interface AdAnalyticListener {
    fun notifyAboutAdAction(adEventData: AdEventData)
    fun onBufferingStarted(bufferingStartTimeNs: Long)
    fun onBufferingEnded(bufferingEndTimeNs: Long, adParams: AdParams)
    fun onErrorOccurred(adParams: AdParams)
}
