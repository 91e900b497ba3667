/*
 * Turns ad-player callbacks into analytics events for one playable item. Ad start, click and
 * completion become ad events. Ad errors and long ad buffering become player events that carry the
 * item's metadata and the technical parameters given at construction. Buffering is timed through
 * one stored start timestamp, so onBufferingStarted must come before onBufferingEnded. Every event
 * is sent fire-and-forget, and the three use cases are obtained through Koin injection.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.analytics

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ads.AddAdEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.AddPlayerEventUseCase
import pl.draribex.foapp.domain.interactor.analytics.player.GetMinBufferingTimeUseCase
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.utils.getRoundedSeconds
import pl.draribex.ixdador.freewheel.analytics.AdAnalyticListener
import pl.draribex.ixdador.freewheel.analytics.AdEventData
import pl.draribex.ixdador.freewheel.analytics.AdParams
import pl.draribex.ixdador.freewheel.analytics.EventAdType
import timber.log.Timber

class AdAnalyticEventListener(
    private val product: PlaybackableItem,
    private val videoTechnicalParameters: VideoTechnicalParameters
) : AdAnalyticListener,
    KoinComponent {

    /**
     * Start of the current ad buffering, in nanoseconds. It is null when no buffering is open, so
     * an end without a matching start is ignored.
     */
    private var bufferingAdStartTimeNs: Long? = null

    private val addPlayerEventUseCase: AddPlayerEventUseCase by inject()
    private val addAdEventUseCase: AddAdEventUseCase by inject()
    private val getMinBufferingTimeUseCase: GetMinBufferingTimeUseCase by inject()

    override fun notifyAboutAdAction(adEventData: AdEventData) {
        // Maps each ad player event to its analytics event type; the when has no else branch.
        val eventType = when (adEventData.eventType) {
            EventAdType.START -> EventType.START_AD
            EventAdType.CLICK -> EventType.AD_CLICKED
            EventAdType.COMPLETE -> EventType.FINISH_AD
        }
        addAdEventUseCase(
            eventType = eventType,
            videoAdParameters = adEventData.adParams.toVideoAdParameters(),
            videoMetaData = VideoMetaData(product)
        ).fireAndForget()
    }

    /**
     * Ad errors are logged as a general playback error, with the ad's parameters attached.
     */
    override fun onErrorOccurred(adParams: AdParams) {
        addPlayerEventUseCase(
            eventType = EventType.ERROR_WHILE_PLAYING,
            videoData = VideoMetaData(product),
            videoTechnicalParameters = videoTechnicalParameters,
            adParameters = adParams.toVideoAdParameters()
        ).fireAndForget()
    }

    /**
     * A second start before an end overwrites the first, so only the latest start is measured.
     */
    override fun onBufferingStarted(bufferingStartTimeNs: Long) {
        bufferingAdStartTimeNs = bufferingStartTimeNs
    }

    override fun onBufferingEnded(bufferingEndTimeNs: Long, adParams: AdParams) {
        bufferingAdStartTimeNs?.let { bufferingAdStartTimeNs ->
            val durationNs = bufferingEndTimeNs - bufferingAdStartTimeNs
            val bufferingDuration = Duration.of(durationNs, ChronoUnit.NANOS)
            Timber.d("Buffering ad duration $bufferingDuration")
            // Example: a start at 1_000_000_000 ns and an end at 3_500_000_000 ns give
            // 2_500_000_000 ns, which toMillis turns into 2500 ms. The event is sent only if 2500
            // is at least the minimum from getMinBufferingTimeUseCase; shorter buffering produces
            // no event.
            if (bufferingDuration.toMillis() >= getMinBufferingTimeUseCase()) {
                val data = VideoMetaData(product).apply {
                    this.bufferingDuration = bufferingDuration.getRoundedSeconds()
                }
                addPlayerEventUseCase(
                    eventType = EventType.BUFFERING_WHILE_PLAYING,
                    videoData = data,
                    videoTechnicalParameters = videoTechnicalParameters,
                    adParameters = adParams.toVideoAdParameters()
                ).fireAndForget()
            }
            // The start is cleared whether or not an event was sent, so each start pairs with at
            // most one end.
            this.bufferingAdStartTimeNs = null
        }
    }

    private fun AdParams.toVideoAdParameters(): VideoAdParameters {
        val adErrorCode = adErrorCode
        val adType = adType
        val adStats = adStats
        // When adStats is null, toString on the null result gives the text "null" for the
        // position, count and id fields, while the midroll fields, duration and slot start stay
        // null.
        val adInstanceNumber = adStats?.adInstanceInSlotPosition.toString()
        val adInstancesInSlot = adStats?.adInstancesInSlot.toString()
        val adSlotCountMidroll = midrollSlotCount?.toString()
        val adSlotPositionMidroll = midrollSlotPosition?.toString()
        val adInstanceId = adStats?.adInstanceId.toString()
        val adDurationSec = adStats?.adInstanceDuration?.toInt()
        val adSlotStartPosition = adStats?.adSlotStartPosition
        return VideoAdParameters(
            adType = adType,
            adPositionInBlock = adInstanceNumber,
            adError = adErrorCode,
            adBreakTotalAds = adInstancesInSlot,
            adBreakPosition = adSlotPositionMidroll,
            adBreakTotal = adSlotCountMidroll,
            adId = adInstanceId,
            adInstanceDuration = adDurationSec,
            adSlotStartPosition = adSlotStartPosition
        )
    }
}
