/*
 * RelativeLayout whose measured size keeps a fixed width-to-height ratio, read from XML in the
 * constructor and changeable later through setRatio.
 */
package pl.prilatro.redcdn.portal.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.RelativeLayout;

public class FixedRelativeLayout extends RelativeLayout implements FixedRatioLayout.FixedRatio {
    /**
     * The default of 1 gives a square unless the XML attribute overrides it.
     */
    protected float ratio = 1.f;

    public FixedRelativeLayout(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        this.ratio = FixedRatioLayout.getRatio(context, attrs, this.ratio);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the exact size derived from the ratio, not against the
        // parent's specs.
        Pair<Integer, Integer> measure = FixedRatioLayout.measure(widthMeasureSpec, heightMeasureSpec, ratio);
        super.onMeasure(measure.first, measure.second);
    }

    @Override
    public void setRatio(float ratio) {
        this.ratio = ratio;
        // Forces a new measure pass so the new ratio takes effect.
        requestLayout();
    }

    @Override
    public float getRatio() {
        return ratio;
    }

    /**
     * Empty hook; FixedRelativeLayout_ calls it once after inflation.
     */
    protected void setup() {

    }
}
