/*
 * Describes one menu entry: its display type, deeplink target and the conditions for showing it.
 * Construction rejects contradictory pairs of requirements.
 */
package pl.draribex.foapp.domain.model

data class MenuItem(
    val id: Int,
    val orderNumber: Int,
    val isEnabled: Boolean = true,
    val displayType: MenuItemType,
    val name: String,
    val url: Deeplink,
    val iconUrl: String?,
    val excludedFromPlatforms: List<String> = emptyList(),
    val isRemoteItem: Boolean,
    val isOfflineModeRequired: Boolean = false,
    val isOnlineModeRequired: Boolean = false,
    val isLoginRequired: Boolean = false,
    val isLogoutRequired: Boolean = false,
    val isStbRequired: Boolean = false,
    val isOpenMarketRequired: Boolean = false
) {
    init { // mutually exclusive requirement pairs
        // Both flags may be false, which sets no condition. Only both true fails, throwing
        // IllegalArgumentException with the message below.
        require(!(isOfflineModeRequired && isOnlineModeRequired)) {
            "isOfflineModeRequired and isOnlineModeRequired must not be same time true"
        }
        require(!(isLoginRequired && isLogoutRequired)) {
            "isLoginRequired and isLogoutRequired must not be same time true"
        }
        // For example, isStbRequired true with isOpenMarketRequired false passes, but setting both
        // true throws before the object exists.
        require(!(isStbRequired && isOpenMarketRequired)) {
            "isStbRequired and isOpenMarketRequired must not be same time true"
        }
    }
}
