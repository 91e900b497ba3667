/*
 * Maps network and device-identity fields of TechnicalParameters, such as network name, signal,
 * IMSI, IMEI, MCC, MNC and APN, into an analytics parameter map with one fixed key per field.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.analytics.parameters.TechnicalParameters

internal object TechnicalDataMapper {
    /**
     * Each of the ten fields goes through addTextToMap in this order. mutableMapOf keeps insertion
     * order when iterated, and every key constant is private, so only this object produces these
     * names.
     */
    fun toMap(technicalParameters: TechnicalParameters): Map<String, Any> = with(technicalParameters) {
        mutableMapOf<String, Any>().apply {
            addTextToMap(NETWORK_TYPE, networkType, this)
            addTextToMap(NETWORK_NAME, networkName, this)
            addTextToMap(NETWORK_SIGNAL, networkSignal, this)
            addTextToMap(IMSI, imsi, this)
            addTextToMap(IMEI, imei, this)
            addTextToMap(MCC, mcc, this)
            addTextToMap(MNC, mnc, this)
            addTextToMap(TECHNOLOGY, technology, this)
            addTextToMap(SIGNAL_LEVEL, signalLevel, this)
            addTextToMap(APN, apn, this)
        }
    }

    private const val NETWORK_TYPE = "param_network_type"
    private const val NETWORK_NAME = "param_network_name"
    private const val NETWORK_SIGNAL = "param_network_signal"
    private const val IMSI = "param_imsi"
    private const val IMEI = "param_imei"
    private const val MCC = "param_mcc"
    private const val MNC = "param_mnc"
    private const val TECHNOLOGY = "param_technology"
    private const val SIGNAL_LEVEL = "param_signal_level"
    private const val APN = "param_apn"

}
