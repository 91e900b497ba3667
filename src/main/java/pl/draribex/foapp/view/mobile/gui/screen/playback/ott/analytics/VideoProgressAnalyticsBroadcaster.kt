/*
 * Reports how far a video has been watched to analytics, in steps of a tenth of its duration. A
 * main-thread tick reads the player position once a second in whole seconds and pushes it into a
 * subject. The pipeline built by initPlayerPositionTracker turns positions that land just after a
 * step boundary into a percentage and passes it to the use case. The subject keeps no value, so
 * ticks sent before the tracker subscribes are lost.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import com.ixdador.player.lib.Player
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.player.AddVideoProgressEventUseCase
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import timber.log.Timber
import java.util.concurrent.TimeUnit

class VideoProgressAnalyticsBroadcaster(
    private val ixdaDorPlayer: Player,
    private val playbackableItem: MediaDescriptionItem,
    private val isLiveProgramme: Boolean,
) : KoinComponent {

    private val addVideoProgressEventUseCase: AddVideoProgressEventUseCase by inject()

    private val currentPositionSecSubject = PublishSubject.create<Int>()
    private var playerPositionTrackerDisposable = CompositeDisposable()

    private val tickInterval = Observable.interval(0, TICK_PERIOD_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
    private var tickPlayerPositionDisposable = CompositeDisposable()

    companion object {
        const val VIDEO_PROGRESS_FRACTION_INTERVAL_TO_REPORT_EVENT = 0.1f // 10%
        const val PROGRESS_TICK_ERROR_TOLERANCE_IN_SEC = 1
        const val TICK_PERIOD_MS = 1000L
    }

    private fun trackCurrentPosition() =
        currentPositionSecSubject
            .subscribeOn(Schedulers.io())

    private fun getIntervalTimeSec(): Int {
        // Live programmes take the duration from the item, and others take it from the player in
        // milliseconds, converted to seconds. An unknown player duration gives 0, which the
        // tracker treats as nothing to report.
        val durationSec = if (isLiveProgramme) playbackableItem.duration else ixdaDorPlayer.duration?.toInt()?.div(1000) ?: 0
        val intervalTimeSec = durationSec.times(VIDEO_PROGRESS_FRACTION_INTERVAL_TO_REPORT_EVENT)
        return intervalTimeSec.toInt()
    }

    fun enableTickGenerator(enable: Boolean) {
        if (enable) {
            tickInterval.subscribe(
                {
                    val currPositionSec = if(isLiveProgramme) {
                        // This is the number of seconds since the programme's start, measured on
                        // the player's live epoch clock. Missing live data gives 0.
                        ixdaDorPlayer.livePositions?.currentPositionEpochMillis?.minus(playbackableItem.since.toInstant().toEpochMilli())?.toInt()?.div(1000) ?: 0
                    } else {
                        ixdaDorPlayer.currentPosition?.toInt()?.div(1000) ?: 0
                    }
                    currentPositionSecSubject.onNext(currPositionSec)
                },
                {
                    Timber.e(it)
                },
            )
                .addTo(tickPlayerPositionDisposable)
        } else {
            // Unlike dispose, clear leaves the container reusable, so the generator can be enabled
            // again.
            tickPlayerPositionDisposable.clear()
        }
    }


    fun initPlayerPositionTracker() {
        playerPositionTrackerDisposable.clear()

        // With a 600-second duration the step is 60. Second 121 passes (121/60 = 2, 121 % 60 = 1)
        // and maps to 2 × 0.1 × 100 = 20%. Second 125 is dropped, and anything under 60 gives
        // nothing. The one-second tolerance lets both 120 and 121 pass, and distinctUntilChanged
        // keeps that to one report. The zero check comes first, so the divisions run only once a
        // step is known.
        trackCurrentPosition()
            .filter { getIntervalTimeSec() > 0 }
            .filter { sec -> sec / getIntervalTimeSec() > 0 }
            .filter { sec -> sec % getIntervalTimeSec() <= PROGRESS_TICK_ERROR_TOLERANCE_IN_SEC }
            .map { sec -> ((sec / getIntervalTimeSec()) * VIDEO_PROGRESS_FRACTION_INTERVAL_TO_REPORT_EVENT * 100).toInt()  }
            .distinctUntilChanged()
            .subscribe(
                { progressPercentageToReport ->
                    Timber.d("progressPercentageToReport: $progressPercentageToReport")
                    addVideoProgressEventUseCase(progressPercentageToReport, VideoMetaData(playbackableItem as PlaybackableItem)).fireAndForget()
                },
                { Timber.e(it) },
            )
            .addTo(playerPositionTrackerDisposable)
    }


    /**
     * A disposed CompositeDisposable disposes anything added to it later, so after this neither
     * ticks nor tracking can start again.
     */
    fun destroy() {
        playerPositionTrackerDisposable.dispose()
        tickPlayerPositionDisposable.dispose()
    }
}
