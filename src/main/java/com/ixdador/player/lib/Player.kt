package com.ixdador.player.lib

import android.net.Uri
import android.view.SurfaceHolder
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.video.VideoListener
import com.ixdador.player.lib.listener.OnPlayWhenReadyChangedListener
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.player.lib.listener.OnPlaybackStateChangedListener
import com.ixdador.player.lib.listener.OnPlaybackVolumeChangedListener
import com.ixdador.player.lib.listener.OnTrackFormatChangedListener
import com.ixdador.player.lib.settings.TrackFormat

/**
 * Every add method for a listener or output has a matching remove method taking the same type.
 */
interface Player {

    fun initializePlayer()

    /** release media source instance, releasing resource and stop playback */
    fun releasePlayer()

    /** add lifecycle observer to auto resume/pause player instance */
    fun addLifecycleObserver(lifecycle: Lifecycle, initializationListener : (IxdaDorPlayer.PlayerInitializationState) -> Unit)

    /** add Surface to video player so video can be displayed on screen */
    fun setSurfaceHolder(surfaceHolder: SurfaceHolder?)

    fun setDataSource(
        description: DataSourceDescription = dataSourceDescription { },
        startTime: Long? = null,
        resetState: Boolean = true
    ): Boolean

    /**
     * Null is a valid value, so callers must not assume a URI is set.
     */
    val currentMediaUri: Uri?

    fun stop()

    fun restart()

    /**
     * autoPlay defaults to true, so a bare play() call passes true.
     */
    fun play(autoPlay: Boolean = true)

    fun pause()

    fun seekTo(newPosition: Long)

    fun seekToDefaultPosition()

    /**
     * Settable as well as readable, unlike most playback properties here.
     */
    var soundEnabled: Boolean

    /**
     * Like the other nullable getters here, callers must handle null rather than assume a value is
     * always available.
     */
    val playbackState : State?

    val playWhenReady: Boolean?

    val bufferedPosition: Long?

    val bufferedPercentage: Int?

    val currentPosition: Long?

    var hardwareDecoding: Boolean

    val duration: Long?

    /**
     * Seek operations will seek to (approximately) this offset after the start of
     * the live window. This value is adjusted as the window slides (for example if the
     * player remains paused for the given duration). This could be used to set the initial
     * offset from the live edge, or to jump back to the live edge after a seek.
     */
    val currentLiveEdgeOffset: Long

    val hasActivePlayback : Boolean

    val livePositions: LivePositions?

    /**
     * Exposes ExoPlayer's own Player type, so any caller using this property depends directly on
     * the ExoPlayer 2 API.
     */
    val internalExoPlayer : com.google.android.exoplayer2.Player?

    /**
     * Sets the preferred language for text (i.e., subtitles).
     * @param preferredTextLanguages list of preferred language codes in their priority order
     */
    fun setPreferredTextLanguages(vararg preferredTextLanguages: String)

    /**
     * Sets the preferred audio language.
     * @param preferredAudioLanguages list of preferred audio languages in their priority order
     */
    fun setPreferredAudioLanguages(vararg preferredAudioLanguages: String)

    /**
     * Sets the track to be selected.
     * @param[selectedTrack]
     *     The preferred track to play back.
     */
    fun setTrack(selectedTrack: TrackFormat)

    /**
     * Used to register with the player.
     * @param[listener]
     *     The listener to register.
     */
    fun addTrackFormatChangedListener(listener: OnTrackFormatChangedListener)

    /**
     * Used to unregister with the player.
     * @param[listener]
     *     The listener to unregister.
     */
    fun removeTrackFormatChangedListener(listener: OnTrackFormatChangedListener)

    /**
     * Registers a text output to receive text from the current stream.
     * @param[textOutput]
     *     The text output to register.
     */
    fun addTextOutput(textOutput: TextOutput)

    /**
     * Unregisters a text output to no longer receive text from the current stream.
     * @param[textOutput]
     *     The text output to unregister.
     */
    fun removeTextOutput(textOutput: TextOutput)

    /**
     * Registers a playback state listener
     */
    fun addPlaybackStateListener(listener : OnPlaybackStateChangedListener)

    /**
     * Unregisters a playback state listener
     */
    fun removePlaybackStateListener(listener : OnPlaybackStateChangedListener)

    /**
     * Error listeners are registered and unregistered in pairs, like the other listener types.
     */
    fun addPlaybackErrorListener(listener: OnPlaybackErrorListener)

    fun removePlaybackErrorListener(listener: OnPlaybackErrorListener)

    fun addAnalyticsListener(listener: AnalyticsListener)

    fun removeAnalyticsListener(listener: AnalyticsListener)

    fun addVideoListener(listener: VideoListener)

    fun removeVideoListener(listener: VideoListener)

    /**
     * Registers a playWhenReady listener, which is invoked whenever the
     * [playWhenReady] state changes.
     */
    fun addPlayWhenReadyChangedListener(listener : OnPlayWhenReadyChangedListener)

    /**
     * Unregisters a playWhenReady listener.
     */
    fun removePlayWhenReadyChangedListener(listener : OnPlayWhenReadyChangedListener)

    fun addVolumeChangedListener(listener : OnPlaybackVolumeChangedListener)

    fun removeVolumeChangedListener(listener : OnPlaybackVolumeChangedListener)

    /**
     * The state of the playback.
     */
    @Suppress("KDocMissingDocumentation")
    enum class State {
        // Unlike ExoPlayer's four playback states, this enum has separate PLAYING and PAUSED
        // values.
        IDLE, BUFFERING, PLAYING, PAUSED, ENDED
    }

}
