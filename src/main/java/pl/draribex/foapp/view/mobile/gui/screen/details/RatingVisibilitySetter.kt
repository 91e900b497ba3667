/*
 * Callback that stores each emitted Boolean in the ObservableBoolean, so data-bound views update
 * when the value changes.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import androidx.databinding.ObservableBoolean

internal class RatingVisibilitySetter(val observable: ObservableBoolean) : (Boolean) -> Unit {
    override fun invoke(t: Boolean) = observable.set(t)
}
