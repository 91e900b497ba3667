/*
 * Creates DynamicNavigationDrawerAdapter instances through getInstance_, wiring every collaborator
 * from the given Context and then calling setup. A new instance is therefore already registered on
 * the bus and holds the current menu. mainActivity is set only when the Context is a MainActivity;
 * otherwise a warning is logged, update returns early and the list stays empty.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.managers.LoginManager_;
import pl.prilatro.redcdn.portal.managers.MenuItemProvider_;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.redcdn.portal.utils.ActionHelper_;
import pl.prilatro.redcdn.portal.utils.EventBus_;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge_;
import pl.prilatro.redcdn.portal.utils.Strings_;
import pl.prilatro.redcdn.portal.utils.ToastUtils_;

public final class DynamicNavigationDrawerAdapter_
    extends DynamicNavigationDrawerAdapter
{

    private Context context_;
    private Object rootFragment_;

    /**
     * Private constructors; instances come only from getInstance_. rootFragment is passed on to
     * ActionHelper and nowhere else.
     */
    private DynamicNavigationDrawerAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private DynamicNavigationDrawerAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static DynamicNavigationDrawerAdapter_ getInstance_(Context context) {
        return new DynamicNavigationDrawerAdapter_(context);
    }

    public static DynamicNavigationDrawerAdapter_ getInstance_(Context context, Object rootFragment) {
        return new DynamicNavigationDrawerAdapter_(context, rootFragment);
    }

    /**
     * Fills every dependency before calling setup, because setup's update reads mainActivity,
     * menuItemProvider and loginManager.
     */
    private void init_() {
        activeIconColor = (ContextCompat.getColor(context_, R.color.icon));
        inactiveIconColor = (ContextCompat.getColor(context_, R.color.__grey));
        loginManager = (LoginManager_.getInstance_(context_));
        restClient = (IxdaDorClient_.getInstance_(context_));
        strings = (Strings_.getInstance_(context_));
        bus = (EventBus_.getInstance_(context_));
        menuItemProvider = (MenuItemProvider_.getInstance_(context_));
        toastUtils = (ToastUtils_.getInstance_(context_));
        actionHelper = (ActionHelper_.getInstance_(context_, rootFragment_));
        imageLoaderBridge = (ImageLoaderBridge_.getInstance_(context_));
        // When the Context is not a MainActivity, mainActivity keeps its current value: null on
        // first creation, or the previous activity after rebind.
        if (context_ instanceof MainActivity) {
            mainActivity = ((MainActivity) context_);
        } else {
            Log.w("DynamicNavigationDrawer", "Due to Context class "
                + context_.getClass().getSimpleName()
                + ", the @RootContext MainActivity won't be populated");
        }
        setup();
    }

    /**
     * Replaces the Context and reruns init_ in full, so setup and its bus registration run again
     * on this same instance.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
