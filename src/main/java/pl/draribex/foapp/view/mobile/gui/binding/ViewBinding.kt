/*
 * Data binding adapter for a view's selected state; a null value leaves the current state
 * unchanged.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import android.view.View
import androidx.databinding.BindingAdapter

object ViewBinding {

    @JvmStatic
    @BindingAdapter("bind:selected")
    fun setSelected(view: View, isSelected: Boolean?) {
        isSelected?.let {
            view.isSelected = it
        }
    }
}
