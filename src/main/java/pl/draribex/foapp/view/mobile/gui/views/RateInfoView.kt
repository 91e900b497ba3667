/*
 * Custom layout that inflates a rating row and shows either an empty star with an invitation to
 * rate, or a filled star with the average score and a prompt to rate.
 */
package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.RateInfoContainerBinding

class RateInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: RateInfoContainerBinding =
        RateInfoContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * With a rating, the score is scoreCounter divided by scoreDenominator, shown to one decimal
     * place, so 47 and 10 show 4.7; the decimal separator follows the default locale. Without one,
     * the score text is hidden.
     */
    fun fillData(hasRate: Boolean, scoreCounter: Long, scoreDenominator: Long) {
        if (!hasRate) {
            binding.ratingScore.isVisible = false
            binding.starRating.setImageResource(R.drawable.ic_baseline_star_border)

            binding.ratingDescription.text = ResProvider.getString(R.string.be_first_to_rate)
        } else {
            val rawRating = computeOverallRating(scoreCounter, scoreDenominator)
            binding.ratingScore.text = String.format("%.1f", rawRating)
            binding.ratingScore.isVisible = true
            binding.starRating.setImageResource(R.drawable.ic_baseline_star)

            binding.ratingDescription.text = ResProvider.getString(R.string.rate_this)
        }
    }

    /**
     * Both values are converted to Float before dividing, so the fraction is kept: 9 and 2 give
     * 4.5, not 4.
     */
    private fun computeOverallRating(scoreCounter: Long, scoreDenominator: Long): Float {
        return scoreCounter.toFloat() / scoreDenominator.toFloat()
    }
}
