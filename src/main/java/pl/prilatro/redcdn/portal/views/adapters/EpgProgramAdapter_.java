/*
 * Creates EpgProgramAdapter instances through getInstance_, filling the time provider, image
 * loader, action helper and badge helper from the Context. The provider and the item sizes are
 * still set separately by the caller. rebind swaps the Context and redoes the same wiring.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.content.Context;
import android.util.Log;

import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.managers.CurrentTimeProvider_;
import pl.prilatro.redcdn.portal.utils.ActionHelper_;
import pl.prilatro.redcdn.portal.utils.BadgeHelper_;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge_;

public final class EpgProgramAdapter_
    extends EpgProgramAdapter
{

    private Context context_;
    private Object rootFragment_;

    private EpgProgramAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private EpgProgramAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static EpgProgramAdapter_ getInstance_(Context context) {
        return new EpgProgramAdapter_(context);
    }

    public static EpgProgramAdapter_ getInstance_(Context context, Object rootFragment) {
        return new EpgProgramAdapter_(context, rootFragment);
    }

    /**
     * rootFragment reaches only ActionHelper; every other helper is built from the Context alone.
     */
    private void init_() {
        currentTimeProvider = (CurrentTimeProvider_.getInstance_(context_));
        imageLoaderBridge = (ImageLoaderBridge_.getInstance_(context_));
        actionHelper = (ActionHelper_.getInstance_(context_, rootFragment_));
        badgeHelper = (BadgeHelper_.getInstance_(context_));
        // onCreateViewHolder and badge binding read activity, so rendering tiles needs a
        // MainActivity context; any other Context only logs this warning.
        if (context_ instanceof MainActivity) {
            activity = ((MainActivity) context_);
        } else {
            Log.w("EpgProgramAdapter_", "Due to Context class "
                + context_.getClass().getSimpleName()
                + ", the @RootContext MainActivity won't be populated");
        }
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
