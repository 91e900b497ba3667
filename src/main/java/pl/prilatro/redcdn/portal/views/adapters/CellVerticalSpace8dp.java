/*
 * Item decoration that adds spaceSize above and below each item and nothing at the sides.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class CellVerticalSpace8dp extends RecyclerView.ItemDecoration {
    int spaceSize;


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.left = 0;
        // Stacked items get twice spaceSize between them, for example 16 px from 8 px.
        outRect.top = spaceSize;
        outRect.right = 0;
        outRect.bottom = spaceSize;
    }
}
