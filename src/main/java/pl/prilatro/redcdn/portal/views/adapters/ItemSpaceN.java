/*
 * Spaces grid cells with spaceSize. Outer columns get the full value on their outer side, and
 * every side shared with a neighbour gets half. Each row except the first gets spaceSize on top,
 * and no cell gets a bottom margin. spaceSize is 0 until setSpaceSize is called.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSpaceN extends RecyclerView.ItemDecoration {
    protected int spaceSize;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Requires a GridLayoutManager, or the cast throws.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int itemPosition = position % spanCount;

        outRect.left = spaceSize;
        outRect.right = spaceSize;
        outRect.top = spaceSize;
        outRect.bottom = 0;

        boolean firstColumn = itemPosition == 0;
        boolean lastColumn = itemPosition == spanCount - 1;
        boolean firstSpan = position < spanCount;

        if(!firstColumn) outRect.left -= spaceSize / 2;
        if(!lastColumn) outRect.right -= spaceSize / 2;
        // Example with spaceSize 10 and 2 spans: position 1 gets left 5, right 10 and top 0,
        // because it is in the first row; position 2 gets left 10, right 5 and top 10.
        if(firstSpan) outRect.top -= spaceSize;
    }

    /**
     * The value is read on each getItemOffsets call, so it only affects offsets computed after it
     * is set.
     */
    public void setSpaceSize(int spaceSize) {
        this.spaceSize = spaceSize;
    }
}
