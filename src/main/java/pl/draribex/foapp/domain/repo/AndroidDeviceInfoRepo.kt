package pl.draribex.foapp.domain.repo

/**
 * Read-only device and OS facts, each exposed as a non-null string.
 */
interface AndroidDeviceInfoRepo {

    val deviceInfo: String

    val maker: String

    val deviceId: String

    val osName: String

    val osVersion: String

    val serialNumber: String

    val terminalType: String

    val platformName: String

    val osVersionWithBuildNumber: String
}
