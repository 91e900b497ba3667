/*
 * Adds spaceSize below every item, including the last, and does not set any other side; it works
 * with any layout manager.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PhoneBottomSpace extends RecyclerView.ItemDecoration {
    protected int spaceSize;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = spaceSize;
    }
}
