/*
 * Fills a BottomNavigationView from MenuItemUi entries and controls which item shows as checked.
 * Each item's id is the hash of its in-app link, so setup and setSelectedMenuItem reach the same
 * item from a MenuItemUi. Icons load through Glide and are set when ready.
 */
package pl.draribex.foapp.view.mobile.gui.extensions

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import pl.draribex.foapp.view.mobile.gui.model.MenuItemUi

fun BottomNavigationView.setup(bottomMenuItems: List<MenuItemUi>) {
    menu.clear()
    bottomMenuItems.forEach { mi ->
        // Menu item ids are derived from the in-app link
        val item = menu.add(0, mi.inAppLink.hashCode(), 0, "")
        // The icon may arrive after setup returns; until then the item has only its empty title.
        Glide.with(this)
            .load(mi.icon)
            .into(object : CustomTarget<Drawable>() {
                val selectedColor =
                    ContextCompat.getColor(context, pl.draribex.foapp.view.mobile.R.color.colorAccent)

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Tinted copy for the checked state, original icon otherwise
                    val drawable = resource.constantState!!.newDrawable().mutate()
                    // Mutating the new copy keeps the accent filter off the original resource,
                    // which stays as the unchecked icon.
                    drawable.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
                    item.icon = StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_checked), drawable)
                        addState(intArrayOf(-android.R.attr.state_checked), resource)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }
    // An empty list hides the bar; a non-empty list shows it again.
    visibility = if (menu.size() == 0) View.GONE else View.VISIBLE
    // Clears the check state that adding items to the menu may leave on one of them.
    uncheckAllItems()
}

fun BottomNavigationView.setSelectedMenuItem(menuItem: MenuItemUi?) {
    if (menuItem == null) {
        uncheckAllItems()
    } else {
        val item = menu.findItem(menuItem.inAppLink.hashCode())
        // A link that is not in the menu leaves no item checked.
        if (item != null) item.isChecked = true else uncheckAllItems()
    }
}

fun BottomNavigationView.uncheckAllItems() {
    // Exclusive checking is switched off first, because in an exclusive group setting isChecked to
    // false still checks that item; it is switched back on afterwards.
    menu.setGroupCheckable(0, true, false)
    for (i in 0 until menu.size()) {
        menu.getItem(i).isChecked = false
    }
    menu.setGroupCheckable(0, true, true)
}
