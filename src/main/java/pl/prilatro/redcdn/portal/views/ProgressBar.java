/*
 * carbon ProgressBar variant that schedules a redraw on every progress change and claims no
 * drawable as its own.
 */
package pl.prilatro.redcdn.portal.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class ProgressBar extends carbon.widget.ProgressBar {
    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);
        // postInvalidate may be called from any thread.
        postInvalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // View.invalidateDrawable only redraws when this returns true, so drawable callbacks never
        // redraw this view.
        return false;
    }
}
