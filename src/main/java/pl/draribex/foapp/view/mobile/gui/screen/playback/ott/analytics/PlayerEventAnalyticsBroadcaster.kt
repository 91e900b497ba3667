/*
 * Turns ExoPlayer analytics callbacks and player errors for one playable item into player
 * analytics events, passing each use case call's result to fireAndForget. One VideoMetaData
 * instance is shared and stamped with pause, stop and buffering times before each report, and one
 * VideoTechnicalParameters instance is updated in place by format changes and sent with every
 * event. A buffering period is held as a pending record when BUFFERING is entered and is reported
 * only when a later READY arrives through onPlayerStateChanged.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.MimeTypes
import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.GetMinBufferingTimeUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.BufferingVideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.utils.getRoundedSeconds
import pl.draribex.foapp.view.mobile.gui.util.AnalyticUtils
import timber.log.Timber

class PlayerEventAnalyticsBroadcaster(
    private val product: PlaybackableItem,
    private val videoTechnicalParameters: VideoTechnicalParameters,
) : AnalyticsListener, OnPlaybackErrorListener, KoinComponent {

    private val playerEventUseCase: AddPlayerEventUseCase by inject()
    private val getMinBufferingTimeUseCase: GetMinBufferingTimeUseCase by inject()
    private val videoMetaData = VideoMetaData(product)
    /**
     * Tracks whether the last READY had playWhenReady set, so repeated READY callbacks while
     * playing do not re-send START_PLAYING.
     */
    private var wasPlaybackStarted = false
    private var pendingBufferingEvent: BufferingVideoMetaData? = null

    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        playbackState: Int
    ) {
       Timber.d("onPlayerStateChanged playWhenReady=$playWhenReady " +
                "state=$playbackState productId:${product.id}")

        val timeEvent = eventTime.getTimeEvent(product)

        // Only READY is handled here; any other state is ignored by this callback.
        when (playbackState) {
            Player.STATE_READY -> {
                sendBufferingEventIfRequired()
                if (playWhenReady) {
                    // Report a start only when playback was not already running.
                    if (!wasPlaybackStarted) {
                        playerEventUseCase(
                            EventType.START_PLAYING,
                            videoMetaData,
                            videoTechnicalParameters
                        ).fireAndForget()
                    }
                } else {
                    // A paused READY reports PAUSE_PLAYING on every such callback, not just the
                    // first.
                    videoMetaData.timeOfPause = timeEvent
                    playerEventUseCase(
                        EventType.PAUSE_PLAYING,
                        videoMetaData,
                        videoTechnicalParameters
                    ).fireAndForget()
                }
                // After a pause this becomes false, so resuming reports a new START_PLAYING.
                wasPlaybackStarted = playWhenReady
            }
        }
    }

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, playbackState: Int) {
        val timeEvent = eventTime.getTimeEvent(product)

        when (playbackState) {
            Player.STATE_ENDED,
            Player.STATE_IDLE -> {
                // A pending buffering event is dropped once playback stops.
                clearPendingBufferingEvent()
                wasPlaybackStarted = false

                videoMetaData.timeOfStop = timeEvent
                playerEventUseCase(
                    EventType.STOP_PLAYING,
                    videoMetaData,
                    videoTechnicalParameters
                ).fireAndForget()
            }
            // Buffering only records a pending snapshot with its timestamp; whether it is reported
            // is decided later by sendBufferingEventIfRequired.
            Player.STATE_BUFFERING -> {
                videoMetaData.timeOfBuffering = timeEvent
                pendingBufferingEvent = BufferingVideoMetaData(videoMetaData)
            }
            else -> clearPendingBufferingEvent()
        }
    }

    // For live items the position is offset by the window's presentation start time.
    private fun AnalyticsListener.EventTime.getTimeEvent(product: PlaybackableItem): Long {
        val eventPlaybackPositionMs =
            if (product is Live) {
                val window = Timeline.Window()
                if (this.timeline.getFirstWindowIndex(false) == C.INDEX_UNSET) {
                    this.eventPlaybackPositionMs
                } else {
                    this.timeline.getWindow(this.timeline.getFirstWindowIndex(false), window)
                    val realTimeStartTime = window.presentationStartTimeMs
                    val elapsedTime = this.currentPlaybackPositionMs
                    realTimeStartTime + elapsedTime
                }
            } else {
                this.eventPlaybackPositionMs
            }

        // Integer division truncates to whole seconds, e.g. 12_999 ms becomes 12.
        return eventPlaybackPositionMs / 1000
    }

    private fun sendBufferingEventIfRequired() {
        pendingBufferingEvent?.let { bufferingVideoMetaData ->
            val bufferingTime = Duration.of(System.nanoTime() - bufferingVideoMetaData.bufferingStartTime, ChronoUnit.NANOS)
            // The minimum from the use case is compared against milliseconds, so with a minimum of
            // 2_000 the 2_500 ms example is sent while 1_500 ms is not.
            val shouldSendEvent = bufferingTime.toMillis() >= getMinBufferingTimeUseCase()

            if (shouldSendEvent) {
                bufferingVideoMetaData.videoMetaData.bufferingDuration =
                    bufferingTime.getRoundedSeconds()

                playerEventUseCase(
                    EventType.BUFFERING_WHILE_PLAYING,
                    bufferingVideoMetaData.videoMetaData,
                    videoTechnicalParameters
                ).fireAndForget()
            }

            // The record is cleared whether or not it was sent, so each buffering period is
            // reported at most once.
            clearPendingBufferingEvent()
        }
    }

    private fun clearPendingBufferingEvent() {
        pendingBufferingEvent = null
    }

    override fun onPlaybackError(error: PlaybackError) {
        // Non-fatal errors produce no event.
        if (!error.isFatal) return

        playerEventUseCase(
            EventType.ERROR_WHILE_PLAYING,
            VideoMetaData(product).apply {
                errorCode = error.errorCode.let { errorCode ->
                    "${errorCode.name} (${errorCode.number})"
                }
                // Null when the error carries no media offset; otherwise the offset is truncated
                // to whole seconds.
                timeOfError = error.mediaOffsetMs?.let { it / 1000 }
            },
            videoTechnicalParameters
        ).fireAndForget()
    }

    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData
    ) {
        // Only formats whose container MIME type contains the video base type update the
        // parameters, so audio or text format changes leave them as they were.
        mediaLoadData.trackFormat?.containerMimeType?.let { mineType ->
            if (mineType.contains(MimeTypes.BASE_TYPE_VIDEO)) {
                // The shared parameters object is changed in place, so every later event carries
                // the latest bitrate and resolution.
                videoTechnicalParameters.apply {
                    videoBitRate = mediaLoadData.trackFormat?.bitrate
                    videoResolution = mediaLoadData.trackFormat?.let { trackFormat ->
                        AnalyticUtils.getResolutionString(
                            trackFormat.width,
                            trackFormat.height
                        )
                    }
                }
            }
        }
    }
}
