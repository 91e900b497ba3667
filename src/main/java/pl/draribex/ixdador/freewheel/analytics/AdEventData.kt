/*
 * Pairs one kind of ad event with the parameters of the ad it concerns.
 */
package pl.draribex.ixdador.freewheel.analytics

data class AdEventData(val eventType: EventAdType, val adParams: AdParams)
