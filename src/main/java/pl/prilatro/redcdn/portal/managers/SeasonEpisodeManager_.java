/*
 * Process-wide single SeasonEpisodeManager bound to the application context, with its client,
 * error manager, strings and bus assigned on creation. It moves the network fetches onto
 * BackgroundExecutor tasks and posts the result and error callbacks to the UI thread through
 * UiThreadExecutor. loadSeasons and notifySeasonsChanged check that they run on the UI thread.
 * Because the manager's maps are only touched from those UI-thread paths, the fetch threads do not
 * modify them directly.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.models.Episode;
import pl.prilatro.redcdn.portal.models.Season;
import pl.prilatro.redcdn.portal.network.ixdador.ApiException;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.redcdn.portal.utils.EventBus_;
import pl.prilatro.redcdn.portal.utils.Strings_;

public final class SeasonEpisodeManager_
    extends SeasonEpisodeManager
{

    private static SeasonEpisodeManager_ instance_;

    private Context context_;
    private Object rootFragment_;

    private SeasonEpisodeManager_(Context context) {
        context_ = context;
    }

    private SeasonEpisodeManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static SeasonEpisodeManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is detached while the singleton is built and then
            // restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SeasonEpisodeManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        errorManager = ErrorManager_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
    }

    /**
     * The superclass work is posted to the UI thread with zero delay, so the map change, the event
     * and the error report run there whatever thread the callback arrived on.
     */
    protected void onLoadSeasonsError(final int seriesId, final ApiException e) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeasonEpisodeManager_.super.onLoadSeasonsError(seriesId, e);
            }
        }, 0L);
    }

    protected void updateSeasons(final int seriesId, final List<Season> seasons) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeasonEpisodeManager_.super.updateSeasons(seriesId, seasons);
            }
        }, 0L);
    }

    protected void onLoadEpisodesError(final int seriesId, final int seasonNumber, final Throwable e) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeasonEpisodeManager_.super.onLoadEpisodesError(seriesId, seasonNumber, e);
            }
        }, 0L);
    }

    protected void updateEpisodes(final int seriesId, final int seasonNumber, final List<Episode> episodes) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SeasonEpisodeManager_.super.updateEpisodes(seriesId, seasonNumber, episodes);
            }
        }, 0L);
    }

    protected void loadSeasonsInBkg(final int seriesId) {
        // Season fetches share the serial id "seasons_task_sid", so BackgroundExecutor runs them
        // one after another. An exception thrown while starting the fetch is handed to the
        // thread's default uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "seasons_task_sid") {
            @Override
            public void execute() {
                try {
                    SeasonEpisodeManager_.super.loadSeasonsInBkg(seriesId);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    protected void loadEpisodesInBkg(final int seriesId, final int seasonNumber) {
        // The empty serial means episode fetches are not queued behind each other.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SeasonEpisodeManager_.super.loadEpisodesInBkg(seriesId, seasonNumber);
                } catch (Throwable exception) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
                }
            }
        });
    }

    /**
     * BackgroundExecutor.checkUiThread fails when called off the main thread, so loadSeasons must
     * be called from the UI thread.
     */
    public void loadSeasons(int seriesId) {
        BackgroundExecutor.checkUiThread();
        super.loadSeasons(seriesId);
    }

    /**
     * Every path that posts this event runs on the UI thread here, through loadSeasons or through
     * the UI-thread callbacks above.
     */
    protected void notifySeasonsChanged(int seriesId) {
        BackgroundExecutor.checkUiThread();
        super.notifySeasonsChanged(seriesId);
    }

}
