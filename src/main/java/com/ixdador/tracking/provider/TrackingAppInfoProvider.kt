package com.ixdador.tracking.provider

/**
 * Supplies the player fields attached to tracking data.
 */
interface TrackingAppInfoProvider {

    fun getRendererType(): String
    fun getPlayerVersion(): String
}
