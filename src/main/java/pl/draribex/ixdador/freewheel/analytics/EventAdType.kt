/*
 * Lists the ad events that the analytics distinguish: start, click and complete.
 */
package pl.draribex.ixdador.freewheel.analytics

enum class EventAdType {
    START, CLICK, COMPLETE,
}
