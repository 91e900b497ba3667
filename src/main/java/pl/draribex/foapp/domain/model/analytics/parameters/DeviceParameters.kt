/*
 * Reads the OS version and device id from the repo once, at construction, so each instance is a
 * fixed snapshot.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo

class DeviceParameters(deviceRepo: AndroidDeviceInfoRepo, isStb: Boolean) {

    val platform = if (isStb) "Android STB" else "Android"

    val deviceOs = "Android"

    val deviceOsVersion = deviceRepo.getOsVersionWithBuildNumber()

    val sessionId = deviceRepo.getDeviceId()
}
