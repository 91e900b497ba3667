/*
 * Replaces an observable list's contents with the given items by clearing it, then adding them
 * all.
 */
package pl.draribex.foapp.view.mobile.gui.extensions

import androidx.databinding.ObservableArrayList

fun <T> ObservableArrayList<T>.update(itemList: List<T>) {
    clear()
    addAll(itemList)
}
