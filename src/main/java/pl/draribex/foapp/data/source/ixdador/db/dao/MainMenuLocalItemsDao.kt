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

/**
 * Builds menu items from local resources only; ids and orders leave gaps so entries sort in the
 * listed sequence.
 */
object MainMenuLocalItemsDao {

    /**
     * Top menu (same for logged in/out)
     */
    fun getTopMenuItem(ctx: Context): List<MenuItem> {
        Timber.d("getTopMenuItem() home=${ctx.getString(R.string.main_menu_item_home)}")
        // Both login and logout entries are always returned with the same id and order 5; only
        // isLogin or isLogout tells them apart.
        return listOf(
            MenuItem(
                id = 1,
                order = 1,
                type = MenuItemType.REDIRECT,
                title = ctx.getString(R.string.main_menu_item_search),
                deeplink = Deeplink.Search,
                iconUri = ctx.getStringUri(R.drawable.ic_search),
                isSelected = false
            ),
            MenuItem(
                id = 2,
                order = 2,
                type = MenuItemType.HEADER,
                title = "",
                deeplink = Deeplink.Unknown,
                iconUri = null,
                isSelected = false
            ),
            MenuItem(
                id = 5,
                order = 5,
                type = MenuItemType.STATIC,
                title = ctx.getString(R.string.main_menu_item_login),
                deeplink = Deeplink.Login,
                iconUri = ctx.getStringUri(R.drawable.ic_user),
                isSelected = false,
                isLogin = true
            ),
            MenuItem(
                id = 5,
                order = 5,
                type = MenuItemType.STATIC,
                title = ctx.getString(R.string.main_menu_item_logout),
                deeplink = Deeplink.Logout,
                iconUri = ctx.getStringUri(R.drawable.ic_user),
                isSelected = false,
                isLogout = true
            ),
            MenuItem(
                id = 10,
                order = 10,
                type = MenuItemType.STATIC,
                title = ctx.getString(R.string.main_menu_item_home),
                deeplink = Deeplink.Home,
                iconUri = ctx.getStringUri(R.drawable.ic_home),
                isSelected = false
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
        val items = mutableListOf<MenuItem>()
        // Kids-mode toggle is never shown on a kid profile; on STB builds it also requires a
        // logged-in user.
        if (!isKidProfile && (!BuildConfig.IS_STB || isLoggedIn)) {
            items.add(
                MenuItem(
                    id = 90,
                    order = 90,
                    type = MenuItemType.REDIRECT,
                    title = ctx.getString(R.string.main_menu_item_kids_mode_for_adult),
                    deeplink = Deeplink.ForcedKidMode,
                    iconUri = ctx.getStringUri(if (isKidModeForAdultEnabled) R.drawable.ic_kids_on else R.drawable.ic_kids_off),
                    isSelected = false,
                    isForcedKidMode = true
                )
            )
        }
        // Header separates the optional kids-mode entry from the fixed entries below, so it is
        // added unconditionally.
        items.add(
            MenuItem(
                id = 100,
                order = 100,
                type = MenuItemType.HEADER,
                title = "",
                deeplink = Deeplink.Unknown,
                iconUri = null,
                isSelected = false
            )
        )
        items.add(
            MenuItem(
                id = 110,
                order = 110,
                type = MenuItemType.STATIC,
                title = ctx.getString(R.string.main_menu_item_apps),
                deeplink = Deeplink.Apps,
                isCastIcon = true,
                iconUri = ctx.getStringUri(R.drawable.ic_apps),
                isSelected = false
            )
        )
        items.add(
            MenuItem(
                id = 120,
                order = 120,
                type = MenuItemType.STATIC,
                title = ctx.getString(R.string.main_menu_item_notification),
                deeplink = Deeplink.Notification,
                iconUri = ctx.getStringUri(getImageResource(notificationCount)),
                isSelected = false
            )
        )
        items.add(
            MenuItem(
                id = 140,
                order = 140,
                type = MenuItemType.STATIC,
                title = ctx.getString(R.string.main_menu_item_settings),
                iconUri = ctx.getStringUri(R.drawable.ic_settings_menu),
                deeplink = Deeplink.Settings,
                isSelected = false
            )
        )
        return items
    }

    private fun getImageResource(count: Int): Int {
        // Counts 0 to 5 have their own icon; anything above 5, and any negative count, uses
        // ic_notify_more.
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
