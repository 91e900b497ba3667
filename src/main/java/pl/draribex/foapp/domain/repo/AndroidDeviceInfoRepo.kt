/*
 * Declares synchronous String getters for device, maker, OS and platform details. Each call
 * returns a plain value, with no Rx wrapper and no nullable result.
 */
package pl.draribex.foapp.domain.repo

interface AndroidDeviceInfoRepo {

    fun getDeviceInfo(): String

    fun getMaker(): String

    fun getDeviceId(): String

    fun getOsName(): String

    fun getOsVersion(): String

    fun getSerialNumber(): String

    fun getTerminalType(): String

    fun getPlatformName(): String

    fun getOsVersionWithBuildNumber(): String
}
