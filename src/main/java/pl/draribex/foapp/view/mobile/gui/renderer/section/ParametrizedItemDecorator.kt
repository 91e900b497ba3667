/*
 * Adds configurable pixel spacing around RecyclerView items. For each item, getItemOffsets works
 * out a column index, a row index and the column and row totals from the layout manager's type and
 * orientation, packs them into BoundariesPositions and destructures them. It then gives outer
 * margins to the first and last rows and columns, and gap spacing to the rest. Any layout manager
 * other than GridLayoutManager or LinearLayoutManager makes it throw.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView.VERTICAL

open class ParametrizedItemDecorator(
    val spaceSizeTopPx: Int,
    val spaceSizeBottomPx: Int,
    val spaceSizeStartPx: Int,
    val spaceSizeEndPx: Int,
    val spaceSizeBetweenElementsVerticalPx: Int,
    val spaceSizeBetweenElementsHorizontalPx: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Gaps go only on the bottom and right of items that are not last, so each gap between two
     * neighbours is added once rather than split.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.layoutManager?.itemCount
        // With no layout manager or no items there is nothing to place, so outRect is left
        // untouched.
        if (count == null || count <= 0) {
            return
        }

        // Column/row index of the item and the total number of columns/rows, depending on the layout orientation
        val (horizontalNo, horizontalCntTotal, verticalNo, verticalCntTotal) = parent.getChildAdapterPosition(view).let { position ->
            when (parent.layoutManager) {
                is GridLayoutManager -> {
                    (parent.layoutManager as GridLayoutManager).run {
                        // GridLayoutManager extends LinearLayoutManager, so its branch must come
                        // first to be reached. The index math treats every item as filling exactly
                        // one span.
                        when (orientation) {
                            VERTICAL -> {
                                val horizontalNo = position % spanCount
                                val horizontalCntTotal = spanCount
                                val verticalNo = position / spanCount
                                // This is ceiling division. With spanCount 3 and 7 items, (7 - 1)
                                // / 3 + 1 = 3 rows, and position 5 falls in column 5 % 3 = 2, row
                                // 5 / 3 = 1.
                                val verticalCntTotal = (count - 1) / spanCount + 1
                                BoundariesPositions(horizontalNo, horizontalCntTotal, verticalNo, verticalCntTotal)
                            }
                            HORIZONTAL -> {
                                // Horizontal grids fill each column first, so the roles swap: with
                                // spanCount 2, position 5 is in column 2, row 1.
                                val horizontalNo = position / spanCount
                                val horizontalCntTotal = (count - 1) / spanCount + 1
                                val verticalNo = position % spanCount
                                val verticalCntTotal = spanCount
                                BoundariesPositions(horizontalNo, horizontalCntTotal, verticalNo, verticalCntTotal)
                            }
                            else -> throw IllegalStateException("Should never happen. orientation: $orientation, layoutManager: ${this::class.java.name}")
                        }
                    }
                }
                is LinearLayoutManager -> {
                    (parent.layoutManager as LinearLayoutManager).run {
                        when (orientation) {
                            HORIZONTAL -> {
                                // A linear list is one row or one column, so the cross axis has
                                // index 0 of 1 and every item is both first and last there.
                                val horizontalNo = position
                                val horizontalCntTotal = itemCount
                                val verticalNo = 0
                                val verticalCntTotal = 1
                                BoundariesPositions(horizontalNo, horizontalCntTotal, verticalNo, verticalCntTotal)
                            }
                            VERTICAL -> {
                                val horizontalNo = 0
                                val horizontalCntTotal = 1
                                val verticalNo = position
                                val verticalCntTotal = itemCount
                                BoundariesPositions(horizontalNo, horizontalCntTotal, verticalNo, verticalCntTotal)
                            }
                            else -> throw IllegalStateException("Should never happen. orientation: $orientation, layoutManager: ${this::class.java.name}")
                        }
                    }
                }
                else -> throw IllegalStateException("Not supported layout manager: ${parent.layoutManager!!::class.java.name}")
            }
        }

        outRect.top = if (verticalNo == 0) spaceSizeTopPx else 0
        // Position 5 above is in row 1 of 3, so top is 0 and bottom gets the vertical gap. Its
        // column 2 of 3 is last, so right gets spaceSizeEndPx.
        outRect.bottom = if (verticalNo == verticalCntTotal - 1) spaceSizeBottomPx else spaceSizeBetweenElementsVerticalPx
        outRect.left = if (horizontalNo == 0) spaceSizeStartPx else 0
        outRect.right = if (horizontalNo == horizontalCntTotal - 1) spaceSizeEndPx else spaceSizeBetweenElementsHorizontalPx
    }

    private data class BoundariesPositions(val horizontalNo: Int, val horizontalCntTotal: Int, val verticalNo: Int, val verticalCntTotal: Int)
}
