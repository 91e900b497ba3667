package pl.draribex.foapp.view.mobile.gui.views.rv_decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

/**
 * Even gaps in a vertical grid of columnsCount columns: each column gives up the same share of the
 * horizontal gaps, so all cells keep one width; rows are separated by the vertical gap.
 */
class VerticalGridListItemDecorator(private val columnsCount: Int) : RecyclerView.ItemDecoration() {

    private val horizontalSpacePx = ResProvider.getDimPixelSize(R.dimen.item_space_between_elements_horizontal)
    private val verticalSpacePx = ResProvider.getDimPixelSize(R.dimen.item_space_between_elements_vertical)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % columnsCount
        outRect.left = column * horizontalSpacePx / columnsCount
        outRect.right = horizontalSpacePx - (column + 1) * horizontalSpacePx / columnsCount
        outRect.top = if (position >= columnsCount) verticalSpacePx else 0
    }
}
