/*
 * Wires the sections provider as a singleton and moves its callbacks onto the right threads. init_
 * fills every collaborator field from their own singletons and then calls setup, so setup sees all
 * of them set. Change notifications, load errors and section updates are queued on the UI thread.
 * Removing empty sections runs on a background executor.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.models.Section;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.redcdn.portal.utils.EventBus_;
import pl.prilatro.redcdn.portal.utils.Strings_;

public final class VodSectionsProvider_ extends VodSectionsProvider {
    private static VodSectionsProvider_ instance_;
    private Context context_;
    private Object rootFragment_;

    private void init_() {
        this.client = IxdaDorClient_.getInstance_(this.context_);
        this.bus = EventBus_.getInstance_(this.context_);
        this.errorManager = ErrorManager_.getInstance_(this.context_);
        this.strings = Strings_.getInstance_(this.context_);
        this.watchedManager = WatchedManager_.getInstance_(this.context_);
        this.loginManager = LoginManager_.getInstance_(this.context_);
        this.context = this.context_;
        setup();
    }

    private VodSectionsProvider_(Context context) {
        this.context_ = context;
    }

    private VodSectionsProvider_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }

    /**
     * When no instance exists yet, creates it from the application context and runs init_. The
     * view-change notifier is set to null during construction and restored afterwards.
     */
    public static VodSectionsProvider_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new VodSectionsProvider_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Queues the base implementation on the UI thread with no delay, so the Changed event is
     * posted from there whatever thread finished the load.
     */
    protected void notifyChanged() {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                VodSectionsProvider_.super.notifyChanged();
            }
        }, 0);
    }

    /**
     * Like notifyChanged, hands the error to the base handler on the UI thread rather than on the
     * calling thread.
     */
    protected void onLoadError(final Throwable error) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                VodSectionsProvider_.super.onLoadError(error);
            }
        }, 0);
    }

    protected void updateSections(final List<Section> sections) {
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                VodSectionsProvider_.super.updateSections(sections);
            }
        }, 0);
    }

    /**
     * Runs the base removeEmpty on a background thread and returns at once. Any throwable goes to
     * the default uncaught-exception handler instead of staying inside the executor.
     */
    public void removeEmpty(final List<Section> sectionsReference) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    VodSectionsProvider_.super.removeEmpty(sectionsReference);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
