/*
 * Provides the one shared ErrorManager and wires its string, bus, login and app-state
 * collaborators from the application context. It also guards error handling so that it runs only
 * on the UI thread.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.models.ProductType;
import pl.prilatro.redcdn.portal.utils.EventBus_;
import pl.prilatro.redcdn.portal.utils.Strings_;

public final class ErrorManager_
    extends ErrorManager
{

    private Context context;
    private Object rootFragment;
    private static ErrorManager_ instance;

    /**
     * The instance is created on the first call and reused after that; the view-change notifier is
     * cleared while init runs and then restored.
     */
    public static ErrorManager_ getInstance_(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new ErrorManager_(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private ErrorManager_(Context context) {
        this.context = context;
    }

    private ErrorManager_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
    }

    /**
     * These fields must be set before any onError call, because the error paths read strings, bus
     * and loginManager.
     */
    private void init() {
        strings = Strings_.getInstance_(context);
        bus = EventBus_.getInstance_(context);
        loginManager = LoginManager_.getInstance_(context);
        appStateController = AppStateController_.getInstance_(context);
    }

    @Override
    public void onError(Object source, Throwable throwable, String fallbackMessage, ErrorRetry errorRetry, Integer liveTVChannelId, ProductType liveTVChannelType) {
        BackgroundExecutor.checkUiThread();
        super.onError(source, throwable, fallbackMessage, errorRetry, liveTVChannelId, liveTVChannelType);
    }

    /**
     * The super call reaches the six-argument override above through dynamic dispatch, so the
     * thread check runs twice. The four- and two-argument overloads are not overridden, but they
     * still pass through that check.
     */
    @Override
    public void onError(Object source, Throwable throwable, String fallbackMessage) {
        BackgroundExecutor.checkUiThread();
        super.onError(source, throwable, fallbackMessage);
    }

}
