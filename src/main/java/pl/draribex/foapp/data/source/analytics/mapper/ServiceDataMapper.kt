/*
 * Wraps the single service value of ServiceParameters into an analytics parameter map under one
 * fixed key.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.analytics.parameters.ServiceParameters

internal object ServiceDataMapper {
    fun toMap(serviceParameters: ServiceParameters): Map<String, Any> = with(serviceParameters) {
        mutableMapOf<String, Any>().apply {
            addTextToMap(SERVICE_PARAM, service, this)
        }
    }

    private const val SERVICE_PARAM = "param_service"
}
