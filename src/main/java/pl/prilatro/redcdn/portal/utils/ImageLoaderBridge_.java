/*
 * Process-wide singleton of ImageLoaderBridge built on the application context. init_ injects the
 * shared IxdaDorClient_ instance as restClient, which provideGlideHeaders needs for credentials,
 * and sets the context. The first getInstance_ call does this, and later calls return the same
 * object whatever context they pass.
 */
package pl.prilatro.redcdn.portal.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient_;

public final class ImageLoaderBridge_ extends ImageLoaderBridge {

    private Context context_;
    private Object rootFragment_;

    private static ImageLoaderBridge_ instance_;

    private ImageLoaderBridge_(Context context) {
        context_ = context;
    }

    private ImageLoaderBridge_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ImageLoaderBridge_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ImageLoaderBridge_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        restClient = IxdaDorClient_.getInstance_(context_);
        context = context_;
    }

}
