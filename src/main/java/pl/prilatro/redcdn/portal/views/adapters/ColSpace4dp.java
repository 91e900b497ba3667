/*
 * Item decoration that gives every item spaceSize pixels on its left and right only.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColSpace4dp extends RecyclerView.ItemDecoration {
    protected int spaceSize;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top and bottom keep whatever the rect held when it was passed in.
        outRect.right = outRect.left = spaceSize;
    }
}
