/*
 * Spreads spaceSize across grid columns so that every cell in a row gets the same total horizontal
 * margin, with outer edges optionally included. The RecyclerView override works out the column
 * count and the position, then calls the six-argument overload, which does the arithmetic.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSpaceGrid extends RecyclerView.ItemDecoration {
    protected int spaceSize;
    boolean includeEdge = true;

    /**
     * Removing before adding keeps a repeated configure call from attaching this decoration twice
     * and doubling the gaps.
     */
    public void configure(RecyclerView recyclerView){
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, @NonNull RecyclerView.State state, int columnCount, int elementPosition) {

        int column = elementPosition % columnCount;

        int space = spaceSize;
        outRect.top = 0;
        if (includeEdge) {
            // Example with edges, space 12 and 3 columns: column 0 gets left 12 and right 4,
            // column 1 gets 8 and 8, and column 2 gets 4 and 12. Every gap, inner or outer, is
            // then 12 wide, and every cell has 16 in total.
            outRect.left = space - column * space / columnCount;
            outRect.right = (column + 1) * space / columnCount;
            // With edges, only the first row gets a top margin, while every row gets a bottom
            // margin, so the grid has space above, between and below its rows.
            if (elementPosition < columnCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Example without edges, space 12 and 3 columns: column 0 gets left 0 and right 8,
            // column 1 gets 4 and 4, and column 2 gets 8 and 0, so inner gaps are 12 and outer
            // sides are 0. Top space starts from the second row.
            outRect.left = column * space / columnCount;
            outRect.right = space - (column + 1) * space / columnCount;
            if (elementPosition >= columnCount) {
                outRect.top = space;
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int elementPosition = parent.getChildAdapterPosition(view);
        int columnCount;
        // For other layout managers the item count serves as the column count, so all items are
        // treated as one row; for example, in a 5-item list, item 2 sits in column 2.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            columnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        } else {
            columnCount = parent.getLayoutManager().getItemCount();
        }

        getItemOffsets(outRect,view,parent,state,columnCount,elementPosition);
    }

    public int getSpaceSize() {
        return spaceSize;
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }
}
