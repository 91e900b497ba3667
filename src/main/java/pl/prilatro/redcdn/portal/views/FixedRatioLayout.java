/*
 * Static helpers for views that keep a fixed width-to-height ratio. getRatio reads the ratio from
 * XML attributes at construction time, and measure turns the incoming measure specs into exact
 * specs that hold that ratio.
 */
package pl.prilatro.redcdn.portal.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import pl.prilatro.redcdn.portal.R;

public abstract class FixedRatioLayout {

    public interface FixedRatio {

        void setRatio(float ratio);

        float getRatio();

    }

    static float getRatio(Context context, AttributeSet attr, float defRatio) {
        float ratio = defRatio;
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.FixedRatioLayout, 0, 0);
        if (a != null) {
            // Reads the first attribute of the FixedRatioLayout styleable; if it is missing,
            // defRatio is kept.
            ratio = a.getFloat(0, ratio);
            a.recycle();
        }
        return ratio;
    }

    static Pair<Integer, Integer> measure(int widthMeasureSpec, int heightMeasureSpec, float ratio) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Width wins when it is known: width 300 with ratio 1.5 gives height 200, and width 0 with
        // height 200 gives width 300. The incoming spec modes are ignored.
        if (width > 0) {
            height = (int) (width / ratio);
        } else {
            width = (int) (height * ratio);
        }
        width = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        height = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        return new Pair<>(width, height);
    }
}
