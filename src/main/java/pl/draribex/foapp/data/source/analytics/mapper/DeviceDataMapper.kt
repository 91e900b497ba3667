/*
 * Turns device parameters plus an app version string into an analytics parameter map keyed by
 * fixed names.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.analytics.parameters.DeviceParameters

internal object DeviceDataMapper {
    /**
     * Fields are read from deviceParameters through the with receiver. appVersion is a separate
     * argument, and a caller that omits it gets the fixed default written in the signature, not a
     * value read at runtime.
     */
    fun toMap(
        deviceParameters: DeviceParameters,
        appVersion: String? = "6.5.0-(60111)"
    ): Map<String, Any> = with(deviceParameters) {
        mutableMapOf<String, Any>().apply {
            addTextToMap(PLATFORM, platform, this)
            addTextToMap(DEVICE_OS, deviceOs, this)
            addTextToMap(DEVICE_OS_VERSION, deviceOsVersion, this)
            addTextToMap(SESSION_ID, sessionId, this)
            addTextToMap(APP_VERSION, appVersion, this)
        }
    }

    private const val PLATFORM = "param_platform"
    private const val DEVICE_OS = "param_device_os"
    private const val DEVICE_OS_VERSION = "param_device_os_version"
    private const val SESSION_ID = "param_session_id"
    private const val APP_VERSION = "param_app_version"
}
