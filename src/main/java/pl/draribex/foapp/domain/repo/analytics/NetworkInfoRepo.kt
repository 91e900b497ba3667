package pl.draribex.foapp.domain.repo.analytics

interface NetworkInfoRepo {
    /**
     * The nullable values may be unavailable; the three enum-typed properties always hold a value.
     */
    val IMEI: String?
    val IMSI: String?
    val MNC: String?
    val MCC: String?
    val APN: String?
    val cellularSignalStrength: Int?
    val networkTechnology: NetworkTechnology
    val networkType: NetworkType
    val cellularNetworkClass: CellularNetworkClass
    val signalLevel: Int?
    val networkName: String?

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
     * Has no OTHER entry, so every reading must map to one of these classes.
     */
    enum class CellularNetworkClass {
        CLASS_SLOW_2G,
        CLASS_2G,
        CLASS_3G,
        CLASS_4G,
        CLASS_5G
    }
}
