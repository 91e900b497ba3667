/*
 * Turns AllCategoriesProvider into a process-wide singleton and moves its steps onto threads.
 * loadInBkg runs the fetch on a background executor, update and onLoadFailed are posted to the UI
 * thread, and setCategories checks that it is called on the UI thread. getInstance_ builds the one
 * instance from the application context on first use and injects the bus, client and error
 * manager.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.models.category.MainCategory;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.redcdn.portal.utils.EventBus_;

public final class AllCategoriesProvider_
    extends AllCategoriesProvider
{

    private Context context_;
    private Object rootFragment_;

    private AllCategoriesProvider_(Context context) {
        context_ = context;
    }

    private AllCategoriesProvider_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AllCategoriesProvider_ getInstance_(Context context) {
        // Later calls return the cached instance, and their context argument is unused.
        if (instance_ == null) {
            // The current view-change notifier is replaced with null while the instance is built,
            // then put back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, so the singleton holds no activity.
            instance_ = new AllCategoriesProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static AllCategoriesProvider_ instance_;

    private void init_() {
        bus = EventBus_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        errorManager = ErrorManager_.getInstance_(context_);
    }

    @Override
    protected void update(final List<MainCategory> groups) {
        // Posted with zero delay, so the base update, which clears the loading flag and posts
        // events, runs on the UI thread wherever it is called from.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AllCategoriesProvider_.super.update(groups);
            }
        }, 0L);
    }

    @Override
    protected void onLoadFailed(final Throwable e) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                AllCategoriesProvider_.super.onLoadFailed(e);
            }
        }, 0L);
    }

    @Override
    protected void loadInBkg() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                // Any throwable from starting the fetch goes to the default uncaught-exception
                // handler instead of being dropped on the worker thread.
                try {
                    AllCategoriesProvider_.super.loadInBkg();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }


        });
    }

    @Override
    public void setCategories(List<MainCategory> groups) {
        // AppStateController calls this after observing on the main thread, which satisfies this
        // check.
        BackgroundExecutor.checkUiThread();
        super.setCategories(groups);
    }

}
