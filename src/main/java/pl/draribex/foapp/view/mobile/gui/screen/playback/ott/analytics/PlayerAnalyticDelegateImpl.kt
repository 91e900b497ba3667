/*
 * Attaches analytics reporting and a tracking session to one player for one OTT playback, and
 * detaches them again. setupPlayerAnalytics registers a track-format listener, an event
 * broadcaster, a progress broadcaster, an ad listener, a tracking session and the Gemius product.
 * releasePlayerAnalytics removes them in roughly the reverse order. A single mutable
 * VideoTechnicalParameters object is shared throughout: the format listener and settings reports
 * write bitrates and resolution into it, and the broadcasters, ad listener and error reports all
 * receive that same instance. updatePlayerConfig replaces the config and restarts only the
 * tracking session.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import com.ixdador.player.lib.Player
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.listener.OnTrackFormatChangedListener
import com.ixdador.player.lib.settings.TrackFormat
import com.ixdador.tracking.model.TrackingContentData
import com.ixdador.tracking.model.TrackingSessionConfig
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerErrorUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.SetProductForGemiusStreamUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.AnalyticsErrorCode
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.player.PlayerConfig
import pl.draribex.foapp.domain.model.player.VideoType
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.view.mobile.gui.screen.playback.model.OttPlaybackData
import pl.draribex.foapp.view.mobile.gui.util.AnalyticUtils
import pl.draribex.ixdador.freewheel.FwVideoAdManager

/**
 * ottPlaybackData is a var because updatePlayerConfig replaces it; when adManager is null, the ad
 * setup and release steps do nothing.
 */
class PlayerAnalyticDelegateImpl(
    private val ixdaDorPlayer: Player,
    private var ottPlaybackData: OttPlaybackData,
    private val adManager: FwVideoAdManager? = null,
    private val videoTechnicalParameters: VideoTechnicalParameters = VideoTechnicalParameters()
) : KoinComponent, IPlayerAnalyticDelegate {

    /**
     * Koin resolves these use cases lazily, on first access rather than at construction.
     */
    private val reportShowAppViewUseCase: ReportShowAppViewUseCase by inject()
    private val addPlayerEventUseCase: AddPlayerEventUseCase by inject()
    private val addPlayerErrorUseCase: AddPlayerErrorUseCase by inject()
    private val setProductForGemiusStreamUseCase: SetProductForGemiusStreamUseCase by inject()
    private val trackCurrentProfile by inject<TrackCurrentProfileUseCase>()

    /**
     * Writes the bitrate range into the shared parameters. The max is the highest bitrate among
     * all video formats, Auto included. The min is the lowest among non-Auto formats. For example,
     * bitrates 3000, 1500 and 800 plus Auto give min 800, and max 3000 unless Auto's bitrate is
     * higher. With no video formats, both values become null.
     */
    private val trackFormatAnalyticsListener = object : OnTrackFormatChangedListener {
        override fun onTrackFormatChanged(trackFormats:  List<TrackFormat>) {
            val videoFormat = trackFormats.filterIsInstance<TrackFormat.VideoTrackFormat>()
            val encodesSortedByBitrate = videoFormat.sortedByDescending {
                it.bitrate
            }
            videoTechnicalParameters.maxVideoBitrate =
                encodesSortedByBitrate.firstOrNull()?.bitrate
            videoTechnicalParameters.minVideoBitrate =
                encodesSortedByBitrate.lastOrNull {
                    it !is TrackFormat.VideoTrackFormat.Auto
                }?.bitrate
        }
    }

    /**
     * The cast throws if the item is not a MediaDescriptionItem, and every method that reads
     * product depends on it.
     */
    private val product: MediaDescriptionItem
        get() = ottPlaybackData.playbackData.item as MediaDescriptionItem

    private val isLiveProgramme: Boolean
        get() = ottPlaybackData.playbackData.videoType == VideoType.LIVE

    // A profile id of Profile.NO_ID is not reported
    private val currentProfileId: Int?
        get() = trackCurrentProfile().blockingFirst().id.takeUnless { it == Profile.NO_ID }

    /**
     * Both fields are null outside the setup–release window, so the release methods do nothing for
     * a null field.
     */
    private var playerEventAnalyticsBroadcaster: PlayerEventAnalyticsBroadcaster? = null
    private var videoProgressAnalyticsBroadcaster: VideoProgressAnalyticsBroadcaster? = null

    /**
     * setupAnalyticsBroadcaster stores contentUrl in the shared parameters before the broadcaster
     * that receives them is built.
     */
    override fun setupPlayerAnalytics() {
        ixdaDorPlayer.addTrackFormatChangedListener(trackFormatAnalyticsListener)
        setupAnalyticsBroadcaster()
        setupVideoProgressAnalytics()
        setupAdAnalytics()
        setupTracking()
        setupGemiusProgram()
    }

    /**
     * The track-format listener is removed last, after everything that reads the parameters it
     * writes.
     */
    override fun releasePlayerAnalytics() {
        releaseTracking()
        releaseAdAnalytics()
        releaseVideoProgressAnalytics()
        releaseAnalyticsBroadcaster()
        ixdaDorPlayer.removeTrackFormatChangedListener(trackFormatAnalyticsListener)
    }

    /**
     * copy keeps every other field of the playback data. Only tracking is restarted, because it is
     * the only setup step that reads playerConfig.
     */
    override fun updatePlayerConfig(playerConfig: PlayerConfig) {
        ottPlaybackData = ottPlaybackData.copy(playerConfig = playerConfig)
        releaseTracking()
        setupTracking()
    }

    override fun reportWatchEvent() {
        reportShowAppViewUseCase(
            product.slug,
            "WATCH"
        ).fireAndForget()
    }

    /**
     * The bitrate is mapped to a quality label for this event. The bitrate and resolution also
     * stay in the shared parameters, so later events and errors carry them too.
     */
    override fun reportVideoSettingsChanged(videoTrackFormat: TrackFormat.VideoTrackFormat) {
        val videoMetaData = pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData(product)
        videoMetaData.streamQuality = AnalyticUtils.getStreamQuality(videoTrackFormat.bitrate)
        videoTechnicalParameters.videoBitRate = videoTrackFormat.bitrate
        videoTechnicalParameters.videoResolution = AnalyticUtils.getResolutionString(videoTrackFormat.width, videoTrackFormat.height)
        addPlayerEventUseCase(
            eventType = EventType.CHANGE_PLAYING_SETTINGS,
            videoData = videoMetaData,
            videoTechnicalParameters = videoTechnicalParameters
        ).fireAndForget()
    }

    /**
     * Each error goes to two places: the analytics use case, and the tracking library's numeric
     * error event.
     */
    override fun reportError(errorCode: AnalyticsErrorCode) {
        addPlayerErrorUseCase(
            errorCode = errorCode,
            videoMetaData = pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData(product),
            videoTechnicalParameters = videoTechnicalParameters
        ).fireAndForget()

        IxdaDorTracking.addErrorEvent(errorCode.number)
    }

    private fun setupGemiusProgram() {
        setProductForGemiusStreamUseCase(product).fireAndForget()
    }

    private fun setupAnalyticsBroadcaster() {
        // contentUrl must be set here so the broadcaster created next already sees it.
        videoTechnicalParameters.contentUrl = product.shareUrl

        playerEventAnalyticsBroadcaster = PlayerEventAnalyticsBroadcaster(
            product,
            videoTechnicalParameters
        )
        // The same instance is registered as both an analytics listener and a playback-error
        // listener; the !! relies on the assignment just above.
        ixdaDorPlayer.addAnalyticsListener(playerEventAnalyticsBroadcaster!!)
        ixdaDorPlayer.addPlaybackErrorListener(playerEventAnalyticsBroadcaster!!)
    }

    private fun releaseAnalyticsBroadcaster() {
        playerEventAnalyticsBroadcaster?.let {
            ixdaDorPlayer.removePlaybackErrorListener(it)
            ixdaDorPlayer.removeAnalyticsListener(it)
            playerEventAnalyticsBroadcaster = null
        }
    }

    private fun setupVideoProgressAnalytics() {
        videoProgressAnalyticsBroadcaster =
            VideoProgressAnalyticsBroadcaster(ixdaDorPlayer, product, isLiveProgramme)

        // The tick generator is enabled before the position tracker is initialised.
        videoProgressAnalyticsBroadcaster?.enableTickGenerator(true)
        videoProgressAnalyticsBroadcaster?.initPlayerPositionTracker()
    }

    private fun releaseVideoProgressAnalytics() {
        // Ticks are stopped before destroy, so none fire on a destroyed broadcaster.
        videoProgressAnalyticsBroadcaster?.enableTickGenerator(false)
        videoProgressAnalyticsBroadcaster?.destroy()

        videoProgressAnalyticsBroadcaster = null
    }

    /**
     * A new listener instance is created on each setup; release clears it by passing null.
     */
    private fun setupAdAnalytics() {
        adManager?.setAdAnalyticEventListener(
            AdAnalyticEventListener(
                product,
                videoTechnicalParameters
            )
        )
    }

    private fun releaseAdAnalytics() {
        adManager?.setAdAnalyticEventListener(null)
    }

    private fun setupTracking() {
        // Ends any earlier session first, so only the session from the current config stays
        // active.
        releaseTracking()
        // When the config has no tracking session config, nothing starts, and the earlier session
        // has already been ended. The title falls back to title when originalTitle is blank, for
        // example "  ".
        ottPlaybackData.playerConfig.trackingBoSessionConfig?.apply {
            // The cast throws if the player is any Player other than a IxdaDorPlayer.
            IxdaDorTracking.startSession(
                TrackingSessionConfig(
                    trackingServerUrl = trackingServerUrl,
                    customerId = customerId,
                    sessionId = sessionId,
                    subscriberId = subscriberId?.toString(),
                    subscriberProfileId = currentProfileId?.toString(),
                    contentData = TrackingContentData(
                        productId = productId ?: 0,
                        productType = customData?.productType ?: "",
                        productTitle = product.originalTitle.takeIf { it.isNotBlank() }
                            ?: product.title,
                        durationSec = product.duration,
                        sourceType = ottPlaybackData.sourceType.toString(),
                        sourceUrl = ottPlaybackData.sourceUrl
                    )
                ),
                ixdaDorPlayer as IxdaDorPlayer
            )
        }
    }

    /**
     * endSession is called even when no session was started.
     */
    private fun releaseTracking() {
        IxdaDorTracking.endSession()
    }
}
