/*
 * Data binding adapter that connects a rating view's touch-up events to a rate-changed listener,
 * along with the product the row shows.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import androidx.databinding.BindingAdapter
import pl.draribex.foapp.view.mobile.gui.dialog.rating.AllTouchNotifyingSimpleRatingView
import pl.draribex.foapp.view.mobile.gui.dialog.rating.OnRateChangedListener
import pl.draribex.foapp.view.mobile.gui.model.ProductUi

object RatingBarBinding {

    @JvmStatic
    @BindingAdapter("bindRatingChanged", "bindProductUi")
    fun bindRatingChangedListener(
        view: AllTouchNotifyingSimpleRatingView,
        listener: OnRateChangedListener,
        item: ProductUi
    ) {

        // Each binding replaces the previous touch listener, so the latest listener and item are
        // the ones that get reported.
        view.onTouchUpListener = object : AllTouchNotifyingSimpleRatingView.OnTouchUpListener {
            override fun onRateTouched(rating: Float) {
                // Zero and negative ratings are ignored; fractions are cut off, so 3.5 is reported
                // as 3.
                if (rating > 0) {
                    listener.onRateChanged(rating.toInt(), item)
                }
            }
        }
    }
}
