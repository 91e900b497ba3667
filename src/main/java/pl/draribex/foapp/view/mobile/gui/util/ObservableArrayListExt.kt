/*
 * Replaces the contents: clears first, then adds every element of list.
 */
package pl.draribex.foapp.view.mobile.gui.util

import androidx.databinding.ObservableArrayList

fun <E> ObservableArrayList<E>.update(list: Collection<E>) {
    this.clear()
    this.addAll(list)
}
