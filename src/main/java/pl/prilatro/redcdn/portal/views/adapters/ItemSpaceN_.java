/*
 * Creates ItemSpaceN through the getInstance_ factories. Its init_ sets nothing, so spaceSize
 * stays 0 until setSpaceSize is called.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.content.Context;

public final class ItemSpaceN_
        extends ItemSpaceN
{

    private Context context_;
    private Object rootFragment_;

    private ItemSpaceN_(Context context) {
        context_ = context;
        init_();
    }

    private ItemSpaceN_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ItemSpaceN_ getInstance_(Context context) {
        return new ItemSpaceN_(context);
    }

    public static ItemSpaceN_ getInstance_(Context context, Object rootFragment) {
        return new ItemSpaceN_(context, rootFragment);
    }

    /**
     * Only swaps the stored Context; init_ is empty, so the spacing is left as it was.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
