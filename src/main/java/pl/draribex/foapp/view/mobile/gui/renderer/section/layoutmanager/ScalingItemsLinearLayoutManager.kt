/*
 * Linear layout manager that sizes each item as a fraction of its own padded space along the
 * scroll axis, using the ScalingFactor functions. Every generate override passes its params
 * through scaledLayoutParams. In the horizontal case this also forces wrap-content height, which
 * the grid variant leaves alone.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScalingItemsLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = LinearLayoutManager.HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val originalLayoutParams = super.generateDefaultLayoutParams()
        return originalLayoutParams.scaledLayoutParams()
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val originalLayoutParams = super.generateLayoutParams(lp)
        return originalLayoutParams.scaledLayoutParams()
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val originalLayoutParams = super.generateLayoutParams(c, attrs)
        return originalLayoutParams.scaledLayoutParams()
    }

    private fun RecyclerView.LayoutParams.scaledLayoutParams(): RecyclerView.LayoutParams {
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                width = getHorizontalRescaledItemWidth(horizontalSpace)
                // Overrides any height taken from XML or the default params, so horizontal items
                // size their height to their content.
                height = RecyclerView.LayoutParams.WRAP_CONTENT
            }
            RecyclerView.VERTICAL -> {
                height = getVerticalRescaledItemHeight(verticalSpace)
            }
        }

        return this
    }

    private val horizontalSpace: Float
        get() = (width - paddingStart - paddingEnd).toFloat()

    /**
     * With a height of 900 and no padding, vertical items get 600 px, so one and a half items fit
     * on screen.
     */
    private val verticalSpace: Float
        get() = (height - paddingTop - paddingBottom).toFloat()

}
