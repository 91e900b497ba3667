package pl.draribex.foapp.view.mobile.gui.util

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.app.ResProvider

/**
 * Puts the given space between the items of a vertical list (not above the first one).
 */
class VerticalItemDecorator(@DimenRes spaceRes: Int) : RecyclerView.ItemDecoration() {

    private val spacePx = ResProvider.getDimPixelSize(spaceRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position > 0) spacePx else 0
    }
}
