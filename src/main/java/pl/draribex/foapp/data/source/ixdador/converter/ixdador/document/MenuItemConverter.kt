/*
 * Converts menu item POJOs into domain MenuItems, giving defaults to missing fields and mapping
 * the display type to a domain type. The list conversion carries a running order number across
 * items, so entries without their own order follow the previous one. The single-item conversion
 * has no such context. Both public paths end in the same private mapper.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.document

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.MenuItemDisplayTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.MenuItemPojo
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.model.MenuItemType
import timber.log.Timber

object MenuItemConverter : Converter<Nothing, MenuItemPojo, MenuItem> {
    override fun pojoListToDomainList(pojoModel: List<MenuItemPojo>): List<MenuItem> {
        // Items without an order number are placed right after the previous one
        var lastOrderNumber = 0
        // Trace: order numbers 5, null, null, 2, null give 5, 6, 7, 2, 3, and a leading null gives
        // 1, because the counter starts at 0.
        return pojoModel.map { item ->
            lastOrderNumber = item.orderNumber ?: (lastOrderNumber + 1)
            pojoToDomain(item, lastOrderNumber)
        }
    }

    /**
     * The -1 applies only when orderNumber is null, so a lone item without an order ends up with
     * order -1.
     */
    override fun pojoToDomain(pojoModel: MenuItemPojo): MenuItem = pojoToDomain(pojoModel, -1)

    private fun pojoToDomain(pojoModel: MenuItemPojo, lastOrderNumber: Int): MenuItem = pojoModel.run {
        val menuId = id ?: 0
        val order = orderNumber ?: lastOrderNumber
        val isEnabled = this.isEnabled ?: true
        val subtitle = name ?: ""
        val imageUrl = iconUrl ?: ""
        // The split does not trim, so spaces around names stay in the entries, and an empty string
        // yields one empty entry.
        val platformList = excludedFromPlatforms?.split(',') ?: emptyList()
        val deeplink = url?.let { DeeplinkConverter.pojoToDomain(it) } ?: Deeplink.Unknown
        val isVisibleOnlyWithLogin = this.isLoginRequired ?: false
        val isVisibleOnlyWithoutLogin = this.isLogoutRequired ?: false
        val isVisibleOnline = this.isOnlineModeRequired ?: false
        val isVisibleOffline = this.isOfflineModeRequired ?: false
        val isVisibleSTB = this.isStbRequired ?: false
        val isVisibleAppOnline = this.isOpenMarketRequired ?: false

        val type =
            when (displayType) {
                MenuItemDisplayTypePojo.HEADER -> MenuItemType.HEADER
                MenuItemDisplayTypePojo.STATIC -> MenuItemType.STATIC
                MenuItemDisplayTypePojo.REDIRECT -> MenuItemType.REDIRECT
                // A null display type also lands here. It logs an error and yields NOT_KNOWN
                // instead of failing the conversion.
                MenuItemDisplayTypePojo.NOT_DEFINED, MenuItemDisplayTypePojo.NOT_KNOWN, null -> {
                    Timber.e("There is not known enum value")
                    MenuItemType.NOT_KNOWN
                }
            }

        MenuItem(
            menuId, order, isEnabled, type, subtitle,
            deeplink, imageUrl, platformList, true,
            isVisibleOffline, isVisibleOnline,
            isVisibleOnlyWithLogin, isVisibleOnlyWithoutLogin,
            isVisibleSTB, isVisibleAppOnline
        )
    }
}
