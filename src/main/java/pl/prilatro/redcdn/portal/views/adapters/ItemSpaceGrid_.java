/*
 * Creates ItemSpaceGrid through the getInstance_ factories and loads spaceSize in whole pixels
 * from the item_space dimension resource when built. includeEdge keeps its default of true until
 * setIncludeEdge is called.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.content.Context;

import pl.prilatro.redcdn.portal.R;

public final class ItemSpaceGrid_
        extends ItemSpaceGrid
{

    private Context context_;
    private Object rootFragment_;

    private ItemSpaceGrid_(Context context) {
        context_ = context;
        init_();
    }

    private ItemSpaceGrid_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ItemSpaceGrid_ getInstance_(Context context) {
        return new ItemSpaceGrid_(context);
    }

    public static ItemSpaceGrid_ getInstance_(Context context, Object rootFragment) {
        return new ItemSpaceGrid_(context, rootFragment);
    }

    private void init_() {
        spaceSize = context_.getResources().getDimensionPixelSize(R.dimen.item_space);
    }

    /**
     * Re-reads item_space through the new Context, so the spacing follows that Context's
     * resources.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
