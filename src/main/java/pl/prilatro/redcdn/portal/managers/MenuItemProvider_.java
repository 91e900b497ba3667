/*
 * Provides the one shared MenuItemProvider, built lazily from the application context with its
 * action helper and bus wired in.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.utils.ActionHelper_;
import pl.prilatro.redcdn.portal.utils.EventBus_;

public final class MenuItemProvider_
    extends MenuItemProvider
{

    private Context context;
    private Object rootFragment;
    private static MenuItemProvider_ instance;

    /**
     * Later calls return the same instance whatever context they pass; the view-change notifier is
     * cleared during init and restored after.
     */
    public static MenuItemProvider_ getInstance_(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new MenuItemProvider_(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private MenuItemProvider_(Context context) {
        this.context = context;
    }

    private MenuItemProvider_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    private void init() {
        // rootFragment is still null here, because getInstance_ only uses the one-argument
        // constructor.
        actionHelper = ActionHelper_.getInstance_(context, rootFragment);
        bus = EventBus_.getInstance_(context);
    }

}
