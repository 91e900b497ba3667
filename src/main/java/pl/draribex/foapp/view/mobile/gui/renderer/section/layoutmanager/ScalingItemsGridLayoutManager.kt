/*
 * Grid layout manager that resizes the layout params of every item it creates. Each item gets a
 * fixed fraction of the manager's padded width when horizontal, or of its padded height when
 * vertical, using the ScalingFactor functions. All three generate overrides go through
 * scaledLayoutParams, which reads the manager's size at that moment. The sizes therefore follow
 * whatever width or height the manager has when the params are generated.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class ScalingItemsGridLayoutManager @JvmOverloads constructor(
    context: Context,
    spanCount: Int,
    orientation: Int = GridLayoutManager.HORIZONTAL,
    reverseLayout: Boolean = false
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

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

    /**
     * Changes the params in place and returns the same object. Only the dimension along the
     * orientation is set, and the other one stays as the superclass produced it.
     */
    private fun RecyclerView.LayoutParams.scaledLayoutParams(): RecyclerView.LayoutParams {
        Timber.d("scaledLayoutParams horizontalSpace=$horizontalSpace")
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                width = getHorizontalRescaledItemWidth(horizontalSpace)
            }
            RecyclerView.VERTICAL -> {
                height = getVerticalRescaledItemHeight(verticalSpace)
            }
        }

        return this
    }

    /**
     * Space inside the padding. A width of 1000 with 20 px padding on each side gives 960, and on
     * a phone that makes items 640 wide.
     */
    private val horizontalSpace: Float
        get() = (width - paddingStart - paddingEnd).toFloat()

    private val verticalSpace: Float
        get() = (height - paddingTop - paddingBottom).toFloat()

}
