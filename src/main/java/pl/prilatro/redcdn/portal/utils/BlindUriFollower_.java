/*
 * Process-wide singleton subclass that wires a context into BlindUriFollower and moves work across
 * threads. follow runs the blocking redirect walk on a background executor, and callReady posts
 * listener delivery back to the UI thread. Instances come from getInstance_, because init_ sets
 * the inherited context that callReady reads.
 */
package pl.prilatro.redcdn.portal.utils;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BlindUriFollower_ extends BlindUriFollower {

    private Context context_;
    private Object rootFragment_;

    private static BlindUriFollower_ instance_;

    private BlindUriFollower_(Context context) {
        context_ = context;
    }

    private BlindUriFollower_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * The first call creates the instance with the application context, and later calls ignore the
     * argument. The view-change notifier is cleared during construction and restored afterwards.
     */
    public static BlindUriFollower_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BlindUriFollower_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        context = context_;
    }

    @Override
    protected void callReady(final BlindUriFollower.Listener listener, final String fallbackUrl) {
        UiThreadExecutor.runTask("", new Runnable() {
                    @Override
                    public void run() {
                        // Calling super from the Runnable keeps the base substitution and
                        // reporting logic but runs it on the UI thread.
                        BlindUriFollower_.super.callReady(listener, fallbackUrl);
                    }
                }, 0L);
    }

    @Override
    public void follow(final String url, final BlindUriFollower.Listener listener, final String fallbackUrl) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
                    @Override
                    public void execute() {
                        try {
                            // super.follow already catches Exception, so only what escapes that,
                            // such as an Error, reaches the default uncaught handler here.
                            BlindUriFollower_.super.follow(url, listener, fallbackUrl);
                        } catch (Throwable e) {
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        }
                    }
                });
    }
}
