/*
 * Turns ExoPlayer analytics callbacks into tracking events for one session, sending each through
 * the tracking singleton under the session id. Playback-state and play-when-ready changes become
 * PLAYING, PAUSED, BUFFERING, COMPLETED or STOPPED, seeks become SEEKING and video format switches
 * become TRACK_CHANGED, while errors arrive through addErrorEvent. Every event carries whole
 * seconds since the listener was built, the media position in seconds, and a value holding either
 * the video bitrate divided by 1024 or an error code. The last event sent is remembered; it drives
 * deduplication and decides whether a closing STOPPED or CLOSED event is still needed.
 */
package com.ixdador.tracking.redgalaxyplayer.tracker

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.source.MediaLoadData
import com.ixdador.player.util.Logger
import com.ixdador.player.util.TimelineUtils
import com.ixdador.tracking.model.TrackingEventData
import com.ixdador.tracking.model.TrackingEventType
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking

internal class TrackingSessionExoListener(
    sessionConfig: TrackingSessionConfig,
    private val exoPlayer: Player?,
    private val playerReleaseCallback: () -> Unit
    ) : AnalyticsListener {

    companion object {

        private val TAG = TrackingSessionExoListener::class.java.simpleName
    }

    private val sessionId = sessionConfig.sessionId

    /** Holds the time in ms at which the session started */
    private var sessionStartTime: Long = System.currentTimeMillis()

    /**
     * Null until the first video format arrives. After that it holds the bitrate divided by 1024,
     * or 0 when the format or its bitrate is missing.
     */
    private var currentBitrate: Int? = null
    private var lastEvent: TrackingEventData? = null
    /**
     * True only while the player was last seen ready and playing, so a pause is reported only
     * after playback has actually started.
     */
    private var wasPlaybackStarted = false

    /**
     * Runs when the garbage collector finalizes the listener, at no fixed time. Any last event
     * other than STOPPED, including no event at all, leads to a CLOSED event carrying the last
     * media offset and bitrate.
     */
    protected fun finalize() {
        if (lastEvent?.eventType != TrackingEventType.STOPPED) {
            addEvent(
                TrackingEventData(
                    eventType = TrackingEventType.CLOSED,
                    sessionOffsetSec = getSessionOffset(),
                    mediaOffsetSec = lastEvent?.mediaOffsetSec ?: 0,
                    value = currentBitrate ?: 0
                )
            )
        }
    }

    /**
     * Integer division truncates, so 2,999 ms gives 2 seconds.
     */
    private fun getSessionOffset() = ((System.currentTimeMillis() - sessionStartTime) / 1000).toInt()

    /**
     * Every event passes through here, so lastEvent always matches the event that was last sent.
     */
    private fun addEvent(event: TrackingEventData) {
        IxdaDorTracking.addEvent(event, sessionId)
        lastEvent = event
    }

    /**
     * The value defaults to the current bitrate, which is 0 before any video format has arrived.
     */
    private fun addEvent(
        eventType: TrackingEventType,
        eventTime: EventTime,
        value: Int = currentBitrate ?: 0
    ) {
        Logger.d(TAG, "Add tracking event: ${eventType.name}")
        // Truncates to whole seconds, so 12,500 ms gives 12.
        val mediaOffsetSec = TimelineUtils.getMediaOffsetMs(eventTime) / 1000
        val eventData = TrackingEventData(
            eventType = eventType,
            sessionOffsetSec = getSessionOffset(),
            mediaOffsetSec = mediaOffsetSec,
            value = value
        )
        Logger.d(TAG, "Add tracking event: ${eventType.name} mediaOffsetSec: $mediaOffsetSec")
        addEvent(eventData)
    }

    /**
     * No EventTime is available here, so the position is read directly from the player. Without a
     * player, the media offset is 0.
     */
    fun addErrorEvent(errorCode: Int) {
        val eventData = TrackingEventData(
            eventType = TrackingEventType.ERROR,
            sessionOffsetSec = getSessionOffset(),
            mediaOffsetSec = exoPlayer?.let {
                TimelineUtils.getMediaOffsetMs(it.currentTimeline, it.currentPosition) / 1000
            } ?: 0,
            value = errorCode
        )
        addEvent(eventData)
    }

    // AnalyticsListener

    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
        val eventTime: EventTime
        when {
            // When both are present, the playback-state event time wins. Other batches are
            // ignored. The state itself is read from the player, not from the event.
            events.contains(AnalyticsListener.EVENT_PLAYBACK_STATE_CHANGED) -> {
                eventTime = events.getEventTime(AnalyticsListener.EVENT_PLAYBACK_STATE_CHANGED)
            }
            events.contains(AnalyticsListener.EVENT_PLAY_WHEN_READY_CHANGED) -> {
                eventTime = events.getEventTime(AnalyticsListener.EVENT_PLAY_WHEN_READY_CHANGED)
            }
            else -> {
                return
            }
        }
        onPlaybackOrPlayWhenReadyStateChanged(eventTime, player.playbackState, player.playWhenReady)
    }

    private fun onPlaybackOrPlayWhenReadyStateChanged(
        eventTime: EventTime,
        playbackState: Int,
        playWhenReady: Boolean
    ) {
        // For example, READY with playWhenReady false right after preparing sends nothing, since
        // playback had not started. A later play sends PLAYING, and a pause after that sends
        // PAUSED.
        when (playbackState) {
            Player.STATE_READY -> {
                if (playWhenReady) {
                    addEvent(TrackingEventType.PLAYING, eventTime)
                } else if (wasPlaybackStarted) {
                    addEvent(TrackingEventType.PAUSED, eventTime)
                }
                wasPlaybackStarted = playWhenReady
            }
            Player.STATE_ENDED -> {
                addEvent(TrackingEventType.COMPLETED, eventTime)
            }
            Player.STATE_IDLE -> {
                // Skipped while no event has been sent yet, so an idle player before any activity
                // reports nothing.
                lastEvent?.let { addEvent(TrackingEventType.STOPPED, eventTime) }
            }
            Player.STATE_BUFFERING -> {
                // Consecutive buffering states collapse into a single BUFFERING event.
                if (lastEvent?.eventType != TrackingEventType.BUFFERING) {
                    addEvent(TrackingEventType.BUFFERING, eventTime)
                }
            }
        }
    }

    override fun onSeekStarted(eventTime: EventTime) {
        addEvent(TrackingEventType.SEEKING, eventTime)
    }

    override fun onDownstreamFormatChanged(eventTime: EventTime, mediaLoadData: MediaLoadData) {
        if (mediaLoadData.trackType != C.TRACK_TYPE_VIDEO) {
            return
        }
        // The first video format only sets the bitrate. Each later one sends TRACK_CHANGED with
        // the new bitrate as its value.
        val firstBitrateReported = currentBitrate == null
        // For example, 2,048,000 bps is stored as 2000.
        currentBitrate = mediaLoadData.trackFormat?.bitrate?.div(1024) ?: 0
        if (!firstBitrateReported) {
            addEvent(TrackingEventType.TRACK_CHANGED, eventTime)
        }
    }

    override fun onPlayerReleased(eventTime: EventTime) {
        // A session that already ended with STOPPED, COMPLETED or CLOSED gets no extra STOPPED.
        when (lastEvent?.eventType) {
            TrackingEventType.STOPPED,
            TrackingEventType.COMPLETED,
            TrackingEventType.CLOSED -> {}

            else -> {
                addEvent(TrackingEventType.STOPPED, eventTime)
            }
        }
        // Runs on every release, after any final event has been sent, so the owner can end the
        // session.
        playerReleaseCallback()
    }
}
