/*
 * Provides the one shared LoginManager, built from the application context on the first
 * getInstance_ call.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.redcdn.portal.utils.EventBus_;

public final class LoginManager_
    extends LoginManager
{

    private Context context;
    private Object rootFragment;
    private static LoginManager_ instance;

    /**
     * The view-change notifier is cleared while init runs and restored afterwards.
     */
    public static LoginManager_ getInstance_(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new LoginManager_(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private LoginManager_(Context context) {
        this.context = context;
    }

    private LoginManager_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    /**
     * bus and client are assigned before setup, since setup subscribes to the sign-in status and
     * its callbacks post on bus, and logout clears cookies through client.
     */
    private void init() {
        bus = EventBus_.getInstance_(context);
        client = IxdaDorClient_.getInstance_(context);
        setup();
    }

}
