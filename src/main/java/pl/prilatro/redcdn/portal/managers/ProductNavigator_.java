/*
 * Subclass that supplies ProductNavigator's dependencies from a Context. Each getInstance_ call
 * builds a new object, not a shared one, and init_ assigns loginManager and startPlaybackDelegate
 * in the constructor. rebind swaps the context and resolves both dependencies again.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import pl.draribex.foapp.view.mobile.gui.playback.StartPlaybackDelegate_;

public final class ProductNavigator_
    extends ProductNavigator
{

    private Context context_;
    private Object rootFragment_;

    private ProductNavigator_(Context context) {
        context_ = context;
        init_();
    }

    private ProductNavigator_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ProductNavigator_ getInstance_(Context context) {
        return new ProductNavigator_(context);
    }

    public static ProductNavigator_ getInstance_(Context context, Object rootFragment) {
        return new ProductNavigator_(context, rootFragment);
    }

    /**
     * Must run before any getProductState or play call, since both read these fields.
     */
    private void init_() {
        loginManager = LoginManager_.getInstance_(context_);
        startPlaybackDelegate = StartPlaybackDelegate_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
