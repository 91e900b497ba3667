/*
 * Data binding adapter that passes RateInfoView.fillData whether a rating exists, plus the score's
 * numerator and denominator.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import androidx.databinding.BindingAdapter
import pl.draribex.foapp.view.mobile.gui.views.RateInfoView

object RateInfoContainerBindingAdapter {

    /**
     * Because requireAll is true, the adapter runs only when all three attributes are set on the
     * view.
     */
    @JvmStatic
    @BindingAdapter(
        value = [
            "hasOverallRating",
            "bindScoreCounter",
            "bindScoreDenominator"
        ], requireAll = true
    )
    fun bindRateInfo(view: RateInfoView, hasRate: Boolean, scoreCounter: Long, scoreDenominator: Long) {
        view.fillData(hasRate, scoreCounter, scoreDenominator)
    }
}
