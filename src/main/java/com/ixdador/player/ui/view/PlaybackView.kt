/*
 * Wraps an ExoPlayer PlayerView and a settings panel in one FrameLayout, and adds skip, mute,
 * close, settings and live buttons, pinch-to-zoom and subtitle styling on top of it. Most actions
 * go through the IxdaDorPlayer passed to setPlayer, so they do nothing until that call. The live
 * button's look is driven by livePlaybackState, which the once-a-second tracker and the time bar's
 * scrub listener both update. Timeshift mode, zoom mode and hidden playback controls are each
 * turned on and off by a pair of public methods, and destroy undoes timeshift mode and hidden
 * controls.
 */
package com.ixdador.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.ixdador.player.lib.LivePositions
import com.ixdador.player.lib.Player
import com.ixdador.player.lib.R
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.listener.OnPlaybackVolumeChangedListener
import com.ixdador.player.lib.settings.TrackFormat
import com.ixdador.player.lib.tracker.LiveProgressListener
import com.ixdador.player.lib.tracker.LiveProgressTracker
import com.ixdador.player.ui.extensions.setImageDrawableResource
import com.ixdador.player.ui.util.SubtitleUtil
import com.ixdador.player.ui.widget.RippleImageButton
import java.util.concurrent.TimeUnit

class PlaybackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Kotlin runs init blocks and property initializers in the order they are written, so this
        // inflate must stay above the findViewById properties below or they would find nothing.
        inflate(context, R.layout.red_galaxy_playback_view, this)
    }

    /**
     * Player View
     */
    private val playerView: PlayerView = findViewById(R.id.player_view)
    /**
     * These views belong to the PlayerView's controller layout, so they are looked up inside
     * playerView rather than in this layout.
     */
    private val timeBar = playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
    private val exoPosition = playerView.findViewById<TextView>(R.id.exo_position)
    private val liveButton = playerView.findViewById<TextView>(R.id.liveBtn)
    private val volumeButton = playerView.findViewById<RippleImageButton>(R.id.volumeBtn)
    private val closeButton = playerView.findViewById<RippleImageButton>(R.id.closeBtn)
    private val skipRewindButton = playerView.findViewById<RippleImageButton>(R.id.skipRewind)
    private val skipForwardButton = playerView.findViewById<RippleImageButton>(R.id.skipForward)
    private val playButton = playerView.findViewById<RippleImageButton>(R.id.exo_play)
    private val pauseButton = playerView.findViewById<RippleImageButton>(R.id.exo_pause)

    /**
     * Player Settings View
     */
    private val settingsView = findViewById<PlayerSettingsView>(R.id.playback_settings_view)

    /**
     * Each skip moves the playback position by DEFAULT_SKIP_INCREMENT_MS, which is 10,000 ms.
     */
    private val skipByIncrementControlsDelegate = SkipByIncrementControlsDelegate(DEFAULT_SKIP_INCREMENT_MS)

    /**
     * Live button
     */
    private var livePlaybackState: LivePlaybackState? = null
    private var liveProgressTracker: LiveProgressTracker? = null

    /**
     * Reads false when the PlayerView has no subtitle view, and the setter then does nothing.
     */
    var isSubtitleVisible: Boolean
        get() = playerView.subtitleView != null && playerView.subtitleView!!.visibility == VISIBLE
        set(value) {
            if (value) {
                playerView.subtitleView?.visibility = VISIBLE
            } else {
                playerView.subtitleView?.visibility = GONE
            }
        }

    var isTimeBarVisible: Boolean
        get() = timeBar.visibility == VISIBLE
        set(value) {
            // The position text is hidden along with the time bar, so this setter also changes
            // isCurrentProgressVisible.
            timeBar.visibility = if (value) VISIBLE else GONE
            exoPosition.visibility = if (value) VISIBLE else GONE
        }

    var isLiveButtonVisible: Boolean
        get() = liveButton.visibility == VISIBLE
        set(value) {
            liveButton.visibility = if (value) VISIBLE else GONE
        }

    var isCurrentProgressVisible: Boolean
        get() = exoPosition.visibility == VISIBLE
        set(visibility) {
            exoPosition.visibility = if (visibility) VISIBLE else GONE
        }

    var isCloseButtonVisible: Boolean
        get() = closeButton.visibility == VISIBLE
        set(visibility) {
            closeButton.visibility = if (visibility) VISIBLE else GONE
        }

    var isSkipRewindButtonVisible: Boolean
        get() = skipRewindButton.visibility == VISIBLE
        set(visibility) {
            skipRewindButton.visibility = if (visibility) VISIBLE else GONE
        }

    var isSkipForwardButtonVisible: Boolean
        get() = skipForwardButton.visibility == VISIBLE
        set(visibility) {
            skipForwardButton.visibility = if (visibility) VISIBLE else GONE
        }

    var onSettingsButtonClickCallback: (() -> Unit)? = null
        get() = field ?: {
            if (settingsView.visibility != VISIBLE) {
                hideController()
                settingsView.visibility = VISIBLE
            }
        }

    internal var muteBtnClickListener: OnClickListener? = null
        get() = field ?: OnClickListener { _ ->
            player?.let { it.soundEnabled = !it.soundEnabled }
        }
        set(value) {
            field = value
            // This passes the getter's result rather than value, so assigning null reinstalls the
            // default mute toggle instead of removing the click handler.
            volumeButton.setOnClickListener(muteBtnClickListener)
        }

    private var player: IxdaDorPlayer? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null

    /* Listeners */
    private var onPlaybackControlsChangeListener: OnLayoutChangeListener? = null
    private var onScrubListener: TimeBar.OnScrubListener? = null

    /**
     * Runs after every property above is initialized, so volumeButton exists here. Skip clicks are
     * ignored until setPlayer supplies a player.
     */
    init {
        playerView.findViewById<ImageButton>(R.id.skipForward).setOnClickListener {
            player?.let { skipByIncrementControlsDelegate.skipForward(it) }
        }
        playerView.findViewById<ImageButton>(R.id.skipRewind).setOnClickListener {
            player?.let { skipByIncrementControlsDelegate.skipBackward(it) }
        }
        playerView.findViewById<ImageButton>(R.id.settingsBtn).setOnClickListener {
            onSettingsButtonClickCallback?.invoke()
        }
        volumeButton.setOnClickListener(muteBtnClickListener)
    }

    /**
     * Switches the volume icon on each volume change: any volume above 0 shows ic_volume_on, and
     * exactly 0 shows ic_volume_off. Each call adds another listener to the player.
     */
    private fun initializePlayerListeners() {
        player?.addVolumeChangedListener(object : OnPlaybackVolumeChangedListener {
            override fun onPlaybackVolumeChanged(volume: Float) {
                volumeButton.setImageDrawableResource(if (volume > 0) R.drawable.ic_volume_on else R.drawable.ic_volume_off)
            }
        })
    }

    /**
     * Creates a new detector each time, and turnZoomModeOn calls this each time it runs.
     */
    private fun setupScaleGestureDetector() {
        scaleGestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
            var scaleFactor: Float = 0f

            override fun onScale(detector: ScaleGestureDetector?): Boolean {
                detector?.let { scaleFactor = it.scaleFactor }
                // Returning false tells the detector the event was not handled, so it keeps
                // measuring from the start of the gesture. The last scaleFactor then covers the
                // whole pinch.
                return false
            }

            override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
                return true
            }

            // Spreading the fingers from 200 px to 300 px apart gives 1.5, which selects ZOOM.
            // Pinching to 150 px gives 0.75, and any factor of 1 or less selects FIT.
            override fun onScaleEnd(detector: ScaleGestureDetector?) {
                when {
                    scaleFactor > 1 -> playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    else -> playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
            }
        })
    }

    /**
     * Falls back to 0 when no player is set, and maps C.TIME_UNSET to 0, so a stream with no known
     * live offset counts as being at the live edge.
     */
    private fun getCurrentLiveOffset(): Long {
        val currentLiveOffset = player?.exoPlayer?.currentLiveOffset ?: 0L
        return when (currentLiveOffset) {
            C.TIME_UNSET -> 0L
            else -> currentLiveOffset
        }
    }

    private fun updateLiveButtonBackground() {
        livePlaybackState?.let {
            liveButton.setBackgroundResource(
                when (it) {
                    LivePlaybackState.CURRENT -> R.drawable.ic_live_enabled_bg
                    LivePlaybackState.DELAYED -> R.drawable.ic_live_disabled_bg
                }
            )
        }
    }

    /* Public functions */
    fun turnTimeshiftModeOn() {
        // The live button only reacts when playback is more than 15,000 ms behind live. For
        // example, an offset of 20,000 ms seeks to the default position, marks the state CURRENT
        // and resumes if paused, while an offset of 5,000 ms does nothing.
        livePlaybackState = LivePlaybackState.CURRENT
        liveButton.setOnClickListener {
            if (player != null && getCurrentLiveOffset() > PLAYBACK_HEAD_TOLERANCE_IN_MS) {
                player?.seekToDefaultPosition()
                livePlaybackState = LivePlaybackState.CURRENT
                updateLiveButtonBackground()
                if (!player!!.playWhenReady!!) {
                    player?.play()
                }
            }
        }

        // If setPlayer has not been called, no tracker starts and only the click and scrub
        // handlers are set up. Any earlier tracker is destroyed first so repeated calls do not
        // leave two trackers reporting.
        player?.also {
            liveProgressTracker?.destroy()
            liveProgressTracker = LiveProgressTracker()
            liveProgressTracker!!.setPlayer(it)
            liveProgressTracker!!.start(object : LiveProgressListener {
                override fun onProgress(positions: LivePositions) {
                    // Uses the second and third components of LivePositions as the current
                    // position and the live position.
                    val (_, position, livePosition, _) = positions
                    if (position > 0 && player != null) {
                        // With livePosition 100,000, a position of 80,000 is below 85,000 and
                        // gives DELAYED, while 90,000 gives CURRENT. Reports with a position of 0
                        // or less are ignored.
                        val state = if (position < livePosition - PLAYBACK_HEAD_TOLERANCE_IN_MS)
                            LivePlaybackState.DELAYED else LivePlaybackState.CURRENT
                        if (state != livePlaybackState) {
                            livePlaybackState = state
                            updateLiveButtonBackground()
                        }
                    }
                }
            }, 1, TimeUnit.SECONDS)
        }

        // The null check keeps repeated calls from adding a second scrub listener to the time bar.
        if (onScrubListener == null) {
            onScrubListener = object : TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) {}

                override fun onScrubMove(timeBar: TimeBar, position: Long) {}

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    // Uses the live offset after the scrub has been applied: for example, 30,000
                    // ms behind live gives DELAYED.
                    val state = if (getCurrentLiveOffset() > PLAYBACK_HEAD_TOLERANCE_IN_MS) LivePlaybackState.DELAYED else LivePlaybackState.CURRENT
                    if (state != livePlaybackState) {
                        livePlaybackState = state
                        updateLiveButtonBackground()
                    }
                }
            }
            timeBar.addListener(onScrubListener!!)
        }
    }

    /**
     * Leaves the live button's click handler attached. The state is reset only if timeshift mode
     * was ever on, so the button then shows the enabled background.
     */
    fun turnTimeshiftModeOff() {
        liveProgressTracker?.destroy()
        onScrubListener?.also {
            timeBar.removeListener(it)
        }
        onScrubListener = null
        if (livePlaybackState != null) {
            livePlaybackState = LivePlaybackState.CURRENT
        }
        updateLiveButtonBackground()
    }

    fun turnZoomModeOn() {
        setupScaleGestureDetector()
        // The listener returns false, so touches still reach the PlayerView's own handling while
        // the detector watches them.
        playerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                scaleGestureDetector?.onTouchEvent(motionEvent)
                return false
            }
        })
    }

    fun turnZoomModeOff() {
        // The touch listener stays attached, and its safe call on the now-null detector makes
        // pinches do nothing until turnZoomModeOn builds a new detector.
        scaleGestureDetector = null
    }

    fun setFractionalSubtitlesSize(ratio: Float) {
        // Each subtitle setter does nothing when the PlayerView has no subtitle view.
        playerView.subtitleView?.also {
            SubtitleUtil.setFractionalSubtitlesSize(ratio, it)
        }
    }

    fun setSubtitlesSizeAsMultipleDefaultSize(multiple: Float) {
        playerView.subtitleView?.also {
            SubtitleUtil.setSubtitlesSizeAsMultipleDefaultSize(multiple, it)
        }
    }

    fun setSubtitlesStyle(style: SubtitleStyle) {
        playerView.subtitleView?.also {
            SubtitleUtil.setSubtitlesStyle(style, it)
        }
    }

    /**
     * Binds the underlying ExoPlayer to the PlayerView for rendering, keeps the wrapper for the
     * buttons and trackers, and passes it on to the settings panel.
     */
    fun setPlayer(player: IxdaDorPlayer) {
        playerView.player = player.exoPlayer
        this.player = player
        settingsView.setPlayer(player)
        initializePlayerListeners()
    }

    /**
     * The mapper turns the available track formats into label and format pairs for the settings
     * panel.
     */
    fun setTrackFormatItemMapper(trackMapper: (trackFormats: List<TrackFormat>) -> List<Pair<String, TrackFormat>>) {
        settingsView.setTrackFormatItemMapper(trackMapper)
    }

    fun setTrackItemClickListener(trackClick: (item: TrackFormat) -> Unit) {
        settingsView.setOnTrackItemClickCallback(trackClick)
    }

    fun setControllerVisibilityListener(listener: ControllerVisibilityListener) {
        // The visibility value comes from PlayerView's controller visibility callback.
        playerView.setControllerVisibilityListener {
            listener.onControllerVisibilityChanged(it)
        }
    }

    fun setCloseButtonOnClickListener(listener: CloseButtonOnClickListener) {
        closeButton.setOnClickListener {
            listener.onCloseButtonClicked()
        }
    }

    fun isControllerVisible() = playerView.isControllerVisible

    fun hideController() {
        playerView.hideController()
    }

    fun hidePlaybackControls() {
        skipRewindButton.visibility = GONE
        skipForwardButton.visibility = GONE
        // The PlayerView controller can show the play or pause button again after a layout pass,
        // so a layout-change listener hides them again after every layout. The null check keeps it
        // from being registered twice.
        if (onPlaybackControlsChangeListener == null) {
            onPlaybackControlsChangeListener = object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    if (playButton.visibility == VISIBLE) {
                        playButton.visibility = GONE
                    }
                    if (pauseButton.visibility == VISIBLE) {
                        pauseButton.visibility = GONE
                    }
                }
            }
            playerView.addOnLayoutChangeListener(onPlaybackControlsChangeListener)
        }
    }

    fun showPlaybackControls() {
        skipRewindButton.visibility = VISIBLE
        skipForwardButton.visibility = VISIBLE
        // Play and pause are restored only if controls were hidden. PLAYING shows the pause
        // button; any other state, or no player at all, shows the play button.
        if (onPlaybackControlsChangeListener != null) {
            playerView.removeOnLayoutChangeListener(onPlaybackControlsChangeListener)
            onPlaybackControlsChangeListener = null
            // Re-layout Play/Pause button visibility
            if (player?.playbackState == Player.State.PLAYING) {
                playButton.visibility = GONE
                pauseButton.visibility = VISIBLE
            } else {
                playButton.visibility = VISIBLE
                pauseButton.visibility = GONE
            }
        }
    }

    /**
     * Removes the timeshift tracker and scrub listener and takes out the layout listener that
     * hides playback controls.
     */
    fun destroy() {
        turnTimeshiftModeOff()
        showPlaybackControls()
    }

    /**
     * CURRENT means playback is within the tolerance of the live edge, and DELAYED means it is
     * further behind.
     */
    private enum class LivePlaybackState {
        CURRENT, DELAYED
    }

    interface ControllerVisibilityListener {
        fun onControllerVisibilityChanged(visibility: Int)
    }

    interface CloseButtonOnClickListener {
        fun onCloseButtonClicked()
    }

    companion object {
        // Playback more than 15s behind the live edge counts as delayed
        private const val PLAYBACK_HEAD_TOLERANCE_IN_MS = 15 * 1000

        /**
         * The skip step passed to SkipByIncrementControlsDelegate, which is 10 seconds in
         * milliseconds.
         */
        private const val DEFAULT_SKIP_INCREMENT_MS = 10 * 1000
    }
}
