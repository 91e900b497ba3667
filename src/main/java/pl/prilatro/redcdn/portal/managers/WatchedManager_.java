/*
 * Builds the watched-bookmark manager as a singleton and supplies its login manager, client and
 * event bus before setup registers it on the bus.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.redcdn.portal.utils.EventBus_;

@kotlin.Deprecated(message = "For new code use BookmarkRepo via appropriate UseCases")
public final class WatchedManager_ extends WatchedManager {
    private static WatchedManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    /**
     * The bus must be assigned before setup(), which registers this instance for login and profile
     * events.
     */
    private void init_() {
        this.loginManager = LoginManager_.getInstance_(this.context_);
        this.client = IxdaDorClient_.getInstance_(this.context_);
        this.bus = EventBus_.getInstance_(this.context_);
        setup();
    }

    private WatchedManager_(Context context) {
        this.context_ = context;
    }

    private WatchedManager_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }

    /**
     * When no instance exists yet, creates it from the application context and runs init_. The
     * view-change notifier is cleared during construction and restored afterwards.
     */
    public static WatchedManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new WatchedManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

}
