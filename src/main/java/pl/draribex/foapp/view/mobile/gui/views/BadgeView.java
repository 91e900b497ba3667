/*
 * A small text label drawn as a coloured badge. Every constructor calls init, which sets the
 * padding, medium sans-serif all-caps 10sp text and an orange fully rounded background. setupBadge
 * later replaces the background with the given colour and shape and sets the text. TILE badges
 * round only their left corners, while HERO and any other value, null included, round all four.
 */
package pl.draribex.foapp.view.mobile.gui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import pl.draribex.foapp.app.ResUtils;

public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        super(context);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Goes through ResUtils, so padding and radii scale with the screen density.
     */
    private static int dpToPx(int dp) {
        return ResUtils.INSTANCE.dpToPx(dp);
    }

    private void init() {
        // Gives 12 dp of horizontal padding and 2 dp of vertical padding, which matches the 12 dp
        // corner radius so text clears the rounded ends.
        int padding = dpToPx(12);
        int paddingVertical = dpToPx(2);
        setPadding(padding, paddingVertical, padding, paddingVertical);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        setAllCaps(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // This is the default look until setupBadge is called.
        createBackgroundShape(Color.parseColor("#ffb100"), BadgeType.HERO);
    }

    public void setupBadge(int backgroundDrawableColorInt, CharSequence text, BadgeType badgeType) {
        // setup display
        createBackgroundShape(backgroundDrawableColorInt, badgeType);
        setText(text);
    }

    private void createBackgroundShape(int backgroundDrawableColorInt, BadgeType badgeType) {
        // A new GradientDrawable is built on every call, so each badge's colour and corners are
        // set without touching an earlier background.
        int corners = dpToPx(12);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(backgroundDrawableColorInt);
        if (badgeType == BadgeType.TILE) {
            // setCornerRadii takes x,y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. Zeros in the middle four slots leave only the left edge
            // rounded.
            shape.setCornerRadii(new float[]{corners,
                    corners,
                    0,
                    0,
                    0,
                    0,
                    corners,
                    corners});
        } else {
            shape.setCornerRadii(new float[]{corners,
                    corners,
                    corners,
                    corners,
                    corners,
                    corners,
                    corners,
                    corners});
        }
        setBackground(shape);
    }

    public enum BadgeType {
        HERO,
        TILE
    }
}
