/*
 * Provides a RecyclerView whose measured height can be capped by a pixel limit set at runtime.
 */
package pl.prilatro.redcdn.portal.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SizeBoundedRecyclerView extends RecyclerView {
    /**
     * A value of 0 or less leaves the height uncapped.
     */
    private int maxHeight;

    public SizeBoundedRecyclerView(Context context) {
        this(context, null);
    }

    public SizeBoundedRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeBoundedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A positive limit replaces the parent's height spec entirely. With maxHeight 800, the
        // list may be at most 800 px tall, whatever the parent allowed.
        int specToUse = maxHeight > 0
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : heightSpec;
        super.onMeasure(widthSpec, specToUse);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * Does not request a new layout, so the limit applies from the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
