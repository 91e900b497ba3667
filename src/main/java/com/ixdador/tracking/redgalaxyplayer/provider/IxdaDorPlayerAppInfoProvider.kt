/*
 * Supplies a fixed renderer name and a fixed player version string for tracking.
 */
package com.ixdador.tracking.redgalaxyplayer.provider

import com.ixdador.tracking.provider.TrackingAppInfoProvider

class IxdaDorPlayerAppInfoProvider : TrackingAppInfoProvider {

    override fun getRendererType(): String = "ixdaDor Player"

    override fun getPlayerVersion(): String = "3.3.0-66b2f1a"
}
