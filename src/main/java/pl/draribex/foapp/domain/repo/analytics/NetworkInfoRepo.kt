/*
 * Reports device and cellular network details as nullable values, where null means the value is
 * unavailable. Three enums classify the connection type, the radio technology and the cellular
 * generation.
 */
package pl.draribex.foapp.domain.repo.analytics

interface NetworkInfoRepo {
    /**
     * A null value is unavailable.
     */
    fun getIMEI(): String?
    fun getIMSI(): String?
    fun getMNC(): String?
    fun getMCC(): String?
    fun getAPN(): String?
    fun getCellularSignalStrength(): Int?
    fun getNetworkTechnology(): NetworkTechnology?
    fun getNetworkType(): NetworkType?
    fun getCellularNetworkClass(): CellularNetworkClass?
    fun getSignalLevel(): Int?
    fun getNetworkName(): String?

    enum class NetworkType {
        BLUETOOTH,
        CELLULAR,
        ETHERNET,
        WIFI,
        OTHER
    }

    enum class NetworkTechnology {
        EDGE,
        ETHERNET,
        GPRS,
        HSDPA,
        HSPA,
        HSPA_PLUS,
        HSUPA,
        LTE,
        UMTS,
        WIFI,
        OTHER
    }

    /**
     * Unlike the other two enums this one has no OTHER entry, so the getter's null is the only
     * result outside these five classes.
     */
    enum class CellularNetworkClass {
        CLASS_SLOW_2G,
        CLASS_2G,
        CLASS_3G,
        CLASS_4G,
        CLASS_5G
    }
}
