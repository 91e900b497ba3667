/*
 * Runs the OTT video playback screen by wiring the shared playback, controls and series view
 * models to the player views, the ad container, the subtitles and audio focus. When the shared
 * playbackDataLiveData emits, onPlaybackData builds the ad context, fills in the controls and asks
 * the series model for seasons, then hands the data to ottViewModel. The separate
 * ottPlaybackDataLiveData stream sets the timeshift, intro and credits markers. View references
 * given to ottViewModel in onViewCreated are released in onDestroyView and by the binding's
 * cleanup block. Audio focus is requested in onShown and abandoned in onHidden, or in onPause when
 * the activity is finishing.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.PlaybackOttFragmentBinding
import pl.draribex.foapp.view.mobile.gui.dialog.ErrorDialog
import pl.draribex.foapp.view.mobile.gui.screen.playback.BasePlaybackFragment
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackControlsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel
import pl.draribex.ixdador.freewheel.AdContainerProvider
import pl.draribex.ixdador.freewheel.adcontext.newLifecycleAwareContext
import timber.log.Timber
import tv.freewheel.ad.interfaces.IAdContext

class OttPlaybackFragment : BasePlaybackFragment() {

    private val playbackViewModel: PlaybackViewModel by sharedViewModel()

    /**
     * Scoped to this fragment but built with the shared playbackViewModel as a Koin parameter, so
     * both models act on the same playback state.
     */
    private val ottViewModel: OttPlaybackViewModel by viewModel {
        parametersOf(playbackViewModel)
    }

    private val playbackControlsViewModel: PlaybackControlsViewModel by sharedViewModel()
    private val seriesViewModel: SeriesViewModel by sharedViewModel()

    /**
     * The cleanup block detaches the subtitle view from the player and drops adFrameLayout, so the
     * ad container provider returns null instead of a stale view.
     */
    private var binding: PlaybackOttFragmentBinding by autoCleared(this) { binding ->
        ottViewModel.removeSubtitlesOutput(binding.subtitles)
        adFrameLayout = null
    }
    /**
     * Kept apart from the binding because the AdContainerProvider in setupAdsViews reads this
     * field and must see null once the view is gone.
     */
    private var adFrameLayout: FrameLayout? = null
    private var adContext: IAdContext? = null
    /**
     * Set only on API 26 and above, so abandonAudioFocus can release the same request object it
     * was granted with.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate()")
        super.onCreate(savedInstanceState)
        setupUi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView()")
        binding = PlaybackOttFragmentBinding.inflate(inflater, container, false)
        adFrameLayout = binding.adFrameLayout
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated()")
        // The spinner starts visible and is hidden only when the loading live data emits false.
        binding.buffering.visibility = View.VISIBLE

        ottViewModel.closePlayerEvent.observe(viewLifecycleOwner) {
            lifecycleActivity?.finish()
        }

        ottViewModel.getIsLoadingLiveData().observe(viewLifecycleOwner) { shouldShowLoading ->
            binding.buffering.visibility = if (shouldShowLoading) View.VISIBLE else View.GONE
        }

        ottViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            ErrorDialog.show(requireActivity(), error)
            // The dialog is shown first, and then the model is told the error was fatal.
            ottViewModel.onFatalError()
        }

        ottViewModel.playEpisodeEvent.observe(viewLifecycleOwner) { episodeId ->
            seriesViewModel.playEpisode(episodeId)
        }

        // All observers are registered before the player views are handed over, and super runs
        // last.
        loadData()
        setupPlayerView()
        initVideoSettingsChangedEventListener()
        setupSubtitleView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupUi() {
        Timber.d("setupUi()")
    }

    private fun loadData() {
        Timber.d("loadData()")
        // Null emissions are ignored, so controls and ads are set up only for real data.
        playbackViewModel.playbackDataLiveData.observe(viewLifecycleOwner, Observer { playbackData ->
            if (playbackData != null) {
                onPlaybackData(playbackData)
            }
        })

        ottViewModel.ottPlaybackDataLiveData.observe(viewLifecycleOwner, Observer { ottPlaybackData ->
            if (ottPlaybackData != null) {
                onOttPlaybackData(ottPlaybackData)
            }
        })

        // The related-items button gets its handler only after seasons and episodes have arrived,
        // so before that it has no effect.
        seriesViewModel.seasonsAndCurrentSeasonEpisodesEvent.observe(viewLifecycleOwner) {
            setShowSeasonsAndEpisodesListener()
        }

        // The event payload is not used; any play event resumes the player.
        playbackControlsViewModel.playPlaybackEvent.observe(viewLifecycleOwner) { playback ->
            ottViewModel.playPlayer()
        }
    }

    /**
     * Sets listener of NextEpisode button on controls for Episode
     * @param item - item for which calculates next Episode
     */
    private fun setNextEpisodeListener(item: Episode) {
        // The next episode is read once here, and the click handler captures its id.
        val nextEpisode = item.nextEpisode
        if (nextEpisode != null) {
            binding.controls.setNextEpisodeButtonOnClickHandler {
                seriesViewModel.playEpisode(nextEpisode.id)
            }
        } else {
            // Passing null clears any handler that was left from a previous episode.
            binding.controls.setNextEpisodeButtonOnClickHandler(null)
        }
    }

    /**
     * Sets listener of SeasonsAndEpisodes button on controls
     */
    private fun setShowSeasonsAndEpisodesListener() {
        binding.controls.setRelatedItemsButtonOnClickHandler {
            playbackControlsViewModel.showSeasonsEpisodesOverlay()
        }
    }

    private fun setupPlayerView() {
        Timber.d("setupPlayerView()")

        // The frame's aspect ratio follows the video's ratio through a method reference.
        ottViewModel.videoAspectRatioLiveData.observe(viewLifecycleOwner, binding.videoFrame::setAspectRatio)

        ottViewModel.setSurfaceView(binding.videoSurface)
        ottViewModel.setControls(binding.controls)
        ottViewModel.setPlaybackSettings(binding.settings)

        // Uses 15000 ms, the companion constant.
        binding.controls.setDelayToLiveEdge(DELAY_FOR_LIVE_EDGE_MS)
        binding.controls.setClosePlaybackListener { lifecycleActivity?.finish() }
        binding.controls.setProgrammeEndListener {
            ottViewModel.onProgrammeEnded()
        }
        binding.controls.setPlaybackSettingsButtonOnClickHandler {
            // Opening settings is one-way here; closing goes through onSettingsClosedListener.
            if (binding.settings.visibility != View.VISIBLE) {
                binding.settings.visibility = View.VISIBLE
            }
        }
        binding.controls.setAlwaysVisibleOnPause(true)
        // The controls' own touch handling is turned off, and the separate receiver view toggles
        // them instead.
        binding.controls.enableTouchReceiver(false)
        binding.controlsTouchReceiver.setOnClickListener {
            binding.controls.toggleControlsVisibility()
        }
        binding.settings.onSettingsClosedListener = {
            binding.controls.toggleControlsVisibility()
        }
    }

    private fun initVideoSettingsChangedEventListener() {
        binding.settings.onSettingsChangedEventListener = { trackFormat ->
            ottViewModel.onTrackSettingsChanged(trackFormat)
        }
    }

    private fun setupSubtitleView() {
        Timber.d("setupSubtitleView()")
        ottViewModel.setSubtitlesOutput(binding.subtitles)
    }

    private fun setupAdsViews() {
        // If freewheelManager is null, adContext stays null and no ad views or provider are
        // registered. Because the context is tied to the view lifecycle, every new PlaybackData
        // creates and registers a fresh context.
        adContext = playbackViewModel.freewheelManager?.newLifecycleAwareContext(
                requireActivity(), viewLifecycleOwner.lifecycle
        )?.apply {
            registerVideoDisplayBase(binding.adFrameLayout)
            ottViewModel.setupFwAdContext(this)
            ottViewModel.setAdViewProvider(object : AdContainerProvider {
                // Reads the field when asked rather than capturing the view, so after view
                // teardown it yields null.
                override fun getAdContainer(): FrameLayout? = adFrameLayout
            })
        }
    }

    override fun onShown() {
        // The player resumes even if audio focus is denied; a denial is only logged.
        requestAudioFocus(requireContext())
        ottViewModel.resumePlayer()
    }

    override fun onPause() {
        super.onPause()

        // Playback is stopped only when the activity is finishing. An ordinary pause leaves the
        // player to onHidden.
        if(lifecycleActivity?.isFinishing == true) {
            ottViewModel.stopPlayback()
            abandonAudioFocus()
        }
    }

    override fun onHidden() {
        // When finishing, onPause has already stopped playback, so pausing is skipped. Focus is
        // abandoned in both cases.
        if (lifecycleActivity?.isFinishing != true) {
            ottViewModel.pausePlayer()
        }
        abandonAudioFocus()
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView()")
        ottViewModel.unsetViews()
        adContext = null
        super.onDestroyView()
    }

    override fun onDetach() {
        Timber.d("onDetach()")
        ottViewModel.onDetachedFromHost()
        super.onDetach()
    }

    private fun onPlaybackData(playbackData: PlaybackData) {
        setupAdsViews()

        binding.controls.apply {
            // The title comes from ottViewModel and is not built locally.
            setTitle(ottViewModel.createProductTitle(playbackData.item))
            setLive(playbackData.videoType == VideoType.LIVE)
            // Only a Programme has since/till. Epoch seconds become milliseconds, e.g. 1000 s
            // becomes 1,000,000 ms, and any other item passes -1.
            setLiveProgrammeStartMs(
                    (playbackData.item as? Programme)?.since?.let {
                        it.toEpochSecond() * 1000
                    } ?: -1
            )
            setLiveProgrammeEndMs(
                    (playbackData.item as? Programme)?.till?.let {
                        it.toEpochSecond() * 1000
                    } ?: -1
            )
            // Items that are not episodes get an empty episode label.
            setEpisodeNumberTitle((playbackData.item as? Episode)?.let { episode ->
                ResProvider.getString(R.string.episode_number, episode.episodeNumber)
            } ?: "")
        }

        // Season loading and next-episode wiring apply only to Episode items.
        if (playbackData.item is Episode) {
            seriesViewModel.getSeasonsAndCurrentEpisodes(playbackData.item as Episode)
            setNextEpisodeListener(playbackData.item as Episode)
        }

        // Loaded last, after the controls already carry title, live flags and episode label.
        ottViewModel.loadPlaybackData(playbackData)
    }

    private fun onOttPlaybackData(ottPlaybackData: OttPlaybackData) {
        binding.controls.apply {
            setHasTimeshift(ottPlaybackData.playerConfig.hasTimeShift())
            // The config values are in seconds and are scaled to ms, e.g. an intro start of 90
            // becomes 90000.
            setIntroStartInMs(ottPlaybackData.playerConfig.introStartTime * 1000L)
            setIntroEndInMs(ottPlaybackData.playerConfig.introFinishTime * 1000L)
            setCreditsStartInMs(ottPlaybackData.playerConfig.creditsTime * 1000L)
        }
    }

    private fun requestAudioFocus(context: Context) {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        @Suppress("DEPRECATION")
        val res = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val playbackAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            val focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(playbackAttributes)
                    .build()
            audioFocusRequest = focusRequest
            am.requestAudioFocus(focusRequest)
        } else {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }

        // A denial is only logged, and nothing is retried.
        if(res != AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
            Timber.e("Video player cannot obtain audio focus!")
    }

    private fun abandonAudioFocus() {
        // Returns quietly when the fragment has no context, and in that case a stored request
        // stays set.
        val am = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Clears the stored request so a later call will not abandon it twice.
            audioFocusRequest?.let { am.abandonAudioFocusRequest(it) }
            audioFocusRequest = null
        } else {
            @Suppress("DEPRECATION")
            am.abandonAudioFocus(null)
        }
    }

    companion object {
        /**
         * How far the controls hold playback behind the live edge, 15 seconds.
         */
        private const val DELAY_FOR_LIVE_EDGE_MS = 15000L

        /**
         * Takes no arguments; playback data arrives through the shared view models rather than
         * through fragment arguments.
         */
        fun newInstance(): OttPlaybackFragment {
            Timber.d("newInstance()")
            return OttPlaybackFragment()
        }
    }
}
