/*
 * Drives an overlay of playback controls for an IxdaDorPlayer. setPlayer registers a state
 * listener and starts a self-reposting runnable. While a player is set, it pushes position,
 * duration and buffer to the time bar every half second and shows or hides the skip intro, watch
 * credits and next episode buttons. Taps on the touch receiver toggle the controls container, and
 * a delayed runnable hides it again while playing; scrubbing and the always-visible-on-pause flag
 * hold it on screen. Every seek from the buttons and the time bar ends in player.seekTo. For live
 * content, seekToPosition first clamps an epoch time to the live window and turns it into an
 * offset from the window start. setLive and setHasTimeshift update the live buttons at once, while
 * the programme, intro and credits setters take effect at the next progress update.
 */
package pl.draribex.ixdador.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.ui.TimeBar
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.Player
import com.ixdador.player.lib.listener.OnPlaybackStateChangedListener
import pl.draribex.lib.redgalaxyplayer.R
import pl.draribex.lib.redgalaxyplayer.databinding.ControlsViewBinding

/**
 * Playback controls drawn over the video: title, play/pause, seeking by the time bar or by
 * [SEEK_INCREMENT_MS] steps, the live button, intro/credits actions and the next episode, related
 * items and settings buttons. The controls hide themselves [AUTO_HIDE_DELAY_MS] after they are
 * shown while the content plays.
 *
 * Positions of live content are epoch milliseconds: the time bar spans the live programme (from
 * [setLiveProgrammeStartMs] to [setLiveProgrammeEndMs]) and seek positions given to the
 * [OnSeekPositionListener] are epoch times. Other content uses media positions.
 */
class ControlsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Inflated and attached to this view during construction, so the child views exist before init
    // wires their listeners.
    private val binding: ControlsViewBinding =
        ControlsViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var player: IxdaDorPlayer? = null
    private var onSeekPositionListener: OnSeekPositionListener? = null

    private var nextEpisodeHandler: (() -> Unit)? = null
    private var relatedItemsHandler: (() -> Unit)? = null
    private var playbackSettingsHandler: (() -> Unit)? = null
    private var closePlaybackListener: (() -> Unit)? = null
    private var programmeEndListener: (() -> Unit)? = null

    private var alwaysVisibleOnPause = false
    // With the default 0, live content counts as at the edge only when it is exactly at the
    // default position or past it.
    private var delayToLiveEdgeMs = 0L
    private var isLive = false
    private var hasTimeshift = false
    // -1 means unknown. isLiveWithProgramme needs start at least 0 and end greater than start
    // before the time bar switches to the programme span.
    private var liveProgrammeStartMs = -1L
    private var liveProgrammeEndMs = -1L
    // Cleared by setLive and setLiveProgrammeEndMs, so the end listener runs once per programme
    // end that is set.
    private var programmeEndNotified = false
    private var introStartMs = -1L
    private var introEndMs = -1L
    private var creditsStartMs = -1L
    // Set by the watch credits button to keep both credits buttons hidden, and cleared when a new
    // credits start is set.
    private var creditsWatched = false
    // While true, updateProgress leaves the time bar position and time text to the scrub
    // callbacks, and hideControls returns without hiding.
    private var isScrubbing = false

    /** The image the seek thumbnails are shown in. */
    val previewImageView: ImageView?
        get() = binding.preview

    // Posted by scheduleAutoHide and removed whenever the controls are shown without auto hide,
    // hidden, forced off or detached.
    private val hideControlsAction = Runnable { hideControls() }

    private val updateProgressAction = object : Runnable {
        override fun run() {
            updateProgress()
            // Removing itself first leaves at most one queued copy, even when run() is called
            // directly from setPlayer or onAttachedToWindow while a tick is already pending.
            removeCallbacks(this)
            // Without a player the loop stops posting; setPlayer starts it again.
            if (player != null) {
                postDelayed(this, PROGRESS_UPDATE_INTERVAL_MS)
            }
        }
    }

    private val playbackStateListener = object : OnPlaybackStateChangedListener {
        override fun onPlaybackStateChanged(state: Player.State) {
            updatePlayPauseButtons(state)
            // Paused with alwaysVisibleOnPause shows the controls with no pending hide. Playing
            // while they are visible restarts the 4 s hide countdown.
            if (state == Player.State.PAUSED && alwaysVisibleOnPause) {
                showControls(autoHide = false)
            } else if (state == Player.State.PLAYING && binding.controlsContainer.isVisible) {
                scheduleAutoHide()
            }
        }
    }

    init {
        binding.touchReceiver.setOnClickListener { toggleControlsVisibility() }
        binding.closePlaybackButton.setOnClickListener { closePlaybackListener?.invoke() }
        binding.playPauseBigButton.setOnClickListener { togglePlayPause() }
        binding.playPauseButton.setOnClickListener { togglePlayPause() }
        binding.seekBackButton.setOnClickListener { seekBy(-SEEK_INCREMENT_MS) }
        binding.seekForwardButton.setOnClickListener { seekBy(SEEK_INCREMENT_MS) }
        binding.playFromBeginningButton.setOnClickListener { playFromBeginning() }
        binding.liveButton.setOnClickListener {
            // Jumps to the player's default position and resumes.
            player?.seekToDefaultPosition()
            player?.play()
        }
        // introEndMs is a media position. An unset -1 is ignored because seekToPosition returns on
        // negative values.
        binding.skipIntroButton.setOnClickListener { seekToPosition(introEndMs) }
        binding.watchCreditsButton.setOnClickListener {
            // Hides both credits buttons at once instead of waiting for the next progress tick.
            creditsWatched = true
            updateCreditsButtons(currentPositionMs())
        }
        binding.nextEpisodeButton.setOnClickListener { nextEpisodeHandler?.invoke() }
        binding.jumpToNextItemButton.setOnClickListener { nextEpisodeHandler?.invoke() }
        binding.showRelatedItemsButton.setOnClickListener { relatedItemsHandler?.invoke() }
        binding.playbackSettingsButton.setOnClickListener {
            hideControls()
            playbackSettingsHandler?.invoke()
        }
        binding.playbackProgress.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                isScrubbing = true
                // Cancels the pending hide so the controls stay while dragging; onScrubStop
                // schedules it again.
                removeCallbacks(hideControlsAction)
                onSeekPositionListener?.onStartSeeking()
                onSeekPositionListener?.onMoveSeeking(toSeekPosition(position))
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                // The label shows the raw time bar position. For live content with a programme
                // this is the time since the programme start, not the epoch seek position.
                binding.progressTime.text = FastTimeFormatter.format(position)
                onSeekPositionListener?.onMoveSeeking(toSeekPosition(position))
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                isScrubbing = false
                onSeekPositionListener?.onStopSeeking()
                // A canceled scrub leaves playback where it was.
                if (!canceled) {
                    seekToPosition(toSeekPosition(position))
                }
                scheduleAutoHide()
            }
        })
        // Until handlers are set, the next item and related buttons stay hidden. isLive starts
        // false, so the seek controls are visible and the live button is hidden.
        updateActionButtons()
        updateLiveViews()
    }

    fun setPlayer(player: IxdaDorPlayer) {
        // Returning for the same instance keeps the state listener from being added twice.
        if (this.player === player) {
            return
        }
        // Detaches the listener from the previous player so its state changes no longer reach this
        // view.
        this.player?.removePlaybackStateListener(playbackStateListener)
        this.player = player
        player.addPlaybackStateListener(playbackStateListener)
        // When playbackState is null the icons keep their current image.
        player.playbackState?.let(::updatePlayPauseButtons)
        // Starts progress updates at once instead of after a tick.
        updateProgressAction.run()
    }

    fun setOnSeekPositionListener(listener: OnSeekPositionListener) {
        onSeekPositionListener = listener
    }

    /** A null handler hides the next episode buttons. */
    fun setNextEpisodeButtonOnClickHandler(handler: (() -> Unit)?) {
        nextEpisodeHandler = handler
        // Refreshes the next item and credits buttons, which depend on whether a handler is set.
        updateActionButtons()
    }

    fun setRelatedItemsButtonOnClickHandler(handler: () -> Unit) {
        relatedItemsHandler = handler
        updateActionButtons()
    }

    fun setPlaybackSettingsButtonOnClickHandler(handler: () -> Unit) {
        playbackSettingsHandler = handler
    }

    fun setClosePlaybackListener(listener: () -> Unit) {
        closePlaybackListener = listener
    }

    /** Called once when the position of live content passes the programme's end. */
    fun setProgrammeEndListener(listener: () -> Unit) {
        programmeEndListener = listener
    }

    /** While paused the controls stay on screen instead of hiding themselves. */
    fun setAlwaysVisibleOnPause(alwaysVisible: Boolean) {
        alwaysVisibleOnPause = alwaysVisible
    }

    /** With false, taps are left to the views beneath and the host toggles the controls. */
    fun enableTouchReceiver(enabled: Boolean) {
        // Hiding uses GONE through the private isVisible extension, so the receiver no longer
        // takes taps.
        binding.touchReceiver.isVisible = enabled
    }

    fun toggleControlsVisibility() {
        if (binding.controlsContainer.isVisible) {
            hideControls()
        } else {
            showControls(autoHide = true)
        }
    }

    /** Hides the controls and the seek preview at once, e.g. before an ad. */
    fun forceHideAllControl() {
        // Unlike hideControls, this also hides during scrubbing and while paused with
        // alwaysVisibleOnPause.
        removeCallbacks(hideControlsAction)
        binding.preview.visibility = View.GONE
        binding.controlsContainer.visibility = View.GONE
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setEpisodeNumberTitle(episodeNumberTitle: String) {
        binding.episodeNumber.text = episodeNumberTitle
        // An empty title hides the episode number view.
        binding.episodeNumber.isVisible = episodeNumberTitle.isNotEmpty()
    }

    /** Live content within this distance of the live edge counts as live. */
    fun setDelayToLiveEdge(delayMs: Long) {
        delayToLiveEdgeMs = delayMs
    }

    fun setLive(isLive: Boolean) {
        this.isLive = isLive
        // Resetting the flag lets the programme end listener run again for the new stream.
        programmeEndNotified = false
        updateLiveViews()
    }

    /** -1 when unknown. */
    fun setLiveProgrammeStartMs(startMs: Long) {
        liveProgrammeStartMs = startMs
    }

    /** -1 when unknown. */
    fun setLiveProgrammeEndMs(endMs: Long) {
        liveProgrammeEndMs = endMs
        programmeEndNotified = false
    }

    /** Live content can be seeked only with timeshift. */
    fun setHasTimeshift(hasTimeshift: Boolean) {
        this.hasTimeshift = hasTimeshift
        updateLiveViews()
    }

    fun setIntroStartInMs(introStartMs: Long) {
        this.introStartMs = introStartMs
    }

    fun setIntroEndInMs(introEndMs: Long) {
        this.introEndMs = introEndMs
    }

    fun setCreditsStartInMs(creditsStartMs: Long) {
        this.creditsStartMs = creditsStartMs
        // A new credits start shows the credits buttons again even if earlier credits were
        // watched.
        creditsWatched = false
    }

    /** Marks the ad breaks on the time bar; [playedAdGroups] tells which were already shown. */
    fun setAdGroupTimesMs(adGroupTimesMs: LongArray, playedAdGroups: BooleanArray) {
        // The ad group count passed to the time bar is the length of adGroupTimesMs.
        binding.playbackProgress.setAdGroupTimesMs(adGroupTimesMs, playedAdGroups, adGroupTimesMs.size)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the progress loop after re-attachment; detaching removed it.
        updateProgressAction.run()
    }

    override fun onDetachedFromWindow() {
        // Removes both runnables so nothing posts to a detached view.
        removeCallbacks(updateProgressAction)
        removeCallbacks(hideControlsAction)
        super.onDetachedFromWindow()
    }

    private fun showControls(autoHide: Boolean) {
        binding.controlsContainer.visibility = View.VISIBLE
        // Refreshes the values at once so the controls don't show old ones until the next tick.
        updateProgress()
        if (autoHide) {
            scheduleAutoHide()
        } else {
            removeCallbacks(hideControlsAction)
        }
    }

    private fun hideControls() {
        removeCallbacks(hideControlsAction)
        // Scrubbing keeps the controls; onScrubStop schedules the hide again.
        if (isScrubbing) {
            return
        }
        // A paused player with alwaysVisibleOnPause keeps the controls.
        if (alwaysVisibleOnPause && player?.playbackState == Player.State.PAUSED) {
            return
        }
        binding.controlsContainer.visibility = View.GONE
    }

    private fun scheduleAutoHide() {
        removeCallbacks(hideControlsAction)
        // The hide is scheduled only while playing; in any other state the controls stay until
        // toggled.
        if (player?.playbackState == Player.State.PLAYING) {
            postDelayed(hideControlsAction, AUTO_HIDE_DELAY_MS)
        }
    }

    private fun togglePlayPause() {
        val player = player ?: return
        if (player.playbackState == Player.State.PLAYING) {
            player.pause()
        } else {
            // After the end, play() alone would not restart, so playback first goes to the default
            // position.
            if (player.playbackState == Player.State.ENDED) {
                player.seekToDefaultPosition()
            }
            player.play()
        }
        scheduleAutoHide()
    }

    private fun updatePlayPauseButtons(state: Player.State) {
        val icon = if (state == Player.State.PLAYING) R.drawable.controls_ic_pause else R.drawable.controls_ic_play
        binding.playPauseBigButton.setImageResource(icon)
        binding.playPauseButton.setImageResource(icon)
    }

    // Example: start 1_000_000 and end 1_060_000 give true; an end of -1, or an end equal to the
    // start, gives false.
    private fun isLiveWithProgramme() = isLive && liveProgrammeStartMs >= 0 && liveProgrammeEndMs > liveProgrammeStartMs

    /** The position in epoch ms for live content, the media position otherwise. */
    private fun currentPositionMs(): Long {
        val player = player ?: return 0L
        return if (isLive) {
            player.livePositions?.currentPositionEpochMillis ?: 0L
        } else {
            player.currentPosition ?: 0L
        }
    }

    /** Maps a time bar position to a seek position (epoch ms for live content). */
    private fun toSeekPosition(timeBarPosition: Long): Long = when {
        // Example: programme start 1_000_000 and time bar position 30_000 give the epoch seek
        // position 1_030_000.
        isLiveWithProgramme() -> liveProgrammeStartMs + timeBarPosition
        // Live content without a programme measures the time bar from the live window start; with
        // no live positions the start is taken as 0.
        isLive -> (player?.livePositions?.windowStartEpochMillis ?: 0L) + timeBarPosition
        else -> timeBarPosition
    }

    /** Seeks to a media position, or for live content to an epoch time within the window. */
    private fun seekToPosition(positionMs: Long) {
        val player = player ?: return
        // Negative positions are dropped, which covers the unset -1 intro and programme values.
        if (positionMs < 0) {
            return
        }
        if (isLive) {
            val positions = player.livePositions ?: return
            // Example: window start 1_000_000, default position 1_600_000 and requested 1_700_000
            // clamp to 1_600_000, so seekTo receives 600_000.
            val target = positionMs.coerceIn(positions.windowStartEpochMillis, positions.defaultPositionEpochMillis)
            player.seekTo(target - positions.windowStartEpochMillis)
        } else {
            player.seekTo(positionMs)
        }
    }

    private fun seekBy(offsetMs: Long) {
        val player = player ?: return
        if (isLive) {
            // For live content the sum is an epoch time; seekToPosition clamps it to the window,
            // so 10 s back from the window start stays at the start.
            seekToPosition(currentPositionMs() + offsetMs)
        } else {
            // An unknown or non-positive duration returns without seeking and without rescheduling
            // the hide.
            val duration = player.duration?.takeIf { it > 0 } ?: return
            // Example: position 5_000, duration 12_000 and +10_000 clamp to 12_000; position 4_000
            // and -10_000 clamp to 0.
            player.seekTo((currentPositionMs() + offsetMs).coerceIn(0L, duration))
        }
        scheduleAutoHide()
    }

    private fun playFromBeginning() {
        if (isLiveWithProgramme()) {
            // With a known programme, playback goes to its start. Otherwise the player gets
            // position 0, which for live content is the window start, since seekToPosition passes
            // offsets from windowStartEpochMillis.
            seekToPosition(liveProgrammeStartMs)
        } else {
            player?.seekTo(0L)
        }
        player?.play()
    }

    private fun updateProgress() {
        val player = player ?: return
        val timeBar = binding.playbackProgress
        val position: Long
        if (isLiveWithProgramme()) {
            // With no live positions the whole update is skipped, including the intro and credits
            // buttons.
            val positions = player.livePositions ?: return
            // Example: current 1_030_000, programme 1_000_000 to 1_060_000 give position 30_000
            // and duration 60_000.
            position = positions.currentPositionEpochMillis - liveProgrammeStartMs
            timeBar.setDuration(liveProgrammeEndMs - liveProgrammeStartMs)
            // The buffered part reaches the default position, so the time bar shades the programme
            // up to there.
            timeBar.setBufferedPosition(positions.defaultPositionEpochMillis - liveProgrammeStartMs)
            // Activated when the distance from the current position to the default position is at
            // most delayToLiveEdgeMs.
            binding.liveButton.isActivated =
                positions.defaultPositionEpochMillis - positions.currentPositionEpochMillis <= delayToLiveEdgeMs
            // Runs the listener the first time the position reaches the programme end; the flag
            // blocks repeats until it is reset.
            if (!programmeEndNotified && positions.currentPositionEpochMillis >= liveProgrammeEndMs) {
                programmeEndNotified = true
                programmeEndListener?.invoke()
            }
        } else {
            // This branch covers non-live content and live content without a known programme; both
            // use the player's own position.
            position = player.currentPosition ?: 0L
            // A missing or non-positive duration becomes 0.
            timeBar.setDuration(player.duration?.takeIf { it > 0 } ?: 0L)
            timeBar.setBufferedPosition(player.bufferedPosition ?: 0L)
            if (isLive) {
                binding.liveButton.isActivated = player.currentLiveEdgeOffset <= delayToLiveEdgeMs
            }
        }
        // During scrubbing the thumb follows the finger rather than playback.
        if (!isScrubbing) {
            timeBar.setPosition(position)
            binding.progressTime.text = FastTimeFormatter.format(position)
        }
        val currentPosition = currentPositionMs()
        // The range is half open: with intro 5_000 to 65_000 the button shows at 5_000 and hides
        // at 65_000.
        binding.skipIntroButton.isVisible = !isLive && introStartMs >= 0 && introEndMs > introStartMs &&
            currentPosition in introStartMs until introEndMs
        updateCreditsButtons(currentPosition)
    }

    /** At the credits, the next episode is offered together with the choice to watch them. */
    private fun updateCreditsButtons(currentPosition: Long) {
        // A credits start of 0 or -1 shows nothing. The buttons need a next episode handler and
        // are never shown for live content.
        val showCredits = !isLive && !creditsWatched && nextEpisodeHandler != null &&
            creditsStartMs > 0 && currentPosition >= creditsStartMs
        binding.watchCreditsButton.isVisible = showCredits
        binding.nextEpisodeButton.isVisible = showCredits
    }

    private fun updateActionButtons() {
        binding.jumpToNextItemButton.isVisible = nextEpisodeHandler != null
        binding.showRelatedItemsButton.isVisible = relatedItemsHandler != null
        updateCreditsButtons(currentPositionMs())
    }

    private fun updateLiveViews() {
        // Non-live content can always seek; live content can seek only with timeshift.
        val canSeek = !isLive || hasTimeshift
        binding.liveButton.isVisible = isLive
        binding.playFromBeginningButton.isVisible = isLive && hasTimeshift
        binding.seekBackButton.isVisible = canSeek
        binding.seekForwardButton.isVisible = canSeek
        binding.playbackProgress.isEnabled = canSeek
    }

    // Hiding uses GONE, not INVISIBLE, so hidden buttons give up their space in the layout.
    private var View.isVisible: Boolean
        get() = visibility == View.VISIBLE
        set(value) {
            visibility = if (value) View.VISIBLE else View.GONE
        }

    companion object {
        /**
         * Step of the seek back and forward buttons.
         */
        private const val SEEK_INCREMENT_MS = 10_000L
        /**
         * Time the controls stay visible while playing before the hide runnable runs.
         */
        private const val AUTO_HIDE_DELAY_MS = 4_000L
        /**
         * Interval of the progress loop, which keeps reposting while a player is set.
         */
        private const val PROGRESS_UPDATE_INTERVAL_MS = 500L
    }
}
