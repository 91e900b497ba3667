/*
 * Item decoration that puts spaceSize pixels on all four sides of every item.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class CellSpace8dp extends RecyclerView.ItemDecoration {
    int spaceSize;


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Each neighbour adds its own margin, so 8 px per item gives a 16 px gap between two
        // items.
        outRect.left = spaceSize;
        outRect.top = spaceSize;
        outRect.right = spaceSize;
        outRect.bottom = spaceSize;
    }
}
