/*
 * Builds its dots from stepsCount and marks them from currentStepPosition. Setting stepsCount
 * removes and recreates every dot and then reapplies the selection. Setting currentStepPosition
 * only toggles the selected flag of the existing dots.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import pl.draribex.foapp.view.mobile.R

/**
 * A row of stepsCount dots; the dots up to currentStepPosition are shown as done.
 */
class OnboardingStepIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var stepsCount: Int = 0
        set(value) {
            field = value
            createDots()
        }

    var currentStepPosition: Int = 0
        set(value) {
            field = value
            updateDots()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, R.styleable.OnboardingStepIndicatorView, defStyleAttr, 0)
        // Assigning stepsCount goes through its setter, so the dots exist as soon as construction
        // ends. A missing attribute gives 0 and an empty row.
        stepsCount = a.getInt(R.styleable.OnboardingStepIndicatorView_stepsCount, 0)
        a.recycle()
    }

    private fun createDots() {
        removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.uiscreens_step_dot_size)
        // Each dot is a square of size pixels with half that size as margin on each side. For
        // example, 8 px dots get 4 px margins, so each dot takes 16 px of width.
        repeat(stepsCount) {
            addView(View(context).apply {
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
                background = ContextCompat.getDrawable(context, R.drawable.uiscreens_step_dot)
            })
        }
        updateDots()
    }

    private fun updateDots() {
        for (i in 0 until childCount) {
            // A dot is selected when its index is at most the position. Position 0 selects the
            // first dot and 2 selects the first three. A negative position selects none, and a
            // position past the end selects all.
            getChildAt(i).isSelected = i <= currentStepPosition
        }
    }
}
