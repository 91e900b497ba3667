/*
 * Creates per-item listeners that keep a remote watched bookmark in step with ExoPlayer playback.
 * A controller reacts to start, pause, stop and end by posting the current position in seconds.
 * While playing, an Rx interval also posts every CYCLIC_UPDATE_INTERVAL_SEC seconds. Before each
 * post it reads the stored bookmark and skips when the position is unchanged, or when no bookmark
 * exists yet and playback is still short. A failed post restarts the interval with a shorter first
 * delay, and LIVE and TRAILER items never post or schedule.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.GetBookmarkPlayTimeByIdUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.PostWatchedBookmarkUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.config.GetBookmarkMinTimeUseCase
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem

import timber.log.Timber

/**
 * [PostWatchedBookmarkUseCase] wrapper that handles [PlaybackableItem] bookmarking logic.
 * It observes player state changes and updates bookmark accordingly
 * using provided [PostWatchedBookmarkUseCase].
 */
class WatchedBookmarkControllerFactory(
    private val postWatchedBookmarkUseCase: PostWatchedBookmarkUseCase,
    private val getBookmarkPlayTimeByIdUseCase: GetBookmarkPlayTimeByIdUseCase,
    getBookmarkMinTimeUseCase: GetBookmarkMinTimeUseCase
) {
    /**
     * One above the configured minimum, so with a minimum of 30 the value is 31 and positions 0 to
     * 30 are not saved for an item with no bookmark.
     */
    private val minTimeToPostBookmark: Int = getBookmarkMinTimeUseCase() + 1

    inner class WatchedBookmarkController(
        private val playbackableItem: PlaybackableItem,
        private val videoType: VideoType,
        private val getCurrentPositionMs: () -> Long,
        private val midrollSlotStartPositionSec: () -> Int?
    ) : AnalyticsListener {
        /**
         * Listens only to metadata assets supporting bookmarks. [VideoType.TRAILER] and [VideoType.LIVE]
         * should not be bookmarked.
         */
        private val isSupportedType: Boolean = videoType !in listOf(VideoType.LIVE, VideoType.TRAILER)
        private var cyclicIntervalDisposable: Disposable? = null
        /**
         * Records whether the last READY state had playWhenReady set, so IDLE and paused states
         * report only after real playback.
         */
        private var wasPlaybackStarted = false

        override fun onPlayerStateChanged(eventTime: AnalyticsListener.EventTime, playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // An IDLE state before any playback started posts nothing.
                Player.STATE_IDLE -> if (wasPlaybackStarted) {
                    onStopped(eventTime)
                }
                // Buffering neither posts nor stops the interval, so cyclic updates keep running
                // through stalls.
                Player.STATE_BUFFERING -> {}
                Player.STATE_READY -> {
                    if (playWhenReady) {
                        onStarted(eventTime)
                    } else {
                        if (wasPlaybackStarted) {
                            onPaused(eventTime)
                        }
                    }
                    wasPlaybackStarted = playWhenReady
                }
                // ENDED reports even if wasPlaybackStarted is false.
                Player.STATE_ENDED -> onCompleted(eventTime)
                else -> {}
            }
        }

        // STATE_READY, WHEN_READY = true
        private fun onStarted(eventTime: AnalyticsListener.EventTime) {
            onIsPlayingChanged(true, eventTime)
        }

        // STATE_IDLE
        private fun onStopped(eventTime: AnalyticsListener.EventTime) {
            onIsPlayingChanged(false, eventTime)
        }

        // STATE_READY, WHEN_READY = false
        private fun onPaused(eventTime: AnalyticsListener.EventTime) {
            onIsPlayingChanged(false, eventTime)
        }

        // STATE_ENDED
        private fun onCompleted(eventTime: AnalyticsListener.EventTime) {
            onIsPlayingChanged(false, eventTime)
        }

        /**
         * Every transition first posts the position from the event, then starts or stops the
         * timer.
         */
        private fun onIsPlayingChanged(isPlaying: Boolean, eventTime: AnalyticsListener.EventTime) {
            updateBookmark(eventTime.toPositionSec())
            if (isPlaying) {
                scheduleCyclicUpdates(isRetry = false)
            } else {
                stopCyclicUpdates()
            }
        }

        /**
         * Integer division truncates, so 12_999 ms becomes 12 s.
         */
        private fun AnalyticsListener.EventTime.toPositionSec(): Int = (currentPlaybackPositionMs / 1_000).toInt()

        private fun updateBookmark(playbackPositionSec: Int) {
            if (isSupportedType) {
                getBookmarkPlayTimeByIdUseCase(playbackableItem.id, videoType)
                    .flatMapCompletable { currentBookmarkPositionSec ->
                        if (currentBookmarkPositionSec == playbackPositionSec) {
                            Completable.complete()
                        } else {
                            // With a minimum of 31, a position of 20 s on an item whose stored
                            // bookmark is 0 is skipped. Once any bookmark exists, short positions
                            // are posted.
                            if (playbackPositionSec < minTimeToPostBookmark && currentBookmarkPositionSec == 0) {
                                Timber.d("NOT saving bookmark, playback too short. pos=$playbackPositionSec min=$minTimeToPostBookmark")
                                Completable.complete()
                            } else {
                                Timber.d("updateBookmark $playbackPositionSec${"s"} (previous: $currentBookmarkPositionSec${"s"})")
                                // When a midroll slot start is known, that position is posted
                                // instead of the playback position.
                                postWatchedBookmarkUseCase(playbackableItem as IxdaDorItem, videoType, adStartPositionOrPlaybackPosition(playbackPositionSec))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnError { scheduleCyclicUpdates(isRetry = true) }
                            }
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .fireAndForget()
            }
        }

        private fun adStartPositionOrPlaybackPosition(playbackPositionSec: Int): Int {
            // The run block just yields the playback position.
            return midrollSlotStartPositionSec() ?: run { playbackPositionSec }
        }

        /**
         * Public so the owner can end cyclic posting, for example when releasing the player.
         */
        fun stopCyclicUpdates() {
            if (cyclicIntervalDisposable != null) {
                cyclicIntervalDisposable?.dispose()
                cyclicIntervalDisposable = null
            }
        }

        private fun scheduleCyclicUpdates(isRetry: Boolean) {
            if (isSupportedType) {
                // A retry first fires after 10 s, then every 150 s; a normal start waits 150 s for
                // its first tick.
                val initialDelay = if (isRetry) RETRY_INTERVAL_SEC else CYCLIC_UPDATE_INTERVAL_SEC

                // Disposed first so repeated starts or retries leave only one interval running.
                cyclicIntervalDisposable?.dispose()
                cyclicIntervalDisposable = Observable.interval(
                    initialDelay,
                    CYCLIC_UPDATE_INTERVAL_SEC,
                    TimeUnit.SECONDS
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { doCyclicUpdate() }
                .fireAndForget()
            }
        }

        private fun doCyclicUpdate() {
            // The position comes from the supplied function because a timer tick carries no player
            // event.
            val playbackPositionSec = (getCurrentPositionMs() / 1000).toInt()
            Timber.d("updateBookmark cyclic $playbackPositionSec${"s"}")
            updateBookmark(playbackPositionSec)
        }
    }

    companion object {
        const val RETRY_INTERVAL_SEC = 10L

        /**
         * Bookmarks are sent every 2.5 minutes.
         */
        const val CYCLIC_UPDATE_INTERVAL_SEC = 150L
    }
}
