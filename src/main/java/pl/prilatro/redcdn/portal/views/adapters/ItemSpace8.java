/*
 * Gives each grid cell a margin of spaceSize on top and on the outer sides, with half of it on
 * each side between neighbouring columns and no bottom margin. Rows are therefore separated only
 * by the top margin.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSpace8 extends RecyclerView.ItemDecoration {
    protected int spaceSize;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The layout manager must be a GridLayoutManager, or this cast throws ClassCastException.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int itemPosition = position % spanCount;

        outRect.left = spaceSize;
        outRect.right = spaceSize;
        outRect.bottom = spaceSize;
        outRect.top = spaceSize;

        boolean firstColumn = itemPosition == 0;
        boolean lastColumn = itemPosition == spanCount - 1;

        // Example with spaceSize 8 and 3 spans: column 0 gets left 8 and right 4, column 1 gets 4
        // and 4, and column 2 gets 4 and 8, so each pair of neighbours leaves 8 between them.
        // Bottom is set to 8 and then brought back to 0.
        if (!firstColumn) outRect.left -= spaceSize / 2;
        if (!lastColumn) outRect.right -= spaceSize / 2;
        outRect.bottom -= spaceSize;
    }
}
