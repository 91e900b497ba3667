/*
 * Runs ad breaks around a content player. It builds an ad request from back-office slot data,
 * sorts the returned slots into preroll, midroll, postroll, overlay and pause lists, and pauses or
 * resumes content through the player delegate. Ad context events for load, impression, slot start,
 * slot end and errors feed back into the same state, so the end of a slot decides whether the next
 * preroll, the next postroll or resumed content comes next. The host must pass position, seek and
 * video state through the notify methods, and must call destroy to detach listeners, stop slots
 * and empty the container.
 */
package pl.draribex.ixdador.freewheel

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import kotlin.math.roundToInt
import pl.draribex.ixdador.ads_freewheel.R
import pl.draribex.ixdador.freewheel.analytics.AdAnalyticListener
import pl.draribex.ixdador.freewheel.analytics.AdEventData
import pl.draribex.ixdador.freewheel.analytics.AdParams
import pl.draribex.ixdador.freewheel.analytics.EventAdType
import pl.draribex.ixdador.freewheel.request.FreewheelRequestConfig
import pl.draribex.ixdador.freewheel.request.FreewheelRequestFactory
import pl.draribex.ixdador.freewheel.utils.*
import timber.log.Timber
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEvent
import tv.freewheel.ad.interfaces.IEventListener
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.ad.request.config.ConsentConfiguratons.GDPRConsentConfiguration
import tv.freewheel.ad.request.config.TemporalSlotConfiguration
import tv.freewheel.ad.slot.Slot

/**
 * Keeps at most one linear slot and at most one overlay slot active at a time, tracked in
 * currentLinearAdSlot and currentOverlayAdSlot. When allowSeekForwardWithoutShowingAd is true,
 * forward seeks only record the new position and never trigger an ad.
 */
class FwVideoAdManager(
    private val adContext: IAdContext,
    private val playerControlDelegate: PlayerControlDelegate,
    private val adContainerProvider: AdContainerProvider,
    private val allowSeekForwardWithoutShowingAd: Boolean = false,
    private var preloadStrategy: PreloadStrategy = PreloadStrategy.None,
    private val fwGdprConsent: String = "",
    private val adCounterTextFactory: AdCounterTextFactory,
) {
    /**
     * Chooses which pending slots preloadSlots asks to preload each time content resumes after a
     * linear ad.
     */
    sealed class PreloadStrategy {
        object None : PreloadStrategy()
        object OnlyNextOne : PreloadStrategy()
        object AllAfterFirstLinearAdPlayed : PreloadStrategy()
    }

    /**
     * Cached once from the ad context so onEventRequestCompleted can compare event types without
     * fetching the constants again.
     */
    private val constants = adContext.constants

    private var adAnalyticListener: AdAnalyticListener? = null

    /**
     * Stays null when the container provider returns no container or the inflated root is not a
     * TextView; every use is null-safe, so the counter is then simply skipped.
     */
    private var adCounter: TextView? = null
    private var skipAdButton: View? = null
    /**
     * Starts as a no-op so removeCallbacks in startCounter and destroy is valid before any counter
     * has been started; startCounter replaces it with the self-reposting updater.
     */
    private var adCounterUpdater = Runnable { }

    /**
     * Milliseconds, or NOT_SET_LONG (-1) when the request config has no duration; updateAdMarkers
     * adds a postroll marker only when a duration is set.
     */
    private var contentDurationMs = NOT_SET_LONG
    /**
     * A value above zero means playback starts mid-content, so preroll slots are neither requested
     * nor queued.
     */
    private var contentStartTimePositionMs = NOT_SET_LONG
    /**
     * Starts at -1, so the first forward seek is measured from -0.001 s.
     */
    private var contentPositionMs = NOT_SET_LONG
    /**
     * Null until the first notifyVideoState call; once it is COMPLETED, every later state is
     * ignored.
     */
    private var videoState: IConstants.VideoState? = null
    /**
     * Set by the first content start, whether normal or the fallback in playLinearAd; it decides
     * whether a failed linear ad resumes content or starts it.
     */
    private var contentStarted = false
    /**
     * Keyed by event name so destroy can remove exactly the listeners this instance added to the
     * shared ad context.
     */
    private val attachedEventListenersToContext = HashMap<String, IEventListener>()
    /**
     * Preroll, postroll and pause slots keep the ad context's order and are consumed from index 0.
     */
    private val prerollSlots = mutableListOf<ISlot>()
    private val postrollSlots = mutableListOf<ISlot>()
    private val pauseSlots = mutableListOf<ISlot>()
    /**
     * Midroll and overlay sets are ordered by time position. The comparator treats two slots with
     * the same time position as equal, so only the first one added is kept, and remove drops
     * whichever slot matches that time.
     */
    private val midrollSlots = sortedSetOf<ISlot>(COMPARATOR_BY_TIME_POSITION)
    private val overlaySlots = sortedSetOf<ISlot>(COMPARATOR_BY_TIME_POSITION)
    /**
     * Filled when the request completes, mapping each midroll or overlay slot to timePosition +
     * totalDuration in seconds; slots missing from the map fall back to timePosition + 20 s in
     * isCurrentPositionInAdTimeWindow.
     */
    private var temporalSlotEndTimePositionMap = mutableMapOf<ISlot, Double>()
    private var currentOverlayAdSlot: ISlot? = null
    private var currentLinearAdSlot: ISlot? = null
    /**
     * Null listeners are replaced by no-op objects so calls never need null checks.
     */
    private var adBreakListener: AdMarkerListener = EMPTY_AD_MARKER_LISTENER
    private var loadingStateListener: LoadingStateListener = EMPTY_LOADING_STATE_LISTENER
    private var onContentAndAdComplete: Runnable = Runnable { }

    /**
     * The event listeners are attached first so that no ad context event is missed. The counter
     * and skip button are then added to the container in that order, and both start hidden.
     */
    init {
        attachEventListeners()
        addCounter()
        addSkipAdButton()
    }

    private fun addCounter() {
        // Inflates without attaching so the view can be cast, then adds it by hand and hides it
        // until startCounter shows it.
        adContainerProvider.getAdContainer()?.let { adContainer ->
            adCounter = LayoutInflater.from(adContainer.context)
                .inflate(
                    R.layout.ad_counter_label,
                    adContainer,
                    false
                )?.also {
                    adContainer.addView(it)
                    it.isVisible = false
                } as? TextView
        }
    }

    /**
     * Every error key listed here goes through onError, which reports only when the event maps to
     * a known slot. The other keys feed the playback flow and the analytics flow.
     */
    private fun attachEventListeners() {
        attachEventListener("complete") {
            onAdAnalyticEventOccurred(EventAdType.COMPLETE, it)
        }
        attachEventListener("defaultClick") {
            onAdAnalyticEventOccurred(EventAdType.CLICK, it)
        }
        attachEventListener("loaded") {
            onEventAdLoaded(it)
        }
        attachEventListener("defaultImpression") {
            onEventAdImpression(it)
        }
        attachEventListener("bufferingStart") {
            onAdBufferingStarted()
        }
        attachEventListener("bufferingEnd") {
            onAdBufferingEnded(it)
        }
        attachEventListener("requestComplete") {
            onEventRequestCompleted(it)
        }
        attachEventListener("slotStarted") {
            onEventSlotStarted(it)
        }
        attachEventListener("slotEnded") {
            onEventSlotEnded(it)
        }
        attachEventListener("_e_unknown") {
            onError(it)
        }
        attachEventListener("_e_io") {
            onError(it)
        }
        attachEventListener("_e_timeout") {
            onError(it)
        }
        attachEventListener("_e_null-asset") {
            onError(it)
        }
        attachEventListener("_e_adinst-unavail") {
            onError(it)
        }
        attachEventListener("_e_missing-param") {
            onError(it)
        }
        attachEventListener("_e_no-ad") {
            onError(it)
        }
        attachEventListener("_e_parse") {
            onError(it)
        }
        attachEventListener("_e_invalid-value") {
            onError(it)
        }
        attachEventListener("_e_no-renderer") {
            onError(it)
        }
        attachEventListener("_e_invalid-slot") {
            onError(it)
        }
        attachEventListener("_e_unsupp-3p-feature") {
            onError(it)
        }
        attachEventListener("_e_renderer_init") {
            onError(it)
        }
        attachEventListener("_e_3p-comp") {
            onError(it)
        }
    }

    /**
     * Registers the listener with the context and records it for removal in destroy; a repeated
     * key would replace the recorded listener but leave the earlier one registered.
     */
    private fun attachEventListener(eventKey: String, eventListener: IEventListener) {
        adContext.addEventListener(eventKey, eventListener)
        attachedEventListenersToContext[eventKey] = eventListener
    }

    private fun addSkipAdButton() {
        // A click skips the current ad of the active linear slot and does nothing when no linear
        // slot is active.
        adContainerProvider.getAdContainer()?.let { adContainer ->
            skipAdButton = LayoutInflater.from(adContainer.context)
                .inflate(R.layout.skip_ad_button, adContainer, false)
                ?.also {
                    it.setOnClickListener {
                        currentLinearAdSlot?.skipCurrentAd()
                    }
                    adContainer.addView(it)
                    it.isVisible = false
                }
        }
    }

    /**
     * Called once, on the first COMPLETED state. It starts the first postroll, whose end chains to
     * the rest, or reports completion right away.
     */
    private fun onContentPlaybackEnd() {
        if (postrollSlots.isNotEmpty()) {
            playLinearAd(postrollSlots.removeAt(0))
        } else {
            Timber.d("onContentPlaybackEnded: 0 postrolls")
            onContentAndAdComplete.run()
        }
    }

    /**
     * Only a forward seek can trigger an ad, and only one per seek. A crossed midroll wins over a
     * crossed overlay. Example: seeking from 100 s to 400 s with midrolls at 120, 300 and 500
     * plays only the 300 s slot and removes it; the 120 s slot stays queued.
     */
    fun notifyContentSeek(contentPositionMs: Long) {
        val oldPositionSec = this.contentPositionMs / 1000.0
        val positionSec = contentPositionMs / 1000.0
        this.contentPositionMs = contentPositionMs
        Timber.d(
            "notifyContentSeek: oldPositionSec=$oldPositionSec positionSec=$positionSec"
        )
        // The position is already stored above, so later time updates measure their windows from
        // the new position.
        if (allowSeekForwardWithoutShowingAd) {
            // no ads check, set contentPositionMs and exit
            return
        }
        if (positionSec - oldPositionSec > 0) {
            val midrollToHit = midrollSlots.findLast {
                // found last midroll time position between old and new content position seeks
                oldPositionSec < it.timePosition && it.timePosition <= positionSec
            }
            if (midrollToHit != null) {
                playLinearAd(midrollToHit)
                midrollSlots.remove(midrollToHit)
            } else {
                val overlayToHit = overlaySlots.findLast {
                    oldPositionSec < it.timePosition && it.timePosition <= positionSec
                }
                if (overlayToHit != null) {
                    playOverlayAd(overlayToHit)
                    overlaySlots.remove(overlayToHit)
                }
            }
        }
    }

    fun notifyPlayerTimePositionUpdate(contentPositionMs: Long) {
        this.contentPositionMs = contentPositionMs
        val currentMidrollPositionSec = contentPositionMs / 1000.0

        // A midroll is looked for only while no linear ad runs, and the first slot in time order
        // whose window contains the position is played. Example: a slot at 300 s lasting 30 s
        // matches any position from 300.0 to 330.0 s.
        if (currentLinearAdSlot == null) {
            val midrollSlotToPlay = midrollSlots.find { slot ->
                isCurrentPositionInAdTimeWindow(slot, currentMidrollPositionSec)
            }

            if (midrollSlotToPlay != null) {
                Timber.d(
                    "notifyPlayerTimePositionUpdate: play midroll " +
                        "[currentPositionSec=$currentMidrollPositionSec " +
                        "timePosition=${midrollSlotToPlay.timePosition} " +
                        "endTimePosition=${midrollSlotToPlay.endTimePosition} " +
                        "totalDuration=${midrollSlotToPlay.totalDuration}]"
                )
                // Removed before playing so the next position update cannot pick the same slot
                // again.
                midrollSlots.remove(midrollSlotToPlay)
                playLinearAd(midrollSlotToPlay)
            }
        }

        // Overlays are checked independently of linear ads, so an overlay can start while a
        // midroll is active.
        if (currentOverlayAdSlot == null) {
            val overlaySlotToPlay = overlaySlots.find { slot ->
                isCurrentPositionInAdTimeWindow(slot, currentMidrollPositionSec)
            }

            if (overlaySlotToPlay != null) {
                Timber.d(
                    "notifyPlayerTimePositionUpdate: play overlay " +
                        "[currentPositionSec=$currentMidrollPositionSec " +
                        "timePosition=${overlaySlotToPlay.timePosition} " +
                        "endTimePosition=${overlaySlotToPlay.endTimePosition} " +
                        "totalDuration=${overlaySlotToPlay.totalDuration}]"
                )
                overlaySlots.remove(overlaySlotToPlay)
                playOverlayAd(overlaySlotToPlay)
            }
        }
    }

    /**
     * Filters the player's state stream before it reaches the ad context. Repeated states are
     * dropped, and nothing passes after COMPLETED, so onContentPlaybackEnd runs at most once.
     */
    fun notifyVideoState(state: IConstants.VideoState) {
        Timber.d("notifyVideoState state=$state")
        if (videoState == IConstants.VideoState.COMPLETED) {
            Timber.d("notifyVideoState state is already COMPLETED, exit")
            return
        }
        if (state == videoState) {
            Timber.d("notifyVideoState state=$state, duplicate event, ignore")
            return
        }

        videoState = state
        adContext.setVideoState(state)

        when (videoState) {
            IConstants.VideoState.COMPLETED -> {
                onContentPlaybackEnd()
            }
            // A pause that arrives while a linear ad is active is the pause this class requested
            // for the ad, because currentLinearAdSlot is set before the content is paused. Only
            // other pauses count as a user pause, which lets the context start a pause slot.
            IConstants.VideoState.PAUSED -> {
                if (currentLinearAdSlot == null) {
                    Timber.d("notifyVideoState no linear ad is playing, notify UserAction.PauseButtonClicked")
                    adContext.notifyUserAction(IConstants.UserAction.PauseButtonClicked)
                }
            }
            // Playing again hides the loader, signals a resume to the context, and clears the
            // black background a pause slot may have set.
            IConstants.VideoState.PLAYING -> {
                loadingStateListener.isLoading(false)
                adContext.notifyUserAction(IConstants.UserAction.ResumeButtonClicked)
                adContainerProvider.getAdContainer()?.setBackgroundColor(Color.TRANSPARENT)
            }
            else -> Unit
        }
    }

    fun setAdAnalyticEventListener(listener: AdAnalyticListener?) {
        this.adAnalyticListener = listener
    }

    fun setAdBreakListener(listener: AdMarkerListener?) {
        this.adBreakListener = listener ?: EMPTY_AD_MARKER_LISTENER
    }

    fun setLoadingStateListener(listener: LoadingStateListener?) {
        this.loadingStateListener = listener ?: EMPTY_LOADING_STATE_LISTENER
    }

    fun setOnContentAndAdComplete(listener: Runnable) {
        onContentAndAdComplete = listener
    }

    /**
     * removeCallbacks must run while adCounter still refers to the view, or the updater would keep
     * reposting itself. Listeners are removed from the context so later events cannot reach this
     * instance. Finally every temporal slot still held by the context is stopped, including any
     * this instance never queued.
     */
    fun destroy() {
        Timber.d("destroy")
        skipAdButton = null
        adCounter?.removeCallbacks(adCounterUpdater)
        adCounter = null
        adBreakListener = EMPTY_AD_MARKER_LISTENER
        currentLinearAdSlot?.stop()
        currentLinearAdSlot = null
        currentOverlayAdSlot?.stop()
        currentOverlayAdSlot = null
        pauseSlots.forEach { it.stop() }

        prerollSlots.clear()
        postrollSlots.clear()
        pauseSlots.clear()
        midrollSlots.clear()
        overlaySlots.clear()
        temporalSlotEndTimePositionMap.clear()

        adContainerProvider.getAdContainer()?.removeAllViews()
        attachedEventListenersToContext.forEach { (eventKey, eventListener) ->
            adContext.removeEventListener(eventKey, eventListener)
        }
        attachedEventListenersToContext.clear()
        adContext.temporalSlots.forEach { it.stop() }
    }

    /**
     * Shows the loader, then submits one request with a 5 s timeout; content or the first preroll
     * starts only from onEventRequestCompleted.
     */
    fun requestAdsAndStartContent(
        config: FreewheelRequestConfig,
        backOfficeData: Collection<Pair<String, Long>> = listOf(),
        contentStartTimePositionMs: Long = 0L,
    ) {
        Timber.d(
            "requestAdsAndStartContent " +
                "backOfficeData=$backOfficeData " +
                "FreewheelRequestConfig=$config, " +
                "contentStartTimePositionMs=$contentStartTimePositionMs"
        )
        loadingStateListener.isLoading(true)
        contentDurationMs = config.contentDurationMs ?: NOT_SET_LONG
        // Must be stored before mapBackOfficeDataToSlots, which reads it to decide whether preroll
        // entries are kept.
        this.contentStartTimePositionMs = contentStartTimePositionMs
        val requestConfig =
            FreewheelRequestFactory(config).create()
        val slotConfigurations = mapBackOfficeDataToSlots(backOfficeData)
        slotConfigurations.forEach {
            requestConfig.addSlotConfiguration(it)
        }
        // A pause slot is always added, whatever the back-office data holds.
        requestConfig.addSlotConfiguration(PAUSE_MIDROLL_SLOT_CONFIGURATION)
        // The consent string is passed as given, including when it is empty.
        requestConfig.consentConfiguration.setGDPRConsentConfiguration(
            GDPRConsentConfiguration(true, fwGdprConsent)
        )
        adContext.submitRequestWithConfiguration(requestConfig, REQ_DEFAULT_TIMEOUT_SEC)
    }

    /**
     * Asks the player to pause, then tells the ad context the state directly instead of going
     * through notifyVideoState and its duplicate filter.
     */
    private fun requestContentVideoPause() {
        Timber.d("requestContentVideoPause")
        playerControlDelegate.requestContentPause()
        adContext.setVideoState(IConstants.VideoState.PAUSED)
    }

    /**
     * Each resume also runs preloadSlots, so preloading happens between breaks rather than during
     * them.
     */
    private fun requestContentVideoResume() {
        Timber.d("requestContentVideoResume")
        loadingStateListener.isLoading(false)
        preloadSlots()
        playerControlDelegate.requestContentResume()
        adContext.setVideoState(IConstants.VideoState.PLAYING)
    }

    /**
     * Turns each (type, seconds) pair into a named slot. Example: ("MIDROLL", 600) becomes a slot
     * named MIDROLL_600 of type MIDROLL at 600.0 s. Pairs of any other type, and PREROLL pairs
     * when content starts past zero, are filtered out.
     */
    private fun mapBackOfficeDataToSlots(backOfficeData: Collection<Pair<String, Long>>): List<TemporalSlotConfiguration> {
        val validAdUnits = mutableSetOf("MIDROLL", "POSTROLL")
        if (contentStartTimePositionMs <= 0) {
            validAdUnits.add("PREROLL")
        }

        fun getAdUnit(adUnit: String): String = when (adUnit) {
            "PREROLL" -> "PREROLL"
            "POSTROLL" -> "POSTROLL"
            "MIDROLL" -> "MIDROLL"
            else -> "UNKNOWN"
        }

        return backOfficeData
            .filter { validAdUnits.contains(it.first) }
            .map {
                TemporalSlotConfiguration("${it.first}_${it.second}", getAdUnit(it.first), it.second.toDouble())
            }
    }

    /**
     * Always logged; it reaches analytics only when the event resolves to a slot of a known class.
     */
    private fun onError(event: IEvent) {
        Timber.e("onError in ad: ${event.type} | ${event.data}")
        getAdParams(event)?.let {
            adAnalyticListener?.onErrorOccurred(it)
        }
    }

    /**
     * Every outcome ends in startPlaying, so content starts even if the request fails or returns
     * nothing. Only the request-complete event type is handled here; other types fall through
     * silently.
     */
    private fun onEventRequestCompleted(event: IEvent) {
        Timber.d("onEventRequestCompleted: type=${event.type} | ${event.data}")
        when (event.type) {
            constants.EVENT_REQUEST_COMPLETE() -> {
                if (event.isSuccess) {
                    adContainerProvider.getAdContainer()?.isVisible = true
                    if (adContext.temporalSlots.isEmpty()) {
                        startPlaying()
                    } else {
                        // Prerolls are skipped when resuming mid-content, matching the request
                        // filter in mapBackOfficeDataToSlots.
                        if (contentStartTimePositionMs <= 0) {
                            prerollSlots.addAll(adContext.getPrerollSlots())
                        }
                        midrollSlots.addAll(adContext.getMidrollSlots())
                        postrollSlots.addAll(adContext.getPostrollSlots())
                        overlaySlots.addAll(adContext.getOverlaySlots())
                        pauseSlots.addAll(adContext.getPauseMidrollSlots())

                        // Built after both sets are filled so each midroll and overlay gets its
                        // end time. Example: a slot at 300 s with totalDuration 45 maps to 345.0.
                        temporalSlotEndTimePositionMap = (midrollSlots + overlaySlots)
                            .associateWith { it.timePosition + it.totalDuration }
                            .toMutableMap()

                        // Markers are published before playback starts so the UI shows breaks from
                        // the first frame.
                        updateAdMarkers()
                        startPlaying()
                    }
                } else {
                    // On failure the container is hidden and content starts with no slots queued.
                    adContainerProvider.getAdContainer()?.isVisible = false
                    startPlaying()
                }
            }
        }
    }

    private fun onAdBufferingStarted() {
        Timber.d("Buffering ad started")
        // The start is reported with a nanoTime timestamp and no slot data, so the listener can
        // time the gap until onBufferingEnded.
        adAnalyticListener?.onBufferingStarted(System.nanoTime())
    }

    private fun onAdBufferingEnded(event: IEvent) {
        Timber.d("Buffering ad ended")
        getAdParams(event)?.let { adParams ->
            adAnalyticListener?.onBufferingEnded(
                System.nanoTime(),
                adParams
            )
        }
    }

    private fun onAdAnalyticEventOccurred(eventType: EventAdType, event: IEvent) {
        Timber.d("ad event occurred")
        getAdParams(event)?.let { adParams ->
            adAnalyticListener?.notifyAboutAdAction(
                AdEventData(eventType, adParams)
            )
        }
    }

    /**
     * Returns null when the event has no slot or its class is not one of the five named ones. The
     * 1-based position is set only for midrolls. Example: the third midroll in the context list
     * has index 2, so its position is 3, while a preroll gets null.
     */
    private fun getAdParams(event: IEvent): AdParams? {
        return adContext.getSlotByEvent(event)
            ?.let { slot ->
                val stats = slot.getAdStats()
                when (slot.slotTimePositionClass) {
                    IConstants.TimePositionClass.PREROLL -> "preroll"
                    IConstants.TimePositionClass.MIDROLL -> "midroll"
                    IConstants.TimePositionClass.POSTROLL -> "postroll"
                    IConstants.TimePositionClass.OVERLAY -> "overlay"
                    IConstants.TimePositionClass.PAUSE_MIDROLL -> "pauseMidroll"
                    else -> return null
                }.let {
                    AdParams(
                        it,
                        null,
                        event.errorCode,
                        adContext.getMidrollSlots().size,
                        adContext.getMidrollSlots().indexOf(slot).takeIf { it >= 0 }?.plus(1),
                        stats
                    )
                }
            }
    }

    /**
     * Linear slots show the skip button and the loader; onEventAdLoaded or onEventAdImpression
     * hides the loader once the ad plays.
     */
    private fun onEventSlotStarted(event: IEvent) {
        adContext.getSlotByEvent(event)?.let {
            Timber.d("onEventSlotStarted: timePositionClass=${it.slotTimePositionClass} | ${event.data}")
            when (it.slotTimePositionClass) {
                IConstants.TimePositionClass.PREROLL,
                IConstants.TimePositionClass.POSTROLL,
                IConstants.TimePositionClass.MIDROLL -> {
                    skipAdButton?.isVisible = true
                    loadingStateListener.isLoading(true)
                }

                // The black background is applied only when the request returned pause slots;
                // PLAYING or the end of the slot clears it.
                IConstants.TimePositionClass.PAUSE_MIDROLL -> {
                    loadingStateListener.isLoading(true)
                    if (pauseSlots.isNotEmpty()) {
                        adContainerProvider.getAdContainer()
                            ?.setBackgroundColor(AD_PAUSE_BACKGROUND_COLOR)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Hides the loader only for the active linear slot. Pause slots are never assigned to
     * currentLinearAdSlot here, so for them the loader is cleared on impression instead.
     */
    private fun onEventAdLoaded(event: IEvent) {
        adContext.getSlotByEvent(event)?.let {
            val isCurrentSlot = it == currentLinearAdSlot
            Timber.d("onEventAdLoaded: timePositionClass=${it.slotTimePositionClass} | isCurrentSlot=$isCurrentSlot")
            when (it.slotTimePositionClass) {
                IConstants.TimePositionClass.MIDROLL,
                IConstants.TimePositionClass.PREROLL,
                IConstants.TimePositionClass.POSTROLL,
                IConstants.TimePositionClass.PAUSE_MIDROLL -> {
                    if (isCurrentSlot) {
                        loadingStateListener.isLoading(false)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Reports START first, then restarts the counter for the slot of any class, including
     * overlays.
     */
    private fun onEventAdImpression(event: IEvent) {
        onAdAnalyticEventOccurred(EventAdType.START, event)
        adContext.getSlotByEvent(event)?.let { slot ->
            startCounter(slot)
            Timber.d("onEventAdImpression: timePositionClass=${slot.slotTimePositionClass}")
            when (slot.slotTimePositionClass) {
                IConstants.TimePositionClass.MIDROLL,
                IConstants.TimePositionClass.PREROLL,
                IConstants.TimePositionClass.POSTROLL,
                IConstants.TimePositionClass.PAUSE_MIDROLL -> {
                    loadingStateListener.isLoading(false)
                }

                else -> Unit
            }
        }
    }

    /**
     * Cancels any earlier updater before replacing it, so at most one update loop runs, then runs
     * the new one at once. The loop hides the counter and stops when statistics are missing or the
     * ad has no time left.
     */
    private fun startCounter(slot: ISlot) {
        adCounter?.let { adCounter ->
            adCounter.removeCallbacks(adCounterUpdater)
            adCounterUpdater = object : Runnable {
                override fun run() {
                    val stats = slot.getAdStats()
                    if (stats == null || stats.adInstanceRemainingTimeMillis <= 0.0) {
                        Timber.d("hide counter")
                        adCounter.isVisible = false
                        return
                    }

                    adCounter.text = adCounterTextFactory.create(stats)
                    adCounter.isVisible = true

                    // Schedules the next tick at the next whole-second edge of the break's
                    // remaining time. Example: 12,345 ms left gives a 345 ms delay, while 12,000
                    // ms gives 0, which is replaced by a 1,000 ms delay.
                    val updateDelay = (stats.slotRemainingTimeMillis % 1000L)
                        .takeIf { it > 0 } ?: 1000L
                    Timber.d("postUpdateCounter: ${updateDelay}ms")
                    adCounter.postDelayed(adCounterUpdater, updateDelay)
                }
            }.also {
                it.run()
            }
        }
    }

    /**
     * Only the concrete Slot type exposes the current instance and the instance list, so any other
     * ISlot yields null, as does a slot with no current instance.
     */
    private fun ISlot.getAdStats(): AdStatistics? {
        if (this !is Slot) {
            return null
        }
        val currentPlayingAdInstance = this.currentPlayingAdInstance
            ?: return null
        val adInstances = this.adInstances
            ?: return null

        // values are in seconds (double)
        val remainingTimeInBreakMillis = (this.remainingTime * 1000)
            .roundToInt()
        // Example: 12.3456 s remaining rounds to 12,346 ms.
        val remainingTimeInAdInstanceMillis = (currentPlayingAdInstance.remainingTime * 1000)
            .roundToInt()
        // Converted to a 1-based position; an instance missing from the list gives null statistics
        // rather than position 0.
        val adInstanceIndex = adInstances.indexOf(currentPlayingAdInstance)
            .takeIf { it >= 0 }
            ?.plus(1)
            ?: return null

        return AdStatistics(
            adInstanceInSlotPosition = adInstanceIndex,
            adInstancesInSlot = adInstances.size,
            adInstanceRemainingTimeMillis = remainingTimeInAdInstanceMillis,
            slotRemainingTimeMillis = remainingTimeInBreakMillis,
            adInstanceId = currentPlayingAdInstance.adId,
            adInstanceDuration = currentPlayingAdInstance.duration,
            adSlotStartPosition = this.timePosition.toInt()
        )
    }

    /**
     * The first block clears the state of the ended slot. The second block picks what follows, and
     * it must run second because playLinearAd refuses to start while currentLinearAdSlot is set.
     * Markers are refreshed last, so the finished slot shows as played.
     */
    private fun onEventSlotEnded(event: IEvent) {
        adContext.getSlotByEvent(event)?.let {
            Timber.d("onEventSlotEnded: timePositionClass=${it.slotTimePositionClass} | ${event.data}")
            when (it.slotTimePositionClass) {
                IConstants.TimePositionClass.PREROLL,
                IConstants.TimePositionClass.POSTROLL,
                IConstants.TimePositionClass.MIDROLL -> {
                    skipAdButton?.isVisible = false
                    adCounter?.isVisible = false
                    currentLinearAdSlot = null
                }

                IConstants.TimePositionClass.OVERLAY -> {
                    currentOverlayAdSlot = null
                }

                else -> Unit
            }
            when (it.slotTimePositionClass) {
                IConstants.TimePositionClass.PAUSE_MIDROLL -> {
                    adContainerProvider.getAdContainer()?.setBackgroundColor(Color.TRANSPARENT)
                }

                // Prerolls chain one after another; after the last one, startPlaying starts the
                // content.
                IConstants.TimePositionClass.PREROLL -> {
                    when {
                        prerollSlots.isNotEmpty() -> {
                            playLinearAd(prerollSlots.removeAt(0))
                        }
                        else -> {
                            startPlaying()
                        }
                    }
                }

                IConstants.TimePositionClass.POSTROLL -> {
                    if (postrollSlots.isNotEmpty()) {
                        playLinearAd(postrollSlots.removeAt(0))
                    } else {
                        onContentAndAdComplete.run()
                    }
                }

                // When content completed during this midroll, postrolls start straight away
                // instead of resuming content.
                IConstants.TimePositionClass.MIDROLL -> {
                    if (videoState == IConstants.VideoState.COMPLETED && postrollSlots.isNotEmpty()) {
                        playLinearAd(postrollSlots.removeAt(0))
                    } else {
                        requestContentVideoResume()
                    }
                }

                else -> Unit
            }
            updateAdMarkers()
        }
    }

    /**
     * Called on every content resume after a linear ad, and on the content fallback in
     * playLinearAd. AllAfterFirstLinearAdPlayed runs once, the first time no prerolls are pending,
     * then switches to None. OnlyNextOne preloads just the earliest pending slot, in preroll,
     * midroll, postroll order.
     */
    private fun preloadSlots() {
        Timber.d("preloadSlots preloadStrategy=$preloadStrategy")
        when (val currentStrategy = preloadStrategy) {
            is PreloadStrategy.None -> {
                // do nothing
            }
            is PreloadStrategy.AllAfterFirstLinearAdPlayed -> {
                // wait util all preroll slots are played
                if (prerollSlots.isEmpty()) {
                    preloadStrategy = PreloadStrategy.None
                    midrollSlots.forEach { it.preload() }
                    postrollSlots.forEach { it.preload() }
                    pauseSlots.forEach { it.preload() }
                }
            }
            is PreloadStrategy.OnlyNextOne -> {
                when {
                    prerollSlots.isNotEmpty() -> {
                        prerollSlots[0].preload()
                    }
                    midrollSlots.isNotEmpty() -> {
                        midrollSlots.first().preload()
                    }
                    postrollSlots.isNotEmpty() -> {
                        postrollSlots[0].preload()
                    }
                }
            }
        }
    }

    /**
     * Prerolls are taken from the front of the list. Once none remain, content starts and
     * contentStarted lets a later failed ad resume content instead of starting it again.
     */
    private fun startPlaying() {
        if (prerollSlots.isNotEmpty()) {
            Timber.d("startPlaying - start preroll")
            playLinearAd(prerollSlots.removeAt(0))
        } else {
            Timber.d("startPlaying - no preroll, start content")
            loadingStateListener.isLoading(false)
            playerControlDelegate.requestContentStart()
            contentStarted = true
            adContext.setVideoState(IConstants.VideoState.PLAYING)
        }
    }

    /**
     * Claims the linear slot before pausing content, so a PAUSED report from the player is not
     * taken as a user pause. If play throws, the claim is released and content resumes or starts,
     * so playback never stays paused.
     */
    private fun playLinearAd(slotToPlay: ISlot) {
        if (currentLinearAdSlot != null) {
            Timber.w("playLinearAd: skip, ad is playing")
            return
        } else {
            Timber.d("playLinearAd: $slotToPlay")
            currentLinearAdSlot = slotToPlay
        }
        requestContentVideoPause()
        try {
            slotToPlay.play()
        } catch (e: Exception) {
            Timber.e(e, "playLinearAd: Error while playing slot. Check flags or request configuration")
            currentLinearAdSlot = null
            if (contentStarted) {
                requestContentVideoResume()
            } else {
                playerControlDelegate.requestContentStart()
                contentStarted = true
            }
        }
    }

    /**
     * Sets the same margin value for both renderers before play; if play throws, the overlay claim
     * is cleared so a later overlay can run.
     */
    private fun playOverlayAd(slotToPlay: ISlot) {
        Timber.d("playOverlayAd: $slotToPlay")
        if (currentOverlayAdSlot != null) {
            Timber.d("playOverlayAd: skip, ad is playing")
            return
        }
        try {
            currentOverlayAdSlot = slotToPlay
            slotToPlay.setParameter(
                ImageRendererParameters.MARGIN_HEIGHT_KEY,
                ImageRendererParameters.MARGIN_HEIGHT_VALUE
            )
            slotToPlay.setParameter(
                HtmlRendererParameters.MARGIN_HEIGHT_KEY,
                HtmlRendererParameters.MARGIN_HEIGHT_VALUE
            )
            slotToPlay.play()
        } catch (e: Exception) {
            Timber.e(e, "playOverlayAd: Error while playing slot. Check flags or request configuration")
            currentOverlayAdSlot = null
        }
    }

    /**
     * Publishes one marker per preroll and midroll the context returned, in milliseconds after the
     * time in seconds is truncated (12.7 s becomes 12,000 ms). A marker is flagged true once its
     * slot is no longer pending. A trailing false marker at the content duration stands for
     * postrolls, but only when a duration is known.
     */
    private fun updateAdMarkers() {
        val prerollAndVodSlots = midrollSlots + prerollSlots
        val allVodSlots = adContext.getPrerollSlots() + adContext.getMidrollSlots()
        val midrollTimePositionList = allVodSlots.map {
            it.timePosition.toLong() * 1000
        }.toMutableList()
        val loadedMarks = allVodSlots.map {
            return@map prerollAndVodSlots.contains(it).not()
        }.toMutableList()

        // check if postroll exist
        if (adContext.getPostrollSlots().isNotEmpty() && contentDurationMs != NOT_SET_LONG) {
            midrollTimePositionList.add(contentDurationMs)
            loadedMarks.add(false)
        }
        adBreakListener.onAdMarkerChanged(
            midrollTimePositionList.toLongArray(),
            loadedMarks.toBooleanArray()
        )
    }

    /**
     * Null unless the active linear slot is a midroll. Example: a start of 299.6 s rounds to 300.
     */
    fun getCurrentMidrollSlotStartPositionSec(): Int? {
        return currentLinearAdSlot?.takeIf {
            it.slotTimePositionClass == IConstants.TimePositionClass.MIDROLL
        }?.timePosition?.roundToInt()
    }

    /**
     * The window includes both ends: from the slot's time position up to its stored end, or up to
     * 20 s later for slots missing from the end-time map.
     */
    private fun isCurrentPositionInAdTimeWindow(slot: ISlot, currentPositionSec: Double): Boolean {
        val endTimePosition = temporalSlotEndTimePositionMap[slot]
            ?: (slot.timePosition + AD_TIMEPOSITION_THRESHOLD_SEC)

        return currentPositionSec >= slot.timePosition &&
            currentPositionSec <= endTimePosition
    }

    companion object {
        private const val REQ_DEFAULT_TIMEOUT_SEC = 5.0
        private const val AD_PAUSE_BACKGROUND_COLOR = Color.BLACK
        private const val AD_TIMEPOSITION_THRESHOLD_SEC = 20.0
        private const val NOT_SET_LONG = -1L
        private val EMPTY_AD_MARKER_LISTENER = object : AdMarkerListener {
            override fun onAdMarkerChanged(timesMs: LongArray, loadedMarks: BooleanArray) {
            }
        }
        private val EMPTY_LOADING_STATE_LISTENER = object : LoadingStateListener {
            override fun isLoading(isLoading: Boolean) {
            }
        }
        /**
         * The -1.0 time position sets this pause slot apart from the slots built from the
         * back-office data, all of which are named with their own seconds.
         */
        private val PAUSE_MIDROLL_SLOT_CONFIGURATION =
            TemporalSlotConfiguration("PAUSE_MIDROLL", "PAUSE_MIDROLL", -1.0)
        /**
         * Used by both sorted sets; because of it, equal time positions count as the same slot.
         */
        private val COMPARATOR_BY_TIME_POSITION = Comparator<ISlot> { o1, o2 ->
            o1.timePosition.compareTo(o2.timePosition)
        }

        object ImageRendererParameters {
            const val MARGIN_HEIGHT_KEY = "renderer.image.marginHeight"
            const val MARGIN_HEIGHT_VALUE = 60
        }

        object HtmlRendererParameters {
            const val MARGIN_HEIGHT_KEY = "renderer.html.marginHeight"
            const val MARGIN_HEIGHT_VALUE = 60
        }
    }
}
