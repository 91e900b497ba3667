/*
 * Adds half of spaceSize above the first row and below the last row of a grid and sets every other
 * side to zero. The grid therefore gets space at its two ends but none between cells.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSpaceGridTop extends RecyclerView.ItemDecoration {
    protected int spaceSize;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        outRect.bottom = 0;
        outRect.top = 0;
        outRect.right = 0;
        outRect.left = 0;

        // Requires a GridLayoutManager, or the cast throws.
        int spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        // Counts rows, rounding up. For example, 7 items in 3 spans gives 2 + 1 = 3 rows, so items
        // 6 and up are in the last row, since 6 / 3 = 2 = 3 - 1.
        int lastRowIndex = (parent.getAdapter().getItemCount() / spanCount) +
                (parent.getAdapter().getItemCount() % spanCount > 0 ? 1 : 0);
        boolean lastRow = itemPosition / spanCount == lastRowIndex - 1;
        boolean firstSpan = itemPosition < spanCount;

        if(firstSpan) outRect.top = spaceSize / 2;
        if(lastRow) outRect.bottom = spaceSize / 2;
    }
}
