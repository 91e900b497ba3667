/*
 * Keeps one process-wide instance of the statistics controller, created on first request from the
 * application context.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StatisticsController_ extends StatisticsController {
    private static StatisticsController_ instance_;
    private Context context_;
    private Object rootFragment_;

    private void init_() {
    }

    private StatisticsController_(Context context) {
        this.context_ = context;
    }

    private StatisticsController_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
    }

    /**
     * When no instance exists yet, builds one from the application context so the singleton holds
     * no activity. The view-change notifier is cleared during construction and the previous one is
     * restored afterwards.
     */
    public static StatisticsController_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new StatisticsController_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
}
