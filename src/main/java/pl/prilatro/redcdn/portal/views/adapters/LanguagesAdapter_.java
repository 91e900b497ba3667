/*
 * Creates LanguagesAdapter through the getInstance_ factories. The Context is stored, but init_
 * does nothing, so the adapter behaves like LanguagesAdapter and rebind only swaps the Context.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.content.Context;

public final class LanguagesAdapter_
        extends LanguagesAdapter
{

    private Context context_;
    private Object rootFragment_;

    private LanguagesAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private LanguagesAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static LanguagesAdapter_ getInstance_(Context context) {
        return new LanguagesAdapter_(context);
    }

    public static LanguagesAdapter_ getInstance_(Context context, Object rootFragment) {
        return new LanguagesAdapter_(context, rootFragment);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
