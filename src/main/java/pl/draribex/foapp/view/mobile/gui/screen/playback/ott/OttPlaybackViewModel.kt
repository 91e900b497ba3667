/*
 * Drives OTT video playback for a screen: it loads player config, playlist and seek-preview data
 * in parallel, picks a DASH source, and prepares the shared player. The playback data it reads
 * comes from playbackVM. When a FreeWheel context and ad container are set, it builds an ad
 * manager and feeds it player position, seek, play/pause and end events through listeners
 * registered once on the player. Otherwise it plays directly. A video-session keep-alive runs
 * alongside each session, and pausePlayer/resumePlayer tear the session down and renew it. Views,
 * ad context and surface are attached by the host after construction, and they must be set before
 * loadPlaybackData for ads, controls and thumbnails to take effect.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott

import android.app.Application
import android.net.Uri
import android.view.SurfaceView
import android.widget.ImageView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.Player.DISCONTINUITY_REASON_SEEK
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.video.VideoListener
import com.ixdador.player.lib.Player
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.dataSourceDescription
import com.ixdador.player.lib.error.PlaybackError
import com.ixdador.player.lib.listener.OnPlayWhenReadyChangedListener
import com.ixdador.player.lib.listener.OnPlaybackErrorListener
import com.ixdador.player.lib.listener.OnPlaybackStateChangedListener
import com.ixdador.player.lib.media.info.MediaSupportInfo
import com.ixdador.player.lib.settings.TrackFormat
import com.ixdador.player.lib.tracker.PlayerProgressTracker
import com.ixdador.player.lib.tracker.ProgressListener

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.Unit

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.apputils.livedata.SingleLiveEvent
import pl.draribex.foapp.apputils.livedata.postEvent
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.rx.toLiveData
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.interactor.analytics.onetrust.GetGdprConsentUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetLangsForPlayerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetAudioLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetSubtitlesLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlaybackPreviewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayerConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subtitles.GetSubtitlesSizeUseCase
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.ad.Size
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelClient
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.ProductPlayList
import pl.draribex.foapp.domain.model.player.SourceType
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.AdBreaks
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackPreview
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.delegate.PlayableProgrammeDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.error.IxdaDorPlayerException
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlayableProgrammeState
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackConfigWithPreview
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.PlaybackData
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.IPlayerAnalyticDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics.PlayerAnalyticDelegateImpl
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.IPlayerBookmarkDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.PlayerBookmarkDelegateImpl
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession.VideoSessionKeeper
import pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail.ISeekThumbDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.thumbnail.SeekThumbDelegateImpl
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData
import pl.draribex.ixdador.freewheel.AdContainerProvider
import pl.draribex.ixdador.freewheel.AdCounterTextFactory
import pl.draribex.ixdador.freewheel.FwVideoAdManager
import pl.draribex.ixdador.freewheel.LoadingStateListener
import pl.draribex.ixdador.freewheel.PlayerControlDelegate
import pl.draribex.ixdador.freewheel.request.FreewheelRequestConfig
import pl.draribex.ixdador.ui.ControlsView
import pl.draribex.ixdador.ui.OnSeekPositionListener
import pl.draribex.ixdador.ui.SettingsView
import pl.draribex.ixdador.ui.SubtitlesLayout

import timber.log.Timber

import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants

class OttPlaybackViewModel(
    private val playbackVM: PlaybackViewModel,
    private val getPlayerConfig: GetPlayerConfigUseCase,
    private val getPlayList: GetPlayListUseCase,
    private val freewheelClient: FreewheelClient,
    private val getSubtitlesSizeUseCase: GetSubtitlesSizeUseCase,
    private val getGdprConsent: GetGdprConsentUseCase,
    private val playableProgrammeDelegate: PlayableProgrammeDelegate,
    private val getIxdaDorItemByIdAndTypeUseCase: GetIxdaDorItemByIdAndTypeUseCase,
    private val getPlaybackPreviewUseCase: GetPlaybackPreviewUseCase,
    internal val getLangsForPlayer: GetLangsForPlayerUseCase,
    private val setAudioLanguage: SetAudioLanguageUseCase,
    private val setSubtitlesLanguage: SetSubtitlesLanguageUseCase
) : BaseViewModel() {

    companion object {
        private const val MAX_CHUNKS_AVAILABILITY_DELAY_MS = 33 * 1000L
        const val DELAY_TO_LIVE_EDGE_MS = 15 * 1000L
        const val ENABLE_LIVE_TYPE_PREVIEW = true
    }

    /**
     * Written only with setValue from main-thread callbacks, so readers of ottPlaybackData below
     * see the new value right after assignment.
     */
    private val _ottPlaybackData = MutableLiveData<OttPlaybackData?>()
    val ottPlaybackDataLiveData: LiveData<OttPlaybackData?> = _ottPlaybackData

    private val _videoAspectRatio = MutableLiveData<Float>()
    val videoAspectRatioLiveData: LiveData<Float> = _videoAspectRatio

    /**
     * One-shot events: close the screen, or switch to the episode whose id is carried.
     */
    val closePlayerEvent = SingleLiveEvent<Unit>()
    val playEpisodeEvent = SingleLiveEvent<Int>()

    /**
     * These three start false and are merged in getIsLoadingLiveData. Content loading comes from
     * buffering state, ad loading from the ad manager, and ad showing from the control delegate.
     */
    private val isLoadingContentSubject = BehaviorSubject.createDefault(false)
    private val isLoadingAdSubject = BehaviorSubject.createDefault(false)
    private val isShowingVideoAdSubject = BehaviorSubject.createDefault(false)

    /**
     * Starts true so that resumePlayer does nothing until stopSession, a disposed load or a failed
     * renewal clears it.
     */
    private var isVideoSessionActiveOrDuringInitialization = true
    /**
     * Read by playWithoutAds and resumePlayer. pausePlayer sets it to whether the player was
     * playing at that moment.
     */
    private var isAutoPlayEnabled = true
    private var thumbnailContainer: ImageView? = null

    private val bookmarkDelegate: IPlayerBookmarkDelegate = PlayerBookmarkDelegateImpl()
    /**
     * Created on first use and given thumbnailContainer as it is at that moment. setControls must
     * therefore run before any seek, and later changes to thumbnailContainer, including
     * unsetViews, do not reach the delegate.
     */
    private val seekThumbDelegate: ISeekThumbDelegate by lazy { createSeekThumbDelegate() }
    /**
     * Reset to false on every loadPlaybackData. It is internal, so other code in the module can
     * read and set it.
     */
    internal var languagesInitialized = false

    private val ottPlaybackData
        get() = _ottPlaybackData.value

    private var videoSurface: SurfaceView? = null
    private var controlsView: ControlsView? = null
    private var adViewProvider: AdContainerProvider? = null

    /**
     * Both are null until the host supplies them. adManager is rebuilt per item in setupAdManager
     * and destroyed and nulled by unsetViews, onFatalError and onDetachedFromHost.
     */
    private var fwContext: IAdContext? = null
    private var adManager: FwVideoAdManager? = null
    /**
     * Formats the ad label from a position and a group count, so the second ad of three is
     * formatted with 2 and 3.
     */
    private val adCounterTextFactory = AdCounterTextFactory { (positionInGroup, groupCount) ->
        ResProvider.get().getString(R.string.player_ui_ad_label, positionInGroup, groupCount)
    }

    private var playerAnalyticDelegate: IPlayerAnalyticDelegate? = null

    private val videoListener = object : VideoListener {
        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            // Aspect is width times pixel ratio over height. For example, 1920x1080 with ratio 1.0
            // gives about 1.778, and 1440x1080 with ratio 1.333 also gives about 1.778. A zero
            // dimension falls back to 1 to avoid dividing by zero.
            val videoAspectRatio = if (height == 0 || width == 0) 1f else width * pixelWidthHeightRatio / height
            Timber.d("onVideoSizeChanged: videoAspectRatio=$videoAspectRatio width=$width height=$height unappliedRotationDegrees=$unappliedRotationDegrees pixelWidthHeightRatio=$pixelWidthHeightRatio")
            // postValue is used because it may be called from any thread, while setValue needs the
            // main thread.
            _videoAspectRatio.postValue(videoAspectRatio)
        }
    }

    private var progressTracker: PlayerProgressTracker? = null
    /**
     * Ensures playWithoutAds registers its end listener only once, however many items are loaded.
     */
    private var isEndListenerAdded = false
    /**
     * This must stay below videoListener and progressTracker. Property initializers run in
     * declaration order, and setupIxdaDorPlayer reads videoListener and assigns progressTracker.
     * If it ran earlier, it would see a null listener, or have its tracker reset to null
     * afterwards.
     */
    private val ixdaDorPlayer: Player = setupIxdaDorPlayer()

    private fun createSeekThumbDelegate(): SeekThumbDelegateImpl = SeekThumbDelegateImpl(
        getApplication<Application>(),
        this,
        thumbnailContainer,
        {
            // The delegate calls this lambda for a live reference time. For LIVE content it gets
            // the player's default live position in epoch millis, and for other content, or when
            // positions are unknown, it gets null.
            if (getPlaybackData()?.videoType == VideoType.LIVE) {
                ixdaDorPlayer.livePositions?.defaultPositionEpochMillis
            } else null
        },
        disposables
    )

    /**
     * Returns null without calling back when no data is loaded or the item's preview URL is empty.
     * Otherwise the callback runs once on the main thread with either the preview or
     * PlaybackPreview.EMPTY on failure. The subscription is also tied to the ViewModel's
     * disposables.
     */
    fun loadLivePreviewForTime(
        timeMs: Long,
        maxAvailableTimeMs: Long?,
        previewCallback: (PlaybackPreview) -> Unit
    ): Disposable? = ottPlaybackData
        ?.playbackData
        ?.item
        ?.previewDataUrl
        ?.takeIf(String::isNotEmpty)
        ?.let { dataUrl ->
            getPlaybackPreviewUseCase(dataUrl, timeMs, maxAvailableTimeMs)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { preview -> previewCallback(preview) },
                    { error ->
                        Timber.e(error)
                        previewCallback(PlaybackPreview.EMPTY)
                    }
                )
                .addTo(disposables)
        }

    private fun getPlaybackPreview(item: PlaybackableItem): Single<PlaybackPreview> {
        // Decides whether seek-stripe previews are fetched at all. Live and Programme items always
        // end with PlaybackPreview.EMPTY here, and only other items download a preview.
        val isLiveOrProgramme = item is Live || item is Programme
        return (
            if (item.previewDataUrl.isEmpty() &&
                item.type == IxdaDorItem.Type.OTT_PROGRAMME
            ) {
                // A programme without its own preview URL takes the URL of its OTT live item. If
                // the lookup does not return a PlaybackableItem, the programme's own empty URL is
                // kept. A failed lookup fails this Single, and with it the whole zip in
                // loadPlaybackData.
                getIxdaDorItemByIdAndTypeUseCase(
                    (item as Programme).ottLiveId,
                    IxdaDorItem.Type.OTT_LIVE
                )
                    .map { liveItem -> (liveItem as? PlaybackableItem)?.previewDataUrl ?: item.previewDataUrl }
            } else {
                Single.just(item.previewDataUrl)
            }
            ).flatMap { previewUrl ->
            (if (isLiveOrProgramme) Single.just(PlaybackPreview.EMPTY) else getPlaybackPreviewUseCase(previewUrl))
        }
    }

    private fun setupIxdaDorPlayer(): Player {
        Timber.d("setupIxdaDorPlayer()")
        // Runs once, during property initialization. Each listener reads adManager at callback
        // time, so the listeners added here keep working after setupAdManager swaps or nulls the
        // manager.
        return IxdaDorPlayer(
            getApplication<Application>()
        ).also { player ->
            player.initializePlayer()
            player.addVideoListener(videoListener)
            player.addPlaybackStateListener(object : OnPlaybackStateChangedListener {
                override fun onPlaybackStateChanged(it: Player.State) {
                    // Any state other than BUFFERING, including ENDED and IDLE, clears the
                    // content-loading flag.
                    isLoadingContentSubject.onNext(it == Player.State.BUFFERING)
                }
            })
            player.addPlaybackErrorListener(object : OnPlaybackErrorListener {
                override fun onPlaybackError(it: PlaybackError) {
                    Timber.e(it, "Playback error: ${it.errorCode}")
                    // Non-fatal errors are only logged, and only fatal ones reach the error
                    // LiveData. postValue is used because the callback thread is not assumed.
                    if (it.isFatal) {
                        errorLiveData.postValue(IxdaDorPlayerException(it))
                    }
                }
            })
            player.addProgressTrackerForAd()
            player.addContentSeekListenerForAd()
            player.addPlaybackStateListener(object : OnPlaybackStateChangedListener {
                override fun onPlaybackStateChanged(it: Player.State) {
                    if (it == Player.State.ENDED) {
                        // Tells the ad manager that content finished, which is where post-content
                        // ads can hook in.
                        adManager?.notifyVideoState(IConstants.VideoState.COMPLETED)
                    }
                }
            })
            player.addPlayWhenReadyChangedListener(object : OnPlayWhenReadyChangedListener {
                override fun onPlayWhenReadyChanged(it: Boolean) {
                    // Keeps the ad manager's view of content state in step: playWhenReady true is
                    // reported as PLAYING and false as PAUSED.
                    adManager?.notifyVideoState(
                        if (it) IConstants.VideoState.PLAYING else IConstants.VideoState.PAUSED
                    )
                }
            })
            // One callback can carry several formats, and each is handled separately.
            player.addTrackFormatChangedListener { it.forEach(::onTrackSettingsChanged) }
        }
    }

    private fun Player.addProgressTrackerForAd() {
        // The tracker is kept in a field so that onDetachedFromHost and onCleared can destroy it.
        // It reports the position once per second for the whole player lifetime, whether or not
        // ads are active.
        progressTracker = PlayerProgressTracker().also {
            it.setPlayer(this)
            it.start(
                object : ProgressListener {
                    override fun onProgress(position: Long, duration: Long) {
                        adManager?.notifyPlayerTimePositionUpdate(position)
                    }
                },
                1000L,
                TimeUnit.MILLISECONDS
            )
        }
    }

    private fun Player.addContentSeekListenerForAd() {
        addAnalyticsListener(object : AnalyticsListener {
            override fun onPositionDiscontinuity(
                eventTime: AnalyticsListener.EventTime,
                reason: Int
            ) {
                // Only user or programmatic seeks are forwarded. Discontinuities from other
                // causes, such as moving to the next period, are ignored.
                if (reason == DISCONTINUITY_REASON_SEEK) {
                    adManager?.notifyContentSeek(eventTime.currentPlaybackPositionMs)
                }
            }
        })
    }

    /*
     * 1. If broadcaster provides only HEVC source -> choose it ONLY if HEVC is
     *    supported by the current device
     * 2. If broadcaster provides both HEVC and non-HEVC source -> prefer HEVC ONLY if HEVC
     *    is supported by the current device,
     *    otherwise choose non-HEVC
     */
    private fun selectDashMediaSource(productPlayList: ProductPlayList): Pair<SourceType, String> {
        fun logSelectedSource(sourceUrl: String) {
            Timber.d("selectDashMediaSource: $sourceUrl")
        }

        val nonHevcSource = productPlayList.dashUrl
        val hevcSource = productPlayList.dashHevcUrl

        // The thrown AppException is caught in onSuccessLoadPlayerConfigAndPlayList and posted as
        // the screen error. For example, a blank DASH URL plus an HEVC URL on a device without
        // HEVC support ends in PLAYER_ERROR_NOT_SUPPORTED_FILE.
        if (hevcSource.isBlank() && nonHevcSource.isBlank()) {
            throw AppException(AppException.Type.SOURCE_UNAVAILABLE, "no source provided")
        } else if (hevcSource.isNotBlank()) {
            if (MediaSupportInfo.isHevcSupported()) {
                logSelectedSource(hevcSource)
                return Pair(SourceType.DASH_HEVC, hevcSource)
            } else if (nonHevcSource.isBlank()) {
                throw AppException(AppException.Type.PLAYER_ERROR_NOT_SUPPORTED_FILE, "only HEVC source provided, but not supported by device")
            }
        }

        // Reached when there is no HEVC URL, or when HEVC is present but unsupported and a plain
        // DASH URL exists.
        logSelectedSource(nonHevcSource)
        return Pair(SourceType.DASH, nonHevcSource)
    }

    private fun checkProgrammePlayableState(programme: Programme): PlayableProgrammeState {
        return playableProgrammeDelegate.getPlayableStateForProgramme(programme)
    }

    internal fun loadPlaybackData(playbackData: PlaybackData) {
        // Loading is shown before any request starts. The buffering listener clears it once the
        // player reports a non-buffering state.
        isLoadingContentSubject.onNext(true)

        languagesInitialized = false

        if (playbackData.item is Programme) {
            // Programmes the delegate marks as not playable post their exception and stop here,
            // before any network request.
            when (val playableProgrammeState = checkProgrammePlayableState(playbackData.item)) {
                is PlayableProgrammeState.Error -> {
                    errorLiveData.postValue(playableProgrammeState.exception)
                    Timber.i("Programme with error")
                    return
                }
                else -> Timber.i("Programme should be played")
            }
        }

        var videoSessionDisposable: Disposable? = null
        // The Disposable of the player-config subscription is captured so that disposing the
        // zipped chain also cancels that request explicitly.
        val playerConfigSingle = getPlayerConfig(
            playbackData.item,
            playbackData.mediaSourceType,
            playbackData.videoType
        ).doOnSubscribe { videoSessionDisposable = it }

        val playListSingle = getPlayList(playbackData.item, playbackData.mediaSourceType, playbackData.videoType)

        val previewConfigSingle = getPlaybackPreview(playbackData.item)

        // All three requests run together. The first error cancels the others and goes to
        // errorLiveData on the main thread, which is why setValue is enough there.
        Singles.zip(
            playerConfigSingle,
            playListSingle,
            previewConfigSingle
        ) { playerConfig: PlayerConfig, productPlayList: ProductPlayList, preview: PlaybackPreview ->
            PlaybackConfigWithPreview(playerConfig, productPlayList, preview)
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                // Disposing the chain, for example when the ViewModel clears disposables, also
                // marks the session inactive so a later resumePlayer can start a new one.
                videoSessionDisposable?.dispose()
                isVideoSessionActiveOrDuringInitialization = false
            }
            .subscribe(
                { onSuccessLoadPlayerConfigAndPlayList(playbackData, it) },
                errorLiveData::setValue
            ).addTo(disposables)
    }

    private fun onSuccessLoadPlayerConfigAndPlayList(
        playbackData: PlaybackData,
        playbackConfigWithPreview: PlaybackConfigWithPreview
    ) {
        val item = playbackData.item
        // Only items with ad-break and category data can be played here, and others are dropped
        // with a log line.
        if (item !is MediaDescriptionItem) {
            Timber.e("Unsupported item !is MediaDescriptionItem")
            return
        }

        // The previous item is stopped and its keep-alive ended before a new source is chosen. If
        // source selection then fails, the screen is left stopped with the error.
        stopPlayback()

        val productPlayList = playbackConfigWithPreview.productPlayList
        val sourcePair = try {
            selectDashMediaSource(productPlayList)
        } catch (e: Throwable) {
            errorLiveData.postValue(e)
            return
        }
        val sourceType = sourcePair.first
        val sourceUrl = sourcePair.second
        Timber.d("Selected media source: $sourceType $sourceUrl")

        // Set before the steps below, because setupPlayerAnalytics takes it with a non-null
        // assertion and the control delegate reads it while ads run.
        _ottPlaybackData.value = OttPlaybackData(
            playbackData,
            playbackConfigWithPreview.productPlayList,
            playbackConfigWithPreview.playerConfig,
            sourceUrl,
            sourceType,
            playbackConfigWithPreview.preview.stripesConfig,
            playbackConfigWithPreview.preview.stripes
        )

        ottPlaybackData?.run {
            seekThumbDelegate.updateStripes(previewStripeConfig, previewStripes)
        }
        // Must come before analytics and bookmarks, which both receive the resulting adManager,
        // possibly null.
        setupAdManager(item)

        setupPlayerAnalytics(ottPlaybackData!!, adManager)
        bookmarkDelegate.setupBookmarkController(ixdaDorPlayer, item, playbackData.videoType, adManager)

        // The start time is used only when useStartTime is exactly true. Null or false plays from
        // the player's default start, which playWithAds passes on as 0.
        val startTimeMs = if (playbackData.useStartTime == true) playbackData.startTimeMs else null
        prepareMediaSource(sourceUrl, productPlayList.drmUrl, startTimeMs)

        // The ad path starts content through the ad manager's delegate callbacks. The plain path
        // plays immediately if autoplay is allowed.
        when {
            adManager != null -> playWithAds(item, playbackData.videoType, startTimeMs ?: 0L, adManager!!)
            else -> playWithoutAds()
        }

        // Marked active again because stopPlayback above cleared it. The keep-alive then renews
        // this config's session and calls onVideoSessionExpired if renewal fails.
        isVideoSessionActiveOrDuringInitialization = true
        VideoSessionKeeper.startKeepAlive(playbackConfigWithPreview.playerConfig.videoSession, ::onVideoSessionExpired)
    }

    private fun prepareMediaSource(sourceUrl: String, drmUrl: String?, startTimeMs: Long?) {
        val sourceDescription = dataSourceDescription {
            sourceUri = Uri.parse(sourceUrl)
            // A null DRM URL gives a source without a DRM URI.
            drmUri = drmUrl?.let(Uri::parse)
        }
        ixdaDorPlayer.setDataSource(sourceDescription, startTimeMs)
    }

    private fun setupPlayerAnalytics(ottPlaybackData: OttPlaybackData, adMgr: FwVideoAdManager?) {
        // The previous delegate is released first so that only one analytics delegate stays
        // attached to the shared player.
        playerAnalyticDelegate?.releasePlayerAnalytics()
        playerAnalyticDelegate = PlayerAnalyticDelegateImpl(
            ixdaDorPlayer,
            ottPlaybackData,
            adMgr
        ).apply {
            setupPlayerAnalytics()
            reportWatchEvent()
        }
    }

    private fun getPlayerControlDelegate(ixdaDorPlayer: Player): PlayerControlDelegate {
        return object : PlayerControlDelegate {
            override fun requestContentStart() {
                Timber.d("requestContentStart")
                // Used when the ad manager hands control back to content for the first time.
                videoSurface?.isVisible = true
                controlsView?.isVisible = true
                isShowingVideoAdSubject.onNext(false)
                // Live content jumps to the default live position before playing, so time spent in
                // pre-content ads is not added as delay.
                if (ottPlaybackData?.playbackData?.videoType == VideoType.LIVE) {
                    ixdaDorPlayer.seekToDefaultPosition()
                }
                ixdaDorPlayer.play()
            }

            override fun requestContentPause() {
                Timber.d("requestContentPause")
                // The surface becomes GONE, while the controls become INVISIBLE after their own
                // hide. The ad container then has the screen, and isShowingVideoAdSubject switches
                // the loading indicator to ad loading only.
                videoSurface?.isVisible = false
                controlsView?.run {
                    forceHideAllControl()
                    isInvisible = true
                }
                ixdaDorPlayer.pause()
                isShowingVideoAdSubject.onNext(true)
            }

            override fun requestContentResume() {
                Timber.d("requestContentResume")
                // Unlike requestContentStart, resuming never seeks, even for live content, so
                // playback continues where it paused.
                videoSurface?.isVisible = true
                controlsView?.isVisible = true
                isShowingVideoAdSubject.onNext(false)
                ixdaDorPlayer.play()
            }
        }
    }

    private fun setupAdManager(item: MediaDescriptionItem) {
        // Ads need both the FreeWheel context and the ad container. If either is missing,
        // adManager is left as it was, and after unsetViews or onFatalError that means null, so
        // the item plays without ads.
        if (fwContext != null && adViewProvider != null) {
            // The old manager is destroyed before the new one is built, so two managers never
            // drive the same player.
            adManager?.destroy()

            val allowSkip = item.adBreaks.allowSeekForwardWithoutShowingAd
            val playerControlDelegate =
                getPlayerControlDelegate(ixdaDorPlayer)
            val gdprConsent = getGdprConsent()
            adManager = FwVideoAdManager(fwContext!!, playerControlDelegate, adViewProvider!!, allowSkip, fwGdprConsent = gdprConsent, adCounterTextFactory = adCounterTextFactory)
        }
    }

    private fun playWithAds(
        mediaDescriptionItem: MediaDescriptionItem,
        videoType: VideoType,
        startTimeBookmark: Long,
        adm: FwVideoAdManager
    ) {
        // Ad-break positions, and which of them have played, are drawn on the controls' seek bar.
        adm.setAdBreakListener { adGroupTimesMs, playedAdGroups ->
            controlsView?.setAdGroupTimesMs(adGroupTimesMs, playedAdGroups)
        }
        adm.setLoadingStateListener(LoadingStateListener(isLoadingAdSubject::onNext))
        adm.setOnContentAndAdComplete {
            // Called once content and its ads are done, and it leads either to the next episode or
            // to closing the player.
            onPlaybackOrAdsEnded(mediaDescriptionItem as PlaybackableItem)
        }
        // Live streams drop every break whose type string is "MIDROLL" and keep the others in
        // order. Other video types pass all linear breaks through.
        val adBreaks: List<Pair<String, Long>> = when (videoType) {
            VideoType.LIVE -> with(AdBreaks) { mediaDescriptionItem.adBreaks.toLinearAdsArray() }
                .filterNot { (type, _) -> type == "MIDROLL" }
            else -> with(AdBreaks) { mediaDescriptionItem.adBreaks.toLinearAdsArray() }
        }
        // The item duration is multiplied by 1000, so 3600 becomes 3600000. The container size is
        // null when no container is attached.
        val contentData = AdContextData(
            mediaDescriptionItem.mainCategory.label,
            mediaDescriptionItem.id,
            mediaDescriptionItem.duration * 1000L,
            adViewProvider?.adContainer?.run { Size(measuredWidth, measuredHeight) }
        )
        adm.requestAdsAndStartContent(
            freewheelClient.requestConfigFactory.create(contentData) as FreewheelRequestConfig,
            adBreaks,
            startTimeBookmark
        )
    }

    private fun playWithoutAds() {
        adViewProvider?.adContainer?.isVisible = false
        // The flag is set in also, so only the first call adds the listener. It reads
        // getPlaybackData when the ENDED state arrives, so it follows whatever item is current at
        // that time.
        if (!isEndListenerAdded) ixdaDorPlayer.addPlaybackStateListener(object : OnPlaybackStateChangedListener {
            override fun onPlaybackStateChanged(it: Player.State) {
                if (it == Player.State.ENDED) {
                    onPlaybackOrAdsEnded(getPlaybackData()?.item)
                }
            }
        }).also { isEndListenerAdded = true }
        if (isAutoPlayEnabled) {
            ixdaDorPlayer.play()
        }
    }

    private fun onPlaybackOrAdsEnded(item: PlaybackableItem?) {
        // An episode with a next episode id posts that id for the host to play. Any other item, or
        // a last episode, closes the player.
        if (item is Episode) {
            val nextId = item.nextEpisode?.id
            if (nextId != null) {
                playEpisodeEvent.postValue(nextId)
            } else {
                closePlayerEvent.postEvent()
            }
        } else {
            closePlayerEvent.postEvent()
        }
    }

    /**
     * With an ad manager, this only reports COMPLETED. Closing then depends on the completion
     * callback registered in playWithAds. Without an ad manager, the player closes at once.
     */
    fun onProgrammeEnded() = adManager?.run {
        notifyVideoState(IConstants.VideoState.COMPLETED)
    } ?: closePlayerEvent.postEvent()

    internal fun onVideoSessionExpired(error: Throwable) {
        // Uses setValue, so the keep-alive must invoke this on the main thread.
        errorLiveData.value = error
        playerAnalyticDelegate?.reportError(AnalyticsErrorCode.VIDEO_SESSION_EXPIRED)
        ixdaDorPlayer.stop()
    }

    fun setSubtitlesOutput(subtitlesLayout: SubtitlesLayout) {
        subtitlesLayout.setSubtitlesSize()
        ixdaDorPlayer.addTextOutput(subtitlesLayout.textOutput)
    }

    fun removeSubtitlesOutput(subtitlesLayout: SubtitlesLayout) {
        ixdaDorPlayer.removeTextOutput(subtitlesLayout.textOutput)
    }

    private fun SubtitlesLayout.setSubtitlesSize() {
        setupSubtitlesSizeByScreenHeightFraction(
            getSubtitlesSizeUseCase(ResUtils.isTablet()).toFloat() / 100
        )
    }

    fun setAdViewProvider(adViewProvider: AdContainerProvider?) {
        this.adViewProvider = adViewProvider
    }

    fun setControls(controlsView: ControlsView) {
        this.controlsView = controlsView
        // Stored before any seek can happen, because the lazy seekThumbDelegate takes this value
        // when it is first created.
        this.thumbnailContainer = controlsView.previewImageView
        // The cast holds because setupIxdaDorPlayer always builds a IxdaDorPlayer.
        controlsView.setPlayer(ixdaDorPlayer as IxdaDorPlayer)
        setControlsSeekPositionListener(controlsView)
    }

    private fun setControlsSeekPositionListener(controlsView: ControlsView) {
        // The three calls arrive in order start, move and stop. Each move asks the delegate for
        // the thumbnail at that position.
        controlsView.setOnSeekPositionListener(object : OnSeekPositionListener {
            override fun onStartSeeking() {
                seekThumbDelegate.startSeek()
            }

            override fun onMoveSeeking(positionMs: Long) {
                seekThumbDelegate.loadThumbForPos(positionMs)
            }

            override fun onStopSeeking() {
                seekThumbDelegate.stopSeek()
            }
        })
    }

    fun setPlaybackSettings(settingsView: SettingsView) {
        // Same cast as in setControls; the player is always a IxdaDorPlayer.
        settingsView.setPlayer(ixdaDorPlayer as IxdaDorPlayer)
    }

    fun onTrackSettingsChanged(trackFormat: TrackFormat) {
        when (trackFormat) {
            is TrackFormat.VideoTrackFormat -> playerAnalyticDelegate?.reportVideoSettingsChanged(trackFormat)
            is TrackFormat.AudioTrackFormat -> setAudioLanguage(trackFormat.language).fireAndForget()
            is TrackFormat.TextTrackFormat -> setSubtitlesLanguage(trackFormat.language).fireAndForget()
        }
    }

    fun stopPlayback() {
        Timber.d("stopPlayback()")

        // Stops the player and the keep-alive, but keeps the ad manager and listeners, unlike
        // onFatalError.
        ixdaDorPlayer.stop()
        stopSession()
    }

    fun onFatalError() {
        Timber.d("onFatalError()")
        // Ends the session and drops the ad manager, but does not stop the player itself.
        stopSession()
        adManager?.destroy()
        adManager = null
    }

    /**
     * Clears view references so the ViewModel does not hold the detached views. The ad manager is
     * destroyed because it was built around the old ad container.
     */
    fun unsetViews() {
        adManager?.destroy()
        adManager = null
        adViewProvider = null
        controlsView = null
        videoSurface = null
        thumbnailContainer = null
    }

    /**
     * Releases the player and tracker when the host goes away. onCleared repeats the release,
     * which also frees the bookmark and analytics delegates.
     */
    fun onDetachedFromHost() {
        adManager?.destroy()
        adManager = null
        progressTracker?.destroy()
        ixdaDorPlayer.releasePlayer()
    }

    override fun onCleared() {
        bookmarkDelegate.releaseBookmarkController()
        playerAnalyticDelegate?.releasePlayerAnalytics()
        progressTracker?.destroy()
        ixdaDorPlayer.releasePlayer()
        super.onCleared()
    }

    fun setupFwAdContext(fwContext: IAdContext) {
        this.fwContext = fwContext
    }

    fun setSurfaceView(videoSurface: SurfaceView) {
        this.videoSurface = videoSurface
        ixdaDorPlayer.setSurfaceHolder(videoSurface.holder)
    }

    /**
     * Each call builds a new stream. While a video ad is on screen, only ad loading counts.
     * Otherwise, either flag shows loading. For example, content buffering while an ad shows and
     * has loaded gives false.
     */
    fun getIsLoadingLiveData(): LiveData<Boolean> =
        Observables.combineLatest(isLoadingContentSubject, isLoadingAdSubject, isShowingVideoAdSubject)
            .distinctUntilChanged()
            .map { (isLoadingContent, isLoadingAd, isShowingVideoAd) ->
                val isLoading = if (isShowingVideoAd) isLoadingAd else isLoadingContent || isLoadingAd
                isLoading
            }
            .toLiveData()

    fun resumePlayer() {
        // Returns early while a session is active or a renewal is in flight. pausePlayer,
        // stopPlayback, onFatalError, a disposed load or a failed renewal must have run first.
        if (isVideoSessionActiveOrDuringInitialization) return
        Timber.d("resumePlayer()")
        val data = getPlaybackData()
        if (data != null) {
            // Set before the request so that a second call during the request returns early.
            isVideoSessionActiveOrDuringInitialization = true
            var videoSessionDisposable: Disposable? = null
            getPlayerConfig(
                data.item,
                data.mediaSourceType,
                data.videoType
            )
                .doOnSubscribe { videoSessionDisposable = it }
                .doOnDispose {
                    videoSessionDisposable?.dispose()
                    isVideoSessionActiveOrDuringInitialization = false
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { config ->
                        if (config == PlayerConfig.EMPTY) return@subscribe
                        _ottPlaybackData.value = ottPlaybackData?.copy(playerConfig = config)
                        VideoSessionKeeper.startKeepAlive(config.videoSession, ::onVideoSessionExpired)
                        playerAnalyticDelegate?.updatePlayerConfig(config)
                        // The player was stopped by pausePlayer, so it is restarted with the
                        // stored source. It plays again only if it was playing when paused.
                        ixdaDorPlayer.restart()
                        if (isAutoPlayEnabled && ixdaDorPlayer.playbackState != Player.State.PLAYING) {
                            ixdaDorPlayer.play()
                        }
                    },
                    {
                        // Cleared so that a later resumePlayer can try again.
                        isVideoSessionActiveOrDuringInitialization = false
                        Timber.e(it)
                        errorLiveData.value = it
                    }
                )
                .addTo(disposables)
        }
    }

    fun playPlayer() {
        // Avoids calling play again when the player already reports PLAYING.
        if (ixdaDorPlayer.playbackState != Player.State.PLAYING) {
            ixdaDorPlayer.play()
        }
    }

    fun pausePlayer() {
        Timber.d("pausePlayer()")
        // Records whether playback was running, so resumePlayer and playWithoutAds only auto-play
        // when it was.
        isAutoPlayEnabled = ixdaDorPlayer.playbackState == Player.State.PLAYING
        ixdaDorPlayer.pause()
        // The player is fully stopped and the session ended, so resuming needs a fresh player
        // config from resumePlayer.
        ixdaDorPlayer.stop()
        stopSession()
    }

    private fun stopSession() {
        Timber.v("stopSession()")
        // Clearing this flag is what lets resumePlayer run again.
        isVideoSessionActiveOrDuringInitialization = false
        VideoSessionKeeper.stop()
    }

    internal fun getPlaybackData(): PlaybackData? {
        // Playback data comes from the shared playbackVM rather than from ottPlaybackData, so it
        // is available even before loading has finished.
        return playbackVM.playbackData
    }

    fun createProductTitle(item: PlaybackableItem) =
        if (item is Programme)
            UiDataFormatter.createMetaData(
                ResProvider.get(),
                UiRawData.Text(item.title),
                UiRawData.Period(item.since, item.till)
            )
        else item.title
}
