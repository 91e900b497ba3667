/*
 * Creates and holds one shared IxdaDorClient_ for the whole process, built from the application
 * context and initialised through setup() on first request.
 */
package pl.prilatro.redcdn.portal.network.ixdador;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IxdaDorClient_
extends IxdaDorClient {


    private Context context_;

    private Object rootFragment_;

    private IxdaDorClient_(Context context) {
        super();
        context_ = context;
    }

    private IxdaDorClient_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Builds the instance only on the first call, so the context passed to later calls is ignored.
     * The application context is stored rather than the caller's, so the instance does not keep an
     * activity alive.
     */
    public static IxdaDorClient_ getInstance_(Context context) {
        if (instance_ == null) {
            // Turns view-change notification off while the instance is built and set up, then puts
            // back whichever notifier was active before.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new IxdaDorClient_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static IxdaDorClient_ instance_;

    private void init_() {
        setup();
    }

}
