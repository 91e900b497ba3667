/*
 * Adds a helper to a TabLayout subclass that draws solid-colour dividers between the tabs of a
 * given TabLayout.
 */
package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout

class AmbTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * It works on the tabLayout argument, not on this view.
     */
    fun addTabsDividers(tabLayout: TabLayout, divColorRes: Int, dividerWidth: Int, dividerHeight: Int = -1, dividerPadding: Int = 0) {
        val child = tabLayout.getChildAt(0)
        // The tabs' LinearLayout is looked for as the first child; if that child is not a
        // LinearLayout, nothing changes.
        if (child is LinearLayout) {
            // Dividers go only between tabs, not before the first tab or after the last.
            child.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            val divider = GradientDrawable()
            divider.setColor(ContextCompat.getColor(tabLayout.context, divColorRes))
            divider.setSize(dividerWidth, dividerHeight)
            child.dividerPadding = dividerPadding
            child.dividerDrawable = divider
        }
    }
}
