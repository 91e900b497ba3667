/*
 * Provides the one shared LogoResourceProvider, built lazily from the application context with its
 * login manager and image loader wired in.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge_;

public final class LogoResourceProvider_
    extends LogoResourceProvider
{

    private Context context;
    private Object rootFragment;
    private static LogoResourceProvider_ instance;

    /**
     * The instance is created only while instance is null and then reused; the view-change
     * notifier is set to null during init and put back after.
     */
    public static LogoResourceProvider_ getInstance_(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new LogoResourceProvider_(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private LogoResourceProvider_(Context context) {
        this.context = context;
    }

    private LogoResourceProvider_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    /**
     * Fetching LoginManager_ here builds and sets up the shared login manager if no earlier call
     * has done so.
     */
    private void init() {
        loginManager = LoginManager_.getInstance_(context);
        imageLoaderBridge = ImageLoaderBridge_.getInstance_(context);
    }

}
