/*
 * Creates ItemSpace8 through the getInstance_ factories and sets its spacing from the size_8dp
 * dimension resource. getDimensionPixelSize turns that dimension into whole pixels for the
 * Context's display. The value is read at construction and again on rebind.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.content.Context;

import pl.prilatro.redcdn.portal.R;

public final class ItemSpace8_
        extends ItemSpace8
{

    private Context context_;
    private Object rootFragment_;

    private ItemSpace8_(Context context) {
        context_ = context;
        init_();
    }

    private ItemSpace8_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ItemSpace8_ getInstance_(Context context) {
        return new ItemSpace8_(context);
    }

    public static ItemSpace8_ getInstance_(Context context, Object rootFragment) {
        return new ItemSpace8_(context, rootFragment);
    }

    private void init_() {
        spaceSize = context_.getResources().getDimensionPixelSize(R.dimen.size_8dp);
    }

    /**
     * Re-reads the size from the new Context, so the spacing follows its resources, for example a
     * different screen density.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
