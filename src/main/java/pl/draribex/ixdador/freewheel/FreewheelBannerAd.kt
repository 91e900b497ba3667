/*
 * Drives one FreeWheel non-temporal slot through its request, playback and view attachment.
 * requestAd builds a slot configuration keyed by a generated custom id, registers completion and
 * error listeners on the shared IAdContext, and submits the request. onRequestComplete looks the
 * slot up by that id and calls play, which attaches the slot's base view to the container given to
 * bindAdContainer. Binding before or after completion both reach play. Errors and play failures
 * detach the view again. requestId is never cleared, so any later requestAd call on the same
 * instance returns at once.
 */
package pl.draribex.ixdador.freewheel

import android.view.ViewGroup
import java.util.UUID
import pl.draribex.ixdador.freewheel.request.FreewheelRequestFactory
import pl.draribex.ixdador.freewheel.utils.isSuccess
import timber.log.Timber
import tv.freewheel.ad.Constants
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEvent
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.ad.request.config.CapabilityConfiguration
import tv.freewheel.ad.request.config.ConsentConfiguratons.GDPRConsentConfiguration
import tv.freewheel.ad.request.config.NonTemporalSlotConfiguration

/**
 * Wraps the FreeWheel SDK for a single non-temporal (banner) ad slot.
 *
 * It handles adding the slot view to a bound container and plays the banner ad as soon as
 * the request completes. Only one ad request is allowed per instance.
 */
class FreewheelBannerAd(
    private val requestFactory: FreewheelRequestFactory,
    private val fwContext: IAdContext,
    private val gdprConsent: String,
) {
    companion object {
        private const val REQ_DEFAULT_TIMEOUT_SEC = 5.0
        /**
         * Turns the slot-template capability off and is added to every request this class submits.
         */
        val commercialBreakPatternTurnedOff = CapabilityConfiguration(
            Constants().CAPABILITY_SLOT_TEMPLATE(),
            IConstants.CapabilityStatus.OFF
        )
    }

    private val fwConstants: IConstants = fwContext.constants
    private var currentSlot: ISlot? = null
    private var currentSlotView: ViewGroup? = null
    /**
     * Holds "slotId_uuid"; it is the slot's custom id for the lookup after completion, and it also
     * acts as the one-request guard.
     */
    private var requestId: String? = null
    private var adContainer: ViewGroup? = null

    /**
     * Stops the slot before detaching its view and then drops both references; requestId is left
     * untouched.
     */
    fun reset() {
        stop()
        unbindAdContainer()
        currentSlotView = null
        currentSlot = null
    }

    fun requestAd(
        slotSize: Pair<Int, Int> = Pair(-1, -1),
        allowedAdSizes: List<Pair<Int, Int>>? = null,
        slotId: String = "",
        adUnit: String? = null,
        timeoutSec: Double = REQ_DEFAULT_TIMEOUT_SEC
    ) {
        if (requestId != null) return
        reset()
        val newRequestId = UUID.randomUUID().toString()
        // For example, slotId "top" gives "top_" followed by a random UUID.
        requestId = "${slotId}_$newRequestId"
        val (width, height) = slotSize
        val slotConfig = NonTemporalSlotConfiguration(
            requestId,
            adUnit,
            width,
            height
        )
        // With a null or empty list, compatibleDimensions stays unset.
        if (!allowedAdSizes.isNullOrEmpty()) {
            slotConfig.compatibleDimensions = toDimensionsString(
                allowedAdSizes
            )
        }
        val requestConfig = requestFactory.create()
        requestConfig.consentConfiguration.setGDPRConsentConfiguration(GDPRConsentConfiguration(true, gdprConsent))
        requestConfig.addSlotConfiguration(slotConfig)
        requestConfig.addCapabilityConfiguration(
            commercialBreakPatternTurnedOff
        )
        fwContext.addEventListener(fwConstants.EVENT_REQUEST_COMPLETE(), ::onRequestComplete)
        fwContext.addEventListener(fwConstants.EVENT_ERROR(), ::onError)
        // Unknown-error events go to the same handler as ordinary errors.
        fwContext.addEventListener(fwConstants.ERROR_UNKNOWN(), ::onError)

        fwContext.submitRequestWithConfiguration(requestConfig, timeoutSec)
    }

    /**
     * For example, [(300,250),(728,90)] becomes "300,250|728,90".
     */
    private fun toDimensionsString(allowedAdSizes: List<Pair<Int, Int>>): String {
        return allowedAdSizes.joinToString(separator = "|") { (width, height) ->
            "$width,$height"
        }
    }

    private fun onRequestComplete(e: IEvent) {
        // An unsuccessful completion does nothing, so no view is attached.
        if (e.isSuccess) {
            currentSlot = fwContext.getSlotByCustomId(requestId)
            play()
        }
    }

    private fun onError(e: IEvent) {
        // Keys missing from the event data are logged as null.
        val info = e.data
        val slotId = info[fwConstants.INFO_KEY_SLOT_CUSTOM_ID()] as? String
        val adId = info[fwConstants.INFO_KEY_AD_ID()] as? Int
        val errorCode = info[fwConstants.INFO_KEY_ERROR_CODE()] as String?
        val errorInfo = info[fwConstants.INFO_KEY_ERROR_INFO()] as? String
        val errorExtraInfo = info[fwConstants.INFO_KEY_EXTRA_INFO()] as? String
        Timber.e(
            "FreewheelBannerAd error: " + "slotId=$slotId " + "adId=$adId " + "errorCode=$errorCode " + "errorInfo=$errorInfo " + "errorExtraInfo=$errorExtraInfo"
        )
        unbindAdContainer()
    }

    fun play() {
        // A slot with no ad instances is skipped, so an empty fill never adds a view.
        val slot = currentSlot?.takeIf { it.adInstances.size > 0 }
        if (slot != null) {
            bindAdWithContainer()
            // If play throws, the error is logged and the view is detached; this also forgets the
            // container, so the caller must call bindAdContainer again.
            runCatching {
                slot.play()
            }.fold({}, {
                Timber.e(it)
                unbindAdContainer()
            })
        }
    }

    fun stop() {
        currentSlot?.stop()
    }

    /**
     * Any previous container is released first. play has no effect until a slot with ads exists,
     * in which case the ad is attached to the new container at once.
     */
    fun bindAdContainer(displayFrameLayout: ViewGroup) {
        unbindAdContainer()
        adContainer = displayFrameLayout
        play()
    }

    fun unbindAdContainer() {
        // The container is forgotten only when a view was attached, so a container bound before
        // the ad arrives survives an early error.
        if (currentSlotView != null) {
            adContainer?.removeView(currentSlotView)
            adContainer = null
            currentSlotView = null
        }
    }

    /**
     * Adds the view only when a slot and a container both exist and nothing is attached yet; this
     * makes repeated play calls idempotent for the view.
     */
    private fun bindAdWithContainer() = currentSlot?.let { slot ->
        adContainer?.let { adContainer ->
            if (currentSlotView == null) {
                currentSlotView = slot.base
                adContainer.addView(
                    currentSlotView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }
}
