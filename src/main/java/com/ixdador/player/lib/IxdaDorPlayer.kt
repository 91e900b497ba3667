/*
 * Wraps an ExoPlayer instance behind the library's Player interface and ties its creation and
 * release to an Android Lifecycle. Media flows from setDataSource through onCreateMediaSource and
 * createMediaSource: they resolve the MIME type, pick a DASH, HLS or progressive factory, rewrite
 * timeshift query parameters for configured hosts, attach DRM, and merge in external subtitle
 * sources before the player is prepared. ExoPlayer callbacks are turned into Player.State values
 * and other events and passed to listener sets kept by this class. Track choices go through one
 * DefaultTrackSelector that outlives each player instance. Until initializePlayer runs, and after
 * releasePlayer, most calls do nothing because the player reference is null.
 */
package com.ixdador.player.lib

import android.content.Context
import android.net.Uri
import android.view.SurfaceHolder
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player as ExoPlayerApi
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioListener
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.DebugTextViewHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.ixdador.player.extension.removeQueryParameters
import com.ixdador.player.lib.cdn.utils.convertToDSCDateInMillis
import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.error.PlaybackErrorCode
import com.ixdador.player.lib.error.PlaybackErrorMapper
import com.ixdador.player.lib.error.IxdaDorErrorHandlingPolicy
import com.ixdador.player.lib.listener.OnPlayWhenReadyChangedListener
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.player.lib.listener.OnPlaybackStateChangedListener
import com.ixdador.player.lib.listener.OnPlaybackVolumeChangedListener
import com.ixdador.player.lib.listener.OnTrackFormatChangedListener
import com.ixdador.player.lib.settings.TrackFormat
import com.ixdador.player.lib.settings.TrackFormatsProvider
import com.ixdador.player.lib.timesource.DashManifestParserWithTimeSource
import com.ixdador.player.util.DrmSchemeMapper
import com.ixdador.player.util.ExoPlayerMimeTypeMapper
import com.ixdador.player.util.Logger
import com.ixdador.player.util.VideoMimeTypeResolver

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The default dataSourceFactory is built from the default user agent and is used by every media
 * and subtitle source this class creates. DRM license requests use a separate
 * DefaultHttpDataSource.Factory instead.
 */
class IxdaDorPlayer constructor(
    private val context: Context,
    private val userAgent: String = Util.getUserAgent(context.applicationContext, USER_AGENT_APP_NAME),
    private val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
        context,
        userAgent
    )
) : Player, LifecycleObserver {

    companion object {

        private const val TAG = "IxdaDorPlayer"

        private const val PLAYER_NULL_MSG = "The Player can't be null!"

        private const val DASH_START_TIME_PARAM = "startTime"

        private const val DASH_DVR_WINDOW_PARAM = "dvr"

        private const val SECURITY_LEVEL_PROPERTY = "securityLevel"

        private const val SECURITY_LEVEL_3 = "L3"

        /**
         * Shared by all instances and null until init is called; while null,
         * parseTimeshiftSourceUri returns every URI unchanged.
         */
        private var ixdaDorHosts: List<String>? = null

        /** The app name used to build the default user agent. */
        const val USER_AGENT_APP_NAME = "red-galaxy-player"

        /**
         * Replaces the host list for every instance, so it affects only media sources built after
         * the call; call it before setDataSource if timeshift parameters are needed.
         */
        @JvmStatic
        fun init(config: IxdaDorPlayerConfig) {
            ixdaDorHosts = config.ixdaDorHosts
        }
    }

    /**
     * Non-null only between initializePlayer and releasePlayer; members that reach the player
     * through ?. silently do nothing outside that span.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Assigned only by addLifecycleObserver, so every use is guarded by an isInitialized check.
     */
    private lateinit var initializationListener: (PlayerInitializationState) -> Unit

    /**
     * Sets ignore duplicate registrations, and mutableSetOf keeps insertion order, so listeners
     * are notified in the order they were added.
     */
    private val onPlaybackStateChangedListeners = mutableSetOf<OnPlaybackStateChangedListener>()
    private val onPlayWhenReadyChangedListeners = mutableSetOf<OnPlayWhenReadyChangedListener>()
    private val onPlaybackErrorListeners = mutableSetOf<OnPlaybackErrorListener>()
    private val onTrackFormatChangedListeners = mutableSetOf<OnTrackFormatChangedListener>()
    private val onPlaybackVolumeChangedListeners = mutableSetOf<OnPlaybackVolumeChangedListener>()

    /**
     * Holds the volume saved when sound is disabled, so enabling sound restores it instead of
     * jumping to full volume.
     */
    private var currentVolume = 1.0f

    /**
     * Non-null only while startDebugMode's helper is running; stopDebugMode stops and clears it.
     */
    private var debugViewHelper: DebugTextViewHelper? = null

    /**
     * Created once per instance and passed to every new player, so track parameters set here
     * survive a release and re-initialize cycle.
     */
    private val trackSelector = DefaultTrackSelector(context)

    override var hardwareDecoding: Boolean = true

    override var playbackState: Player.State = Player.State.IDLE
        /**
         * Listeners fire only on a real change; two READY callbacks with playWhenReady true
         * produce a single PLAYING notification.
         */
        private set(value) {
            if (field == value) return
            field = value
            onPlaybackStateChangedListeners.forEach {
                it.onPlaybackStateChanged(field)
            }
        }

    /**
     * Registered only on a live player and removed in releasePlayer before the reference is
     * nulled, which the player!! calls below depend on.
     */
    private val playerEventListener = object : ExoPlayerApi.EventListener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                ExoPlayerApi.STATE_IDLE -> playbackState = Player.State.IDLE
                ExoPlayerApi.STATE_BUFFERING -> playbackState = Player.State.BUFFERING
                // ExoPlayer has a single READY state, so it is split into PLAYING or PAUSED by the
                // current playWhenReady flag.
                ExoPlayerApi.STATE_READY -> {
                    playbackState = if (player!!.playWhenReady) {
                        Player.State.PLAYING
                    } else {
                        Player.State.PAUSED
                    }
                }
                ExoPlayerApi.STATE_ENDED -> playbackState = Player.State.ENDED
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Outside READY, a change of playWhenReady does not change the reported state, for
            // example while buffering. The play-when-ready listeners are still notified in every
            // case.
            if (player!!.playbackState == ExoPlayerApi.STATE_READY) {
                playbackState = if (playWhenReady) {
                    Player.State.PLAYING
                } else {
                    Player.State.PAUSED
                }
            }
            onPlayWhenReadyChangedListeners.forEach { it.onPlayWhenReadyChanged(playWhenReady) }
        }
    }

    /**
     * Reused as a scratch object by getCurrentWindow, so each call overwrites the Window returned
     * by the previous call.
     */
    private val window = Timeline.Window()

    /**
     * Reads as enabled when there is no player. Disabling saves the current volume and sets it to
     * 0; enabling restores it. For example, 0.6 becomes 0, then 0.6 again.
     */
    override var soundEnabled: Boolean
        get() = player?.let { it.volume > 0f } ?: true
        set(value) {
            player?.apply {
                if (value) {
                    volume = currentVolume
                } else {
                    currentVolume = volume
                    volume = .0f
                }
            }
        }

    override val currentPosition: Long?
        get() = player?.currentPosition

    override val duration: Long?
        get() = player?.duration

    override val bufferedPosition: Long?
        get() = player?.bufferedPosition

    override val bufferedPercentage: Int?
        get() = player?.bufferedPercentage

    /**
     * Throws when there is no player or the current item has no playback properties, rather than
     * returning null like the other getters.
     */
    override val currentMediaUri: Uri
        get() = player?.currentMediaItem?.playbackProperties?.uri
            ?: throw NullPointerException(PLAYER_NULL_MSG)

    override val playWhenReady: Boolean?
        get() = player?.playWhenReady

    /**
     * The player's current live offset minus the target live offset of the current window,
     * or 0 when either of them is unknown.
     */
    override val currentLiveEdgeOffset: Long
        get() = calculateCurrentLiveEdgeOffsetMs()

    /**
     * False when there is no player or the timeline has no current window, which ExoPlayer reports
     * as C.INDEX_UNSET.
     */
    override val hasActivePlayback: Boolean
        get() = player?.let { it.currentWindowIndex != C.INDEX_UNSET } ?: false

    /**
     * Seeks before prepare so loading starts at startTime instead of the default position. The
     * return value is false in every case.
     */
    override fun setDataSource(
        description: DataSourceDescription,
        startTime: Long?,
        resetState: Boolean
    ): Boolean {
        player?.setMediaSource(onCreateMediaSource(description))
        startTime?.let {
            seekInternal(it)
        }
        return false.also {
            player?.prepare()
        }
    }

    /**
     * Passing false keeps the player prepared but paused.
     */
    override fun play(autoPlay: Boolean) {
        player?.playWhenReady = autoPlay
    }

    /**
     * Does nothing when no player exists. releasePlayer stops the helper through stopDebugMode.
     */
    fun startDebugMode(textView: TextView) {
        player?.let {
            debugViewHelper = DebugTextViewHelper(it, textView).apply {
                start()
            }
        }
    }

    private fun stopDebugMode() {
        debugViewHelper?.stop()
        debugViewHelper = null
    }

    /**
     * On API 24 and above, the player lives from ON_START to ON_STOP; below 24, onPause and
     * onResume handle it instead.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        if (Util.SDK_INT >= 24) {
            initializePlayer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    /**
     * On API 24 and above, this also re-creates a player that was released while the lifecycle
     * stayed started, for example by a direct releasePlayer call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (Util.SDK_INT < 24 || player == null) {
            initializePlayer()
        }
    }

    /**
     * Builds a player with decoder fallback enabled, loads that favour time thresholds over size,
     * and a 2 s release timeout. Errors mapped by PlaybackErrorMapper reach onPlaybackError, and
     * therefore the error listeners.
     */
    override fun initializePlayer() {
        val renderersFactory = DefaultRenderersFactory(context)
            .setEnableDecoderFallback(true)

        val loadControl = DefaultLoadControl.Builder()
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        player = SimpleExoPlayer.Builder(
            context,
            renderersFactory,
            trackSelector,
            DefaultMediaSourceFactory(dataSourceFactory),
            loadControl,
            DefaultBandwidthMeter.getSingletonInstance(context),
            AnalyticsCollector(Clock.DEFAULT)
        )
            .setReleaseTimeoutMs(2000L)
            .build().also { exoPlayer ->
                exoPlayer.addAnalyticsListener(
                    PlaybackErrorMapper(::onPlaybackError)
                )
            }

        // listeners
        player?.addListener(
            TrackFormatsProvider(player!!, trackSelector) { trackFormats ->

                onTrackFormatChangedListeners.forEach {
                    // Each track-format update from TrackFormatsProvider is fanned out to the
                    // registered track listeners.
                    it.onTrackFormatChanged(trackFormats)
                }
            }
        )
        // This listener drives playbackState; releasePlayer removes it again.
        player?.addListener(playerEventListener)

        initializeAudioListener()

        // PLAYER_CREATED is sent only after all listeners are attached, so the callback sees a
        // fully wired player.
        if (this::initializationListener.isInitialized) {
            initializationListener(PlayerInitializationState.PLAYER_CREATED)
        }
    }

    /**
     * Returns sourceUri unchanged unless it contains one of the configured hosts, compared
     * case-insensitively. The DVR window takes priority over the start time. Either way, both old
     * parameters are removed first so that exactly one remains. For example, a DVR window of 3600
     * seconds becomes dvr=3600000.
     */
    private fun parseTimeshiftSourceUri(
        sourceUri: Uri,
        timeshiftDvrWindow: Long?,
        timeshiftStartTime: Date?
    ): Uri {
        // custom parsing for IxdaDor
        val isIxdaDorBackendHost = ixdaDorHosts?.any {
            sourceUri.toString().contains(it, ignoreCase = true)
        } ?: false

        if (!isIxdaDorBackendHost) {
            return sourceUri
        }

        var parsedSourceUri = sourceUri
        when {
            // set DVR window param
            timeshiftDvrWindow != null -> {
                parsedSourceUri = parsedSourceUri
                    .removeQueryParameters(DASH_START_TIME_PARAM, DASH_DVR_WINDOW_PARAM).buildUpon()
                    .appendQueryParameter(
                        DASH_DVR_WINDOW_PARAM, TimeUnit.SECONDS.toMillis(
                            timeshiftDvrWindow
                        ).toString()
                    )
                    .build()
            }
            // set start time param
            timeshiftStartTime != null -> {
                // The converted start time, in milliseconds, becomes the startTime query value.
                val parsedTimeshiftStartTime = timeshiftStartTime.convertToDSCDateInMillis()
                parsedSourceUri = parsedSourceUri
                    .removeQueryParameters(DASH_START_TIME_PARAM, DASH_DVR_WINDOW_PARAM).buildUpon()
                    .appendQueryParameter(
                        DASH_START_TIME_PARAM,
                        parsedTimeshiftStartTime.toString()
                    )
                    .build()
            }
            // do nothing
            else -> {
            }
        }

        return parsedSourceUri
    }

    override fun pause() {
        player?.pause()
    }

    override fun stop() {
        player?.stop()
    }

    /**
     * Prepares the current media again, for example after stop or a playback error.
     */
    override fun restart() {
        player?.prepare()
    }

    override fun seekTo(newPosition: Long) {
        seekInternal(newPosition)
    }

    /**
     * Shared by seekTo and setDataSource so both seek the same way.
     */
    private fun seekInternal(newPosition: Long) = player?.seekTo(newPosition)

    override fun seekToDefaultPosition() {
        player?.seekToDefaultPosition()
    }

    /**
     * The add and remove pairs below change only the sets kept by this class, so registrations
     * outlive player re-creation, except where releasePlayer clears them.
     */
    override fun addPlaybackStateListener(listener: OnPlaybackStateChangedListener) {
        onPlaybackStateChangedListeners.add(listener)
    }

    override fun removePlaybackStateListener(listener: OnPlaybackStateChangedListener) {
        onPlaybackStateChangedListeners.remove(listener)
    }

    override fun addPlayWhenReadyChangedListener(listener: OnPlayWhenReadyChangedListener) {
        onPlayWhenReadyChangedListeners.add(listener)
    }

    override fun removePlayWhenReadyChangedListener(listener: OnPlayWhenReadyChangedListener) {
        onPlayWhenReadyChangedListeners.remove(listener)
    }

    override fun addPlaybackErrorListener(listener: OnPlaybackErrorListener) {
        onPlaybackErrorListeners.add(listener)
    }

    override fun removePlaybackErrorListener(listener: OnPlaybackErrorListener) {
        onPlaybackErrorListeners.remove(listener)
    }

    override fun addTrackFormatChangedListener(listener: OnTrackFormatChangedListener) {
        onTrackFormatChangedListeners.add(listener)
    }

    override fun removeTrackFormatChangedListener(listener: OnTrackFormatChangedListener) {
        onTrackFormatChangedListeners.remove(listener)
    }

    override fun addVolumeChangedListener(listener: OnPlaybackVolumeChangedListener) {
        onPlaybackVolumeChangedListeners.add(listener)
    }

    override fun removeVolumeChangedListener(listener: OnPlaybackVolumeChangedListener) {
        onPlaybackVolumeChangedListeners.remove(listener)
    }

    /**
     * Unlike the sets above, these listeners attach to the current player only; they are lost when
     * the player is released, and ignored while none exists.
     */
    override fun addAnalyticsListener(listener: AnalyticsListener) {
        player?.addAnalyticsListener(listener)
    }

    override fun removeAnalyticsListener(listener: AnalyticsListener) {
        player?.removeAnalyticsListener(listener)
    }

    /**
     * Same as analytics listeners: attached to the current player's video component only.
     */
    override fun addVideoListener(listener: VideoListener) {
        player?.videoComponent?.addVideoListener(listener)
    }

    override fun removeVideoListener(listener: VideoListener) {
        player?.videoComponent?.removeVideoListener(listener)
    }

    /**
     * The listener is stored before addObserver, because a newly added observer is brought up to
     * the lifecycle's current state at once. That can call initializePlayer right away, which
     * needs the listener to report PLAYER_CREATED.
     */
    override fun addLifecycleObserver(
        lifecycle: Lifecycle,
        initializationListener: (PlayerInitializationState) -> Unit
    ) {
        this.initializationListener = initializationListener

        lifecycle.addObserver(this)
    }

    /**
     * Clears the state, volume and track-format listener sets, but keeps the play-when-ready and
     * error listener sets. PLAYER_RELEASE is sent before the release, and only when a player
     * existed.
     */
    override fun releasePlayer() {

        onPlaybackStateChangedListeners.clear()
        onPlaybackVolumeChangedListeners.clear()
        onTrackFormatChangedListeners.clear()

        player?.let {
            if (this::initializationListener.isInitialized) {
                initializationListener(PlayerInitializationState.PLAYER_RELEASE)
            }

            // The event listener is removed before release and before player is nulled, so no
            // callback reaches its player!! afterwards.
            it.removeListener(playerEventListener)
            it.release()

            player = null
        }

        stopDebugMode()
    }

    /**
     * Passing null detaches the video surface from the current player.
     */
    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        player?.setVideoSurfaceHolder(surfaceHolder)
    }

    /**
     * Text outputs attach only to the current player and are lost when it is released.
     */
    override fun addTextOutput(textOutput: TextOutput) {
        player?.addTextOutput(textOutput)
    }

    override fun removeTextOutput(textOutput: TextOutput) {
        player?.removeTextOutput(textOutput)
    }

    /**
     * Each TrackFormat subtype updates the shared trackSelector, so the choice also applies to
     * later players.
     */
    override fun setTrack(selectedTrack: TrackFormat) {
        when (selectedTrack) {
            is TrackFormat.VideoTrackFormat -> setVideoTrack(selectedTrack)
            is TrackFormat.AudioTrackFormat -> setAudioTrack(selectedTrack)
            is TrackFormat.TextTrackFormat -> setTextTrack(selectedTrack)
        }
    }

    /**
     * Relays ExoPlayer volume changes, including those made through soundEnabled, to the volume
     * listeners.
     */
    private fun initializeAudioListener() {
        player?.addAudioListener(
            object : AudioListener {
                override fun onVolumeChanged(volume: Float) {
                    onPlaybackVolumeChangedListeners.forEach {
                        it.onPlaybackVolumeChanged(volume)
                    }
                }
            }
        )
    }

    /**
     * Updates the player to have the quality represented by this model.
     */
    private fun setVideoTrack(model: TrackFormat.VideoTrackFormat) {
        // Auto removes the bitrate cap, limits size to the model's maximum, and sizes the viewport
        // to the physical display, which allows mixed-MIME adaptation. A specific model caps
        // bitrate and size to its own values and clears viewport limits. Forcing the highest
        // supported bitrate then picks the best track within those caps; for example, 1280x720 at
        // 3000000 picks the top track not exceeding them.
        val parametersBuilder = trackSelector.buildUponParameters()
        val enableAdaptiveMediaCodecDisplayResolution: Boolean

        when (model) {
            is TrackFormat.VideoTrackFormat.Auto -> {
                enableAdaptiveMediaCodecDisplayResolution = false

                parametersBuilder.apply {
                    setMaxVideoBitrate(Int.MAX_VALUE)
                    setMaxVideoSize(model.maxWidth, model.maxHeight)
                    setViewportSizeToPhysicalDisplaySize(context, true)
                }
            }
            else -> {
                enableAdaptiveMediaCodecDisplayResolution = true

                parametersBuilder.apply {
                    setMaxVideoBitrate(model.bitrate)
                    setMaxVideoSize(model.width, model.height)
                    clearViewportSizeConstraints()
                }
            }
        }

        parametersBuilder
            .setAllowVideoMixedMimeTypeAdaptiveness(enableAdaptiveMediaCodecDisplayResolution.not())
            .setForceHighestSupportedBitrate(enableAdaptiveMediaCodecDisplayResolution)

        trackSelector.setParameters(parametersBuilder.build())
    }

    /**
     * Each call replaces the previous list; earlier entries are preferred over later ones.
     */
    override fun setPreferredAudioLanguages(vararg preferredAudioLanguages: String) {
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setPreferredAudioLanguages(*preferredAudioLanguages)
                .build()
        )
    }

    override fun setPreferredTextLanguages(vararg preferredTextLanguages: String) {
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setPreferredTextLanguages(*preferredTextLanguages)
                .build()
        )
    }

    /**
     * Updates the player to have the audio quality represented by this model.
     */
    private fun setAudioTrack(audioTrack: TrackFormat.AudioTrackFormat) {
        // Sets a single preferred language, replacing any list set by setPreferredAudioLanguages.
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setPreferredAudioLanguage(audioTrack.language)
                .build()
        )
    }

    /**
     * Updates the player to have the text track represented by this model.
     */
    private fun setTextTrack(textTrack: TrackFormat.TextTrackFormat) {
        // Forced-flag text tracks are never selected. A blank language, such as one made only of
        // spaces, turns the text renderer off; any other language turns it back on and makes it
        // preferred.
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .also {
                    it.setDisabledTextTrackSelectionFlags(C.SELECTION_FLAG_FORCED)
                    // index of the text renderer
                    it.setRendererDisabled(2, textTrack.language.isBlank())
                    it.setPreferredTextLanguage(textTrack.language)
                }
                .build()
        )
    }

    /**
     * With no external subtitles, the media source is used alone; otherwise each subtitle source
     * is merged alongside it so they play as one timeline.
     */
    private fun onCreateMediaSource(description: DataSourceDescription): MediaSource {
        val videoMediaSource = createMediaSource(description)

        return if (description.externalSubtitles.isNotEmpty()) {
            val subtitleSources =
                createSubtitleMediaSources(
                    description.externalSubtitles,
                    description.subtitleMimeType
                )
            MergingMediaSource(*(listOf(videoMediaSource) + subtitleSources).toTypedArray())
        } else {
            videoMediaSource
        }
    }

    /**
     * The MIME type comes from the URI, falling back to defaultVideoMimeType. liveDelay becomes
     * the item's target live offset only when flagged for timeshifting; otherwise the DASH factory
     * uses it as a fallback. A DRM session manager is attached only when drmUri differs from
     * Uri.EMPTY.
     */
    private fun createMediaSource(description: DataSourceDescription): MediaSource {
        val videoMimeType = VideoMimeTypeResolver.getVideoMimeTypeFromUri(
            description.sourceUri,
            description.defaultVideoMimeType
        )

        val mediaSourceFactory: MediaSourceFactory =
            createMediaSourceFactory(videoMimeType, description)

        val mediaSourceUri: Uri =
            parseTimeshiftSourceUri(
                description.sourceUri,
                description.timeshiftDvrWindow,
                description.timeshiftStartTime
            )

        val mediaItemBuilder = MediaItem.Builder()
            .setUri(mediaSourceUri)
            .setMimeType(ExoPlayerMimeTypeMapper.mapToExoMimeType(videoMimeType))
            .setDrmUuid(DrmSchemeMapper.mapDrmSchemeToUuid(description.drmScheme))
            .setDrmKeySetId(description.drmKeySetId)
            .setMediaId(description.mediaId ?: MediaItem.DEFAULT_MEDIA_ID)
            .setCustomCacheKey(description.customCacheKey)
            .setStreamKeys(description.streamKeys)

        description.liveDelay?.let { (defaultValue, useForTimeShifting) ->
            if (useForTimeShifting) {
                mediaItemBuilder.setLiveTargetOffsetMs(defaultValue)
            }
        }

        val mediaItem = mediaItemBuilder
            .build()

        if (description.drmUri != Uri.EMPTY) {
            val drmSessionManager =
                createDrmSessionManager(
                    description.drmUri,
                    description.drmScheme,
                    description.drmMultiSession,
                    description.drmLicenseRequestHeaders,
                )

            // The provider returns the same manager for every item this factory creates.
            mediaSourceFactory.setDrmSessionManagerProvider { drmSessionManager }
        }

        return mediaSourceFactory.createMediaSource(mediaItem)
    }

    /**
     * The when covers the MP4, DASH and HLS values. DASH and HLS both get
     * IxdaDorErrorHandlingPolicy for load errors, and DASH manifests are parsed with the
     * description's liveTimeSource.
     */
    private fun createMediaSourceFactory(
        videoMimeType: DataSourceDescription.VideoMimeType,
        dataSourceDescription: DataSourceDescription
    ): MediaSourceFactory {
        return when (videoMimeType) {
            DataSourceDescription.VideoMimeType.MP4 -> {
                ProgressiveMediaSource.Factory(dataSourceFactory)
            }
            DataSourceDescription.VideoMimeType.DASH -> {
                DashMediaSource.Factory(dataSourceFactory).also { dashMediaSourceFactory ->

                    dataSourceDescription.liveDelay?.let { (defaultValue, useForTimeShifting) ->
                        if (useForTimeShifting.not()) {
                            // Used only when the media item carries no target offset, which is
                            // exactly when useForTimeShifting is false.
                            dashMediaSourceFactory.setFallbackTargetLiveOffsetMs(defaultValue)
                        }
                    }

                    dashMediaSourceFactory.setManifestParser(
                        DashManifestParserWithTimeSource(
                            dataSourceDescription.liveTimeSource
                        )
                    )

                    dashMediaSourceFactory.setLoadErrorHandlingPolicy(
                        IxdaDorErrorHandlingPolicy()
                    )
                }
            }
            DataSourceDescription.VideoMimeType.HLS -> {
                HlsMediaSource.Factory(dataSourceFactory).also {
                    // Chunkless preparation builds tracks from the playlist alone, without first
                    // downloading media segments.
                    it.setAllowChunklessPreparation(true)
                    it.setLoadErrorHandlingPolicy(IxdaDorErrorHandlingPolicy())
                }
            }
        }
    }

    /**
     *  Creates list of [SingleSampleMediaSource] ```(key->language, value-uri)```.
     */
    private fun createSubtitleMediaSources(
        subtitles: Map<String, Uri>,
        subtitleMimeType: DataSourceDescription.SubtitleMimeType
    ): List<MediaSource> {
        // Each entry becomes its own source; the key is passed as the subtitle language and the
        // value as its URI. C.TIME_UNSET leaves the duration unknown. An empty map yields an empty
        // list.
        return subtitles.map {
            SingleSampleMediaSource.Factory(dataSourceFactory)
                .createMediaSource(
                    MediaItem.Subtitle(
                        it.value,
                        ExoPlayerMimeTypeMapper.mapToExoMimeType(subtitleMimeType),
                        it.key
                    ),
                    C.TIME_UNSET
                )
        }
    }

    /**
     * The scheme's UUID selects the DRM system, and each ExoMediaDrm is built by createMediaDrm.
     * The license URL is forced, so drm is used even if the content names its own. Every header is
     * set as a key request property; null headers add none.
     */
    private fun createDrmSessionManager(
        drm: Uri,
        drmScheme: DataSourceDescription.DrmScheme,
        drmMultiSession: Boolean,
        drmRequestHeaders: Map<String, String>?
    ): DrmSessionManager {
        val drmSessionManagerBuilder = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(
                DrmSchemeMapper.mapDrmSchemeToUuid(drmScheme)
            ) { uuid: UUID ->
                createMediaDrm(uuid)
            }
            .setMultiSession(drmMultiSession)

        val httpDrmCallback =
            HttpMediaDrmCallback(
                drm.toString(),
                true,
                DefaultHttpDataSource.Factory()
            )

        drmRequestHeaders?.forEach {
            httpDrmCallback.setKeyRequestProperty(it.key, it.value)
        }

        return drmSessionManagerBuilder.build(httpDrmCallback)
    }

    /**
     * When hardwareDecoding is false, security level L3 is requested; if the device refuses, it is
     * logged and playback continues at the default level. An unsupported scheme is reported to the
     * error listeners, and a dummy DRM is returned so source building can still finish.
     */
    private fun createMediaDrm(uuid: UUID): ExoMediaDrm = try {
        FrameworkMediaDrm
            .newInstance(uuid)
            .also { mediaDrm ->
                if (hardwareDecoding.not()) {
                    try {
                        mediaDrm.setPropertyString(SECURITY_LEVEL_PROPERTY, SECURITY_LEVEL_3)
                    } catch (e: Exception) {
                        Logger.w(TAG, "Failed to force software decoding")
                    }
                }
            }
    } catch (e: UnsupportedDrmException) {
        onPlaybackError(PlaybackError(PlaybackErrorCode.UNSUPPORTED_DRM, true, cause = e))
        DummyExoMediaDrm()
    }

    /**
     * Also the sink for errors mapped by PlaybackErrorMapper in initializePlayer.
     */
    private fun onPlaybackError(playbackError: PlaybackError) {
        onPlaybackErrorListeners.forEach {
            it.onPlaybackError(playbackError)
        }
    }

    /**
     * All values are epoch milliseconds based on the window start. For example, a start of 1000000
     * and a position of 30000 give a current position of 1030000; a null position counts as 0.
     * Returns null when there is no current window.
     */
    override val livePositions: LivePositions? get() {
        return getCurrentWindow()?.let {
            LivePositions(
                windowStartEpochMillis = it.windowStartTimeMs,
                currentPositionEpochMillis = it.windowStartTimeMs + (currentPosition ?: 0L),
                defaultPositionEpochMillis = it.windowStartTimeMs + it.defaultPositionMs,
                currentServerTimeEpochMillis = it.currentUnixTimeMs
            )
        }
    }

    /**
     * Returns the [Timeline.Window] currently being played by the player.
     */
    private fun getCurrentWindow(): Timeline.Window? {
        // Returns null when there is no player, no current index, or an index outside the
        // timeline. The check block runs only when its condition fails, and its return@let null
        // exits before check can throw.
        return player?.currentTimeline?.let { timeline ->
            val currentPeriodIndex: Int = player?.currentWindowIndex ?: return@let null
            check(currentPeriodIndex in 0 until timeline.windowCount) {
                return@let null
            }
            timeline.getWindow(currentPeriodIndex, window)
        }
    }

    /**
     * Returns the player's current offset from the live edge (in milliseconds).
     */
    private fun calculateCurrentLiveEdgeOffsetMs(): Long {
        // For example, a live offset of 25000 and a target of 20000 give 5000, meaning 5 s further
        // behind the live edge than targeted. It returns 0 when there is no player or either value
        // is C.TIME_UNSET.
        val liveOffset =
            player?.takeIf { it.currentLiveOffset != C.TIME_UNSET }?.currentLiveOffset
                ?: return 0

        val liveConfiguration: MediaItem.LiveConfiguration =
            getCurrentWindow()?.liveConfiguration
                ?.takeUnless { it.targetOffsetMs == C.TIME_UNSET }
                ?: return 0

        return liveOffset - liveConfiguration.targetOffsetMs
    }

    /**
     * Returns the same instance as internalExoPlayer, but without the debug log.
     */
    val exoPlayer: ExoPlayerApi?
        get() = player

    /**
     * Logs a debug notice on every access before returning the instance.
     */
    override val internalExoPlayer: ExoPlayerApi? get() {
        Logger.d(
            TAG,
            "Getting an internal ExoPlayer's instance is only intended for limited read-only usages such as extended analytics." +
                "Altering player state directly via this instance may have unexpected consequences and thus is generally unadvised."
        )
        return exoPlayer
    }

    /**
     * Values passed to the listener given to addLifecycleObserver: PLAYER_CREATED at the end of
     * initializePlayer, PLAYER_RELEASE just before a player is released.
     */
    enum class PlayerInitializationState {
        PLAYER_CREATED,
        PLAYER_RELEASE
    }
}
