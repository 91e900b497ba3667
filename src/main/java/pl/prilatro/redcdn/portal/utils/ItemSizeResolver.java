package pl.prilatro.redcdn.portal.utils;

import android.content.Context;
import android.content.res.Configuration;

import androidx.recyclerview.widget.RecyclerView;

import pl.prilatro.redcdn.portal.views.adapters.ColSpace4dp;

/**
 * Sizes the items of a horizontal section row so that a fixed number of them, plus a part of the
 * next one, fit the screen width, and gives the row its item spacing.
 */
public class ItemSizeResolver {

    /**
     * SectionTVOD rows show 2:3 posters, SectionList rows 16:9 images.
     */
    public enum Type {
        SectionTVOD(3.3f, 6.3f, 2f / 3f),
        SectionList(2.2f, 4.2f, 16f / 9f);

        final float visibleOnPhone;
        final float visibleOnTablet;
        final float aspectRatio;

        Type(float visibleOnPhone, float visibleOnTablet, float aspectRatio) {
            this.visibleOnPhone = visibleOnPhone;
            this.visibleOnTablet = visibleOnTablet;
            this.aspectRatio = aspectRatio;
        }
    }

    public static class LayoutParams {
        private final int width;
        private final int height;

        public LayoutParams(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private static final int TABLET_MIN_WIDTH_DP = 600;

    protected Context context;
    protected ColSpace4dp itemSpace;
    protected int itemSpaceSize;

    public int getDeviceScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private boolean isTablet() {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    /**
     * Returns the item size for the row, or null without a row or a screen width. The spacing
     * decoration is added to the row once.
     */
    public LayoutParams calculateMetricsAndUpdateDecorations(RecyclerView recyclerView, Type type) {
        if (recyclerView == null) {
            return null;
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemSpace);
        }
        int screenWidth = getDeviceScreenWidth();
        if (screenWidth <= 0) {
            return null;
        }
        float visible = isTablet() ? type.visibleOnTablet : type.visibleOnPhone;
        // Every item takes its own space on both sides.
        int width = (int) (screenWidth / visible) - 2 * itemSpaceSize;
        int height = (int) (width / type.aspectRatio);
        return new LayoutParams(width, height);
    }
}
