/*
 * Captures network state by querying the repo once per property while the object is constructed,
 * turning enum results into report strings. Properties are initialized in declaration order, and
 * the private mappers run during that initialization. Later network changes are not reflected, so
 * a caller needing current values must build a new instance.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo

class TechnicalParameters(private val networkInfoRepo: NetworkInfoRepo) {

    var cgi: String? = null
        private set

    val technology = getNetworkTechnologyString()

    val networkType = getNetworkTypeString()

    val networkName = networkInfoRepo.getNetworkName()

    val networkSignal = networkInfoRepo.getCellularSignalStrength()

    val signalLevel = getSignalLevelString()

    val imsi = networkInfoRepo.getIMSI()

    val imei = networkInfoRepo.getIMEI()

    // Mobile Country Code
    val mcc = networkInfoRepo.getMCC()

    // Mobile Network Code
    val mnc = networkInfoRepo.getMNC()

    val apn = networkInfoRepo.getAPN()

    /**
     * A null result and any constant without its own branch both give "Other", so technology is
     * never null.
     */
    private fun getNetworkTechnologyString() = when (networkInfoRepo.getNetworkTechnology()) {
        null -> "Other"
        NetworkInfoRepo.NetworkTechnology.EDGE -> "EDGE"
        NetworkInfoRepo.NetworkTechnology.GPRS -> "GPRS"
        NetworkInfoRepo.NetworkTechnology.HSDPA -> "HSDPA"
        NetworkInfoRepo.NetworkTechnology.HSPA -> "HSPA"
        NetworkInfoRepo.NetworkTechnology.HSUPA -> "HSUPA"
        NetworkInfoRepo.NetworkTechnology.UMTS -> "UMTS"
        NetworkInfoRepo.NetworkTechnology.HSPA_PLUS -> "HSPA+"
        NetworkInfoRepo.NetworkTechnology.LTE -> "LTE"
        NetworkInfoRepo.NetworkTechnology.ETHERNET -> "Ethernet"
        NetworkInfoRepo.NetworkTechnology.WIFI -> "WIFI"
        else -> "Other"
    }

    /**
     * Unlike technology, a null type stays null here, while an unlisted type becomes "Other".
     */
    private fun getNetworkTypeString() = when (networkInfoRepo.getNetworkType()) {
        null -> null
        NetworkInfoRepo.NetworkType.BLUETOOTH -> "Bluetooth"
        NetworkInfoRepo.NetworkType.ETHERNET -> "Ethernet"
        NetworkInfoRepo.NetworkType.WIFI -> "Wifi"
        NetworkInfoRepo.NetworkType.CELLULAR -> "Cellular"
        else -> "Other"
    }

    /**
     * Null and unlisted classes both yield null, so signalLevel is null whenever the class is not
     * one of the five listed.
     */
    private fun getSignalLevelString() = when (networkInfoRepo.getCellularNetworkClass()) {
        null -> null
        NetworkInfoRepo.CellularNetworkClass.CLASS_SLOW_2G -> "Slow-2G"
        NetworkInfoRepo.CellularNetworkClass.CLASS_2G -> "2G"
        NetworkInfoRepo.CellularNetworkClass.CLASS_3G -> "3G"
        NetworkInfoRepo.CellularNetworkClass.CLASS_4G -> "4G"
        NetworkInfoRepo.CellularNetworkClass.CLASS_5G -> "5G"
        else -> null
    }
}
