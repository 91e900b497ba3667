// Stand-in for the SimpleRatingBar library (com.willy.ratingbar): no registry reachable here serves
// it, so this small replacement gives the app a working star rating bar: five stars, rated in whole
// stars by touching or dragging across them.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A row of five stars showing a rating from 0 to 5; a touch sets it to the star under the finger. */
public class BaseRatingBar extends View {
    private static final int NUM_STARS = 5;
    private static final float STAR_SIZE_DP = 40f;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float rating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only View reads the attributes; the library's star count, rating, step size and drawable
     * attributes are ignored, giving five stars in fixed colours.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        filledPaint.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        filledPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(Color.rgb(0x9E, 0x9E, 0x9E));
        emptyPaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public float getRating() {
        return rating;
    }

    /** Sets the rating, kept between 0 and 5. */
    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(NUM_STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = Math.round(STAR_SIZE_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float starWidth = starWidth();
        float top = getPaddingTop();
        float size = Math.min(starWidth, getHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < NUM_STARS; i++) {
            float left = getPaddingLeft() + i * starWidth;
            buildStar(left + starWidth / 2f, top + size / 2f, size * 0.45f);
            // A fractional rating is drawn rounded, unlike the library, which fills part of a
            // star: 2.5 shows three filled stars.
            canvas.drawPath(starPath, i < Math.round(rating) ? filledPaint : emptyPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setRating(ratingAt(event.getX()));
                performClick();
                return true;
            default:
                return true;
        }
    }

    /** The whole number of stars up to and including the one at x. */
    private float ratingAt(float x) {
        float starWidth = starWidth();
        if (starWidth <= 0f) {
            return rating;
        }
        // Always whole stars, with no step size: 100-pixel stars and x = 250 give ceil(2.5) = 3.
        return (float) Math.ceil((x - getPaddingLeft()) / starWidth);
    }

    private float starWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
    }

    private void buildStar(float cx, float cy, float outerRadius) {
        float innerRadius = outerRadius * 0.4f;
        starPath.reset();
        for (int point = 0; point < 10; point++) {
            double angle = Math.PI / 2 + point * Math.PI / 5;
            float radius = point % 2 == 0 ? outerRadius : innerRadius;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy - (float) (radius * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
