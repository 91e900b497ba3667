/*
 * Single-method callback that displays the offline view when invoked.
 */
package pl.draribex.foapp.view.mobile.gui.navigation

interface ShowOfflineViewDelegate {

    fun show()
}
