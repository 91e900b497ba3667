/*
 * Builds the fixed, locally defined main-menu entries as MenuItem lists, with names from string
 * resources and icons given as android.resource URIs. The top list is the same for every user and
 * carries both a login and a logout entry, told apart only by isLogoutRequired or isLoginRequired.
 * The bottom list depends on login state, build type, profile kind and notification count. Order
 * numbers leave gaps between entries, and every item is marked as not remote.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.data.R
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.MenuItem
import pl.draribex.foapp.domain.model.MenuItemType
import timber.log.Timber

object MainMenuLocalItemsDao {

    /**
     * Top menu (same for logged in/out)
     */
    fun getTopMenuItem(ctx: Context): List<MenuItem> {
        Timber.d("getTopMenuItem() home=${ctx.getString(R.string.main_menu_item_home)}")
        // Both login and logout entries are always returned with the same id and order 5; only
        // isLogoutRequired or isLoginRequired tells them apart.
        return listOf(
            MenuItem(
                id = 1,
                orderNumber = 1,
                displayType = MenuItemType.REDIRECT,
                name = ctx.getString(R.string.main_menu_item_search),
                url = Deeplink.Search,
                iconUrl = ctx.getStringUri(R.drawable.ic_search),
                isRemoteItem = false
            ),
            MenuItem(
                id = 2,
                orderNumber = 2,
                displayType = MenuItemType.HEADER,
                name = "",
                url = Deeplink.Unknown,
                iconUrl = null,
                isRemoteItem = false
            ),
            MenuItem(
                id = 5,
                orderNumber = 5,
                displayType = MenuItemType.STATIC,
                name = ctx.getString(R.string.main_menu_item_login),
                url = Deeplink.Login,
                iconUrl = ctx.getStringUri(R.drawable.ic_user),
                isRemoteItem = false,
                isLogoutRequired = true
            ),
            MenuItem(
                id = 5,
                orderNumber = 5,
                displayType = MenuItemType.STATIC,
                name = ctx.getString(R.string.main_menu_item_logout),
                url = Deeplink.Logout,
                iconUrl = ctx.getStringUri(R.drawable.ic_user),
                isRemoteItem = false,
                isLoginRequired = true
            ),
            MenuItem(
                id = 10,
                orderNumber = 10,
                displayType = MenuItemType.STATIC,
                name = ctx.getString(R.string.main_menu_item_home),
                url = Deeplink.Home,
                iconUrl = ctx.getStringUri(R.drawable.ic_home),
                isRemoteItem = false
            )
        )
    }

    /**
     * Bottom menu
     */
    fun getBottomMenuItem(
        ctx: Context,
        isLoggedIn: Boolean,
        notificationCount: Int,
        isKidProfile: Boolean,
        isKidModeForAdultEnabled: Boolean
    ): List<MenuItem> {
        Timber.d("getBottomMenuItem isLoggedIn=$isLoggedIn notificationCount=$notificationCount")
        // Items are appended in ascending orderNumber, so the list is already sorted when
        // returned.
        val items = mutableListOf<MenuItem>()
        // The kids-mode entry is left out for kid profiles, and on STB builds also while logged
        // out; a logged-out adult on a non-STB build still gets it, while the same user on an STB
        // build does not.
        if (!isKidProfile && (!BuildConfig.IS_STB || isLoggedIn)) {
            // Its icon shows whether kids mode for adults is on, switching between the on and off
            // drawables.
            items.add(
                MenuItem(
                    id = 90,
                    orderNumber = 90,
                    displayType = MenuItemType.REDIRECT,
                    name = ctx.getString(R.string.main_menu_item_kids_mode_for_adult),
                    url = Deeplink.ForcedKidMode,
                    iconUrl = ctx.getStringUri(if (isKidModeForAdultEnabled) R.drawable.ic_kids_on else R.drawable.ic_kids_off),
                    isRemoteItem = false
                )
            )
        }
        // The header, apps, notifications and settings entries are added in every case, so the
        // list holds four or five items.
        items.add(
            MenuItem(
                id = 100,
                orderNumber = 100,
                displayType = MenuItemType.HEADER,
                name = "",
                url = Deeplink.Unknown,
                iconUrl = null,
                isRemoteItem = false
            )
        )
        items.add(
            MenuItem(
                id = 110,
                orderNumber = 110,
                displayType = MenuItemType.STATIC,
                name = ctx.getString(R.string.main_menu_item_apps),
                url = Deeplink.Apps,
                iconUrl = ctx.getStringUri(R.drawable.ic_apps),
                isRemoteItem = false
            )
        )
        // The notification icon varies with notificationCount through getImageResource.
        items.add(
            MenuItem(
                id = 120,
                orderNumber = 120,
                displayType = MenuItemType.STATIC,
                name = ctx.getString(R.string.main_menu_item_notification),
                url = Deeplink.Notification,
                iconUrl = ctx.getStringUri(getImageResource(notificationCount)),
                isRemoteItem = false
            )
        )
        items.add(
            MenuItem(
                id = 140,
                orderNumber = 140,
                displayType = MenuItemType.STATIC,
                name = ctx.getString(R.string.main_menu_item_settings),
                iconUrl = ctx.getStringUri(R.drawable.ic_settings_menu),
                url = Deeplink.Settings,
                isRemoteItem = false
            )
        )
        return items
    }

    private fun getImageResource(count: Int): Int {
        // Counts 0 to 5 map to their own drawables; anything else, including 6 or more and
        // negative counts, falls to the ic_notify_more drawable.
        return when (count) {
            0 -> R.drawable.ic_notify_empty
            1 -> R.drawable.ic_notify_1
            2 -> R.drawable.ic_notify_2
            3 -> R.drawable.ic_notify_3
            4 -> R.drawable.ic_notify_4
            5 -> R.drawable.ic_notify_5
            else -> R.drawable.ic_notify_more
        }
    }

    private fun Context.getStringUri(
        resourceId: Int
    ) : String {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(this.resources.getResourcePackageName(resourceId))
            .appendPath(this.resources.getResourceTypeName(resourceId) ?: "")
            .appendPath(this.resources.getResourceEntryName(resourceId) ?: "")
            .build().toString().also {
                Timber.d("url path: $it")
            }
    }
}
