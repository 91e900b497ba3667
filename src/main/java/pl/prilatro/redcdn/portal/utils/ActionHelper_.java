/*
 * Wires up ActionHelper's dependencies and runs fetchLoginToken and showProductDetails on a
 * background executor. Each getInstance_ call builds a new instance. init_ fills the inherited
 * fields from each collaborator's own factory, and rebind repeats this for a new context.
 */
package pl.prilatro.redcdn.portal.utils;

import android.content.Context;
import android.util.Log;

import org.androidannotations.api.BackgroundExecutor;

import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.managers.ErrorManager_;
import pl.prilatro.redcdn.portal.managers.LoginManager_;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient_;

public final class ActionHelper_
        extends ActionHelper {

    private Context context_;
    private Object rootFragment_;

    private ActionHelper_(Context context) {
        context_ = context;
        init_();
    }

    private ActionHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ActionHelper_ getInstance_(Context context) {
        return new ActionHelper_(context);
    }

    public static ActionHelper_ getInstance_(Context context, Object rootFragment) {
        return new ActionHelper_(context, rootFragment);
    }

    private void init_() {
        blindUriFollower = BlindUriFollower_.getInstance_(context_);
        loginManager = LoginManager_.getInstance_(context_);
        restClient = IxdaDorClient_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
        // activity is set only for a MainActivity context. Otherwise it keeps its previous value,
        // which is null on a fresh instance, and only a warning is logged.
        if (context_ instanceof MainActivity) {
            activity = ((MainActivity) context_);
        } else {
            Log.w("ActionHelper_", "Due to Context class " + context_.getClass().getSimpleName() + ", the @RootContext MainActivity won't be populated");
        }
    }

    /**
     * Resolves every dependency again against the new context, not just the activity.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * The base method runs inside a BackgroundExecutor task, so the REST subscription starts off
     * the caller's thread, while observeOn still delivers the result on the main thread.
     * Throwables go to the default uncaught exception handler rather than staying inside the
     * executor.
     */
    @Override
    protected void fetchLoginToken(String redirectUrl){
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ActionHelper_.super.fetchLoginToken(redirectUrl);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        };
        BackgroundExecutor.execute(task);
    }

    /**
     * Wrapped in a background task the same way as fetchLoginToken.
     */
    @Override
    protected void showProductDetails(int productId, String productType){
        BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    ActionHelper_.super.showProductDetails(productId, productType);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        };
        BackgroundExecutor.execute(task);
    }
}
