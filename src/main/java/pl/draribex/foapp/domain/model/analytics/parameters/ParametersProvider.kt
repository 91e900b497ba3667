/*
 * Holds the repos and the flag needed to build parameter objects; each call returns a fresh
 * instance that rereads the repos at that moment.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo

class ParametersProvider(
    private val androidDeviceInfoRepo: AndroidDeviceInfoRepo,
    private val networkInfoRepo: NetworkInfoRepo,
    private val isStb: Boolean
) {
    fun getDeviceParameters() = DeviceParameters(androidDeviceInfoRepo, isStb)

    fun getTechnicalParameters() = TechnicalParameters(networkInfoRepo)
}
