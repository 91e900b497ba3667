package pl.prilatro.redcdn.portal.fragments.index;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the first row of the index list below the toolbar: the first item gets a top offset of the
 * given dimension, the others none.
 */
public class IndexSectionVerticalItemDecorator extends RecyclerView.ItemDecoration {

    @DimenRes
    private final int topSpaceRes;

    public IndexSectionVerticalItemDecorator(@DimenRes int topSpaceRes) {
        this.topSpaceRes = topSpaceRes;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (topSpaceRes != 0 && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = parent.getResources().getDimensionPixelSize(topSpaceRes);
        }
    }
}
