/*
 * Creates PhoneBottomSpace through the getInstance_ factories and loads spaceSize in whole pixels
 * from the size_6dp dimension resource, at construction and again on rebind.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.content.Context;

import pl.prilatro.redcdn.portal.R;

public final class PhoneBottomSpace_
        extends PhoneBottomSpace
{

    private Context context_;
    private Object rootFragment_;

    private PhoneBottomSpace_(Context context) {
        context_ = context;
        init_();
    }

    private PhoneBottomSpace_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static PhoneBottomSpace_ getInstance_(Context context) {
        return new PhoneBottomSpace_(context);
    }

    public static PhoneBottomSpace_ getInstance_(Context context, Object rootFragment) {
        return new PhoneBottomSpace_(context, rootFragment);
    }

    private void init_() {
        spaceSize = context_.getResources().getDimensionPixelSize(R.dimen.size_6dp);
    }

    /**
     * Re-reads size_6dp through the new Context, so the spacing follows that Context's resources.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
