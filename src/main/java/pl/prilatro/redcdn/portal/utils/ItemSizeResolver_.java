/*
 * Fills ItemSizeResolver's protected fields: init_ copies the context, builds the spacing
 * decoration with the optional root fragment and reads the 4dp dimension in pixels.
 */
package pl.prilatro.redcdn.portal.utils;

import android.content.Context;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.views.adapters.ColSpace4dp_;

/**
 * Not a singleton: every call builds a new resolver for the given context.
 */
public final class ItemSizeResolver_ extends ItemSizeResolver {

    private Context context_;
    private Object rootFragment_;

    private ItemSizeResolver_(Context context) {
        context_ = context;
        init_();
    }

    private ItemSizeResolver_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ItemSizeResolver_ getInstance_(Context context) {
        return new ItemSizeResolver_(context);
    }

    public static ItemSizeResolver_ getInstance_(Context context, Object rootFragment) {
        return new ItemSizeResolver_(context, rootFragment);
    }

    /**
     * Must run before any size is calculated, since the base class reads all three fields.
     */
    private void init_() {
        context = context_;
        itemSpace = ColSpace4dp_.getInstance_(context_, rootFragment_);
        itemSpaceSize = context_.getResources().getDimensionPixelSize(R.dimen.size_4dp);
    }

    /**
     * Keeps rootFragment_ but builds a new decoration, and a row that already has a decoration
     * does not get the new one added.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
