package com.ixdador.tracking.provider

/**
 * Supplies the device fields attached to tracking data. Every getter returns a non-null String.
 */
interface TrackingDeviceInfoProvider {

    fun getDeviceId(): String
    fun getPlatformType(): String
    fun getOsName(): String
    fun getOsVersion(): String

    /**
     * Returns a predefined terminal type string, e.g. PHONE, TABLET or TV
     */
    fun getTerminalType(): String
    fun getDeviceMaker(): String
}
