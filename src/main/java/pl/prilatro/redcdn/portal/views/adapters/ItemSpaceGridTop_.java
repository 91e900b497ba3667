/*
 * Creates ItemSpaceGridTop through the getInstance_ factories and loads spaceSize in whole pixels
 * from the item_space dimension resource, at construction and again on rebind. The decoration then
 * uses half of that value at the top and bottom of the grid.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.content.Context;

import pl.prilatro.redcdn.portal.R;

public final class ItemSpaceGridTop_
        extends ItemSpaceGridTop
{

    private Context context_;
    private Object rootFragment_;

    private ItemSpaceGridTop_(Context context) {
        context_ = context;
        init_();
    }

    private ItemSpaceGridTop_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ItemSpaceGridTop_ getInstance_(Context context) {
        return new ItemSpaceGridTop_(context);
    }

    public static ItemSpaceGridTop_ getInstance_(Context context, Object rootFragment) {
        return new ItemSpaceGridTop_(context, rootFragment);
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
