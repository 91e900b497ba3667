/*
 * Forwards video playback and ad analytics to the Gemius stream SDK Player. register builds the
 * Player from the data GetGemiusInfoUseCase returns. setProductForGemiusStream stores the program
 * id and announces the program. addPlayerEvent and addAdEvent map app event types to
 * Player.EventType and send them with that stored id, and ad events also send the stored ad id.
 * All of these share the mutable fields player, trackedProductId and trackedAdId. register must
 * run before events are sent, or each SDK call is skipped by the null-safe calls. The other
 * interface methods complete without doing anything, or fall back to the interface defaults.
 */
package pl.draribex.foapp.data.source.analytics.gemius

import android.content.Context
import android.text.TextUtils

import com.gemius.sdk.stream.AdData
import com.gemius.sdk.stream.EventAdData
import com.gemius.sdk.stream.EventProgramData
import com.gemius.sdk.stream.Player
import com.gemius.sdk.stream.PlayerData
import com.gemius.sdk.stream.ProgramData

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.data.R
import pl.draribex.foapp.data.source.analytics.mapper.VideoDataMapper
import pl.draribex.foapp.data.source.analytics.mapper.VideoTechnicalDataMapper
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusInfoUseCase
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import pl.draribex.foapp.domain.utils.DateUtils

import timber.log.Timber

class GemiusStreamDelegate(
    private val context: Context,
    private val getGemiusInfoUseCase: GetGemiusInfoUseCase
) : AnalyticsDelegate {

    /**
     * Stays null until register finds Gemius info. Every SDK call goes through ?., so while it is
     * null those calls do nothing.
     */
    private var player: Player? = null
    /**
     * Sent as text with every program and ad event. If setProductForGemiusStream never ran,
     * Kotlin's nullable toString sends "null".
     */
    private var trackedProductId: Int? = null
    /**
     * Holds the last ad passed to newAd, so registerAd can tell a new ad from a repeat.
     */
    private var trackedAdId: String? = null

    companion object {
        private const val OFFSET_NOT_SET = -1
        /**
         * Gates addPlayerEvent only. START_AD and FINISH_AD are not in this set, so they reach
         * Gemius only through addAdEvent.
         */
        private val supportedEvents =
            setOf(
                EventType.START_PLAYING,
                EventType.PAUSE_PLAYING,
                EventType.STOP_PLAYING,
                EventType.BUFFERING_WHILE_PLAYING
            )
    }

    override fun register(): Completable {
        // fromAction is lazy, so nothing runs until the Completable is subscribed. subscribeOn
        // makes the Player get built on the Android main thread.
        return Completable.fromAction {
            // When the use case returns null, the error is logged and player keeps its previous
            // value.
            getGemiusInfoUseCase()?.let { gemiusInfo ->
                player = Player(
                    ResProvider.getString(R.string.app_name),
                    gemiusInfo.hitCollectorHost,
                    gemiusInfo.scriptIdentifier,
                    PlayerData()
                )

                player?.setContext(context)
                Timber.d("register: - GemiusPlayer has been initialized, with host = ${gemiusInfo.emitterHost} | gemiusId = ${gemiusInfo.scriptIdentifier}")
            } ?: Timber.e("register: - Error initializing Gemius Player, lack of GemiusInfo")
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The id is stored even when player is null, so later events still carry it.
     */
    override fun setProductForGemiusStream(item: PlaybackableItem) = Completable.fromAction {
        Timber.d("Registering program ${item.id}, ${item.title} to be tracked in Gemius.")
        trackedProductId = item.id

        // The program id is the item id as text, for example item 42 becomes "42".
        player?.newProgram(trackedProductId.toString(), item.toGemiusProgramData())
    }

    override fun addPlayerEvent(
        eventType: EventType,
        videoMetaData: VideoMetaData,
        technicalParameters: VideoTechnicalParameters,
        adParameters: VideoAdParameters
    ): Completable {
        // This check runs at call time, not on subscribe, and an unsupported event gets an already
        // completed Completable.
        if (!eventType.isSupportedByGemius()) {
            Timber.d("addPlayerEvent: - Player event $eventType not supported by Gemius Stream, skipped")
            return Completable.complete()
        }

        return Completable.fromAction {
            // The metadata map is appended after the technical map. On a shared key, plus keeps
            // the metadata value.
            eventType.toGemiusEventType()?.let { gemiusEventType ->
                sendPlayerEvent(
                    gemiusEventType,
                    VideoTechnicalDataMapper.toMap(technicalParameters)
                        .plus(VideoDataMapper.toMap(videoMetaData))
                )
            } ?: Timber.d("addPlayerEvent: - Gemius Player.EventType was $eventType - not supported for tracking, skipped")
        }
    }

    override fun addAdEvent(
        eventType: EventType,
        videoAdMetaData: VideoAdParameters,
        videoMetaData: VideoMetaData
    ): Completable {
        return Completable.fromAction {
            // Must run first, so that trackedAdId already holds this ad's id when adEvent reads it
            // below.
            registerAd(videoAdMetaData)

            val breakInfo: EventAdData = EventAdData().apply {
                // toInt keeps null as null, so a missing position or break size is passed to the
                // SDK as null.
                adPosition = videoAdMetaData.adPositionInBlock?.toInt()
                breakSize = videoAdMetaData.adBreakTotalAds?.toInt()
                isAutoPlay = true
                adDuration = videoAdMetaData.adInstanceDuration

                VideoDataMapper.toMap(videoMetaData).forEach {
                    // The !! throws on any null metadata value, and the Completable then fails
                    // with a NullPointerException.
                    addCustomParameter(it.key, it.value!!.toString())
                }
            }

            // Types that map to null send nothing, but the debug line below is still logged.
            eventType.toGemiusEventType()?.let { gemiusEventType ->
                player?.adEvent(
                    trackedProductId.toString(),
                    trackedAdId!!,
                    videoAdMetaData.adSlotStartPosition ?: OFFSET_NOT_SET,
                    gemiusEventType,
                    breakInfo
                )
            }

            Timber.d(
                "${eventType.toGemiusEventType()}, " +
                        "for advert ID: $trackedAdId, " +
                        " adType: ${videoAdMetaData.adType}" +
                        " for program ID: $trackedProductId, " +
                        "customParams: " +
                        "$videoAdMetaData"
            )
        }
    }

    private fun registerAd(videoAdMetaData: VideoAdParameters) {
        // Registers when no ad is tracked yet or the id has changed. For example, two events for
        // ad "A" call newAd once, and a following "B" calls it again.
        if (TextUtils.isEmpty(trackedAdId) || trackedAdId != videoAdMetaData.adId) {
            val adId = videoAdMetaData.adId
            trackedAdId = adId

            player?.let {
                val adData = AdData().apply {
                    setAdFormat(1)
                    setAdType(
                        videoAdMetaData.adType.toGemiusBreakType()
                    ) // In our project we use only standard VAST adType - SPOT | BREAK | PROMO
                    setDuration(videoAdMetaData.adInstanceDuration)
                }

                // The !! throws here when adId is null and a player exists.
                it.newAd(
                    adId!!, adData
                )
            } ?: Timber.d("Gemius Player doesn't exist, can't register an ad ID: $trackedAdId")

            Timber.d("registerAd - Registering an AD to be tracked, with ad ID: $trackedAdId")
        } else {
            Timber.d("This advert was already registered, no need to change it, ad ID: $trackedAdId")
        }
    }

    private fun sendPlayerEvent(
        gemiusEventType: Player.EventType,
        customParams: Map<String, Any?>
    ) {
        // The second argument is always 0 for program events.
        player?.programEvent(
            trackedProductId.toString(),
            0,
            gemiusEventType,
            EventProgramData().apply {
                for ((key, value) in customParams) {
                    // Unlike the ad path, a null value here becomes the text "null" instead of
                    // throwing.
                    addCustomParameter(key, value.toString())
                }
            }
        ) ?: Timber.d("sendPlayerEvent: Gemius player = null. Can't register the events on null player")

        Timber.d("sendPlayerEvent: $gemiusEventType, sent for program ID: $trackedProductId ")
    }

    /**
     * Ad start and finish reuse PLAY and STOP, so ads and programs share one event vocabulary.
     */
    private fun EventType.toGemiusEventType() =
        when (this) {
            EventType.START_PLAYING, EventType.START_AD -> Player.EventType.PLAY
            EventType.PAUSE_PLAYING -> Player.EventType.PAUSE
            EventType.STOP_PLAYING, EventType.FINISH_AD -> Player.EventType.STOP
            EventType.BUFFERING_WHILE_PLAYING -> Player.EventType.BUFFER

            else -> {
                Timber.d("EventType:  $this not supported by Gemius Stream, returning null.")
                null
            }
        }

    /**
     * Function maps PlaybackableItem into a format Gemius requires
     */
    private fun PlaybackableItem.toGemiusProgramData() = ProgramData().apply {
        this.name = VideoDataMapper.getTitleByType(this@toGemiusProgramData)

        // The cast throws ClassCastException for an item that is not a MediaDescriptionItem.
        duration = (this@toGemiusProgramData as MediaDescriptionItem).duration
        programType = ProgramData.ProgramType.VIDEO
        premiereDate = DateUtils.toGemiusStreamDate(this@toGemiusProgramData.since)
        series = this@toGemiusProgramData.getSeriesParamForGemius()

        // Same !! rule as for ad events: a null metadata value makes setProductForGemiusStream
        // fail.
        VideoDataMapper.toMap(VideoMetaData(this@toGemiusProgramData)).forEach {
            addCustomParameter(it.key, it.value!!.toString())
        }
    }

    /**
     * Only clips and episodes get a series value, and every other item leaves it null.
     */
    private fun PlaybackableItem.getSeriesParamForGemius() =
        when (this) {
            is Clip -> createSeriesParamFromClip(relatedProductTitle, relatedSeasonNumber, relatedItemType)
            is Episode -> createSeriesParamFromEpisode(serialTitle, seasonNumber)

            else -> null
        }

    private fun createSeriesParamFromClip(
        relatedProductTitle: String?,
        relatedSeasonNUmber: Int?,
        type: IxdaDorItem.Type
    ): String? {
        // A clip tied to a SERIAL gives just the title. A clip tied to a SEASON or EPISODE gets
        // the "title / season" form.
        return when (type) {
            IxdaDorItem.Type.SERIAL -> relatedProductTitle
            IxdaDorItem.Type.SEASON, IxdaDorItem.Type.EPISODE -> createSeriesParamFromEpisode(relatedProductTitle, relatedSeasonNUmber)

            // else none of the above - type is not SEASON | SERIAL | EPISODE, so this clip shouldn't have any series param
            else -> null
        }
    }

    /**
     * Builds "title / season label". A null title or season number shows up as the text "null".
     */
    private fun createSeriesParamFromEpisode(serialTitle: String?, seasonNumber: Int?) =
        "$serialTitle / ${getSeasonLabel(seasonNumber)}"

    private fun getSeasonLabel(seasonNumber: Int?) =
        ResProvider.getString(R.string.product_season_number).replace("%d", seasonNumber.toString())

    /**
     * Matching is case-sensitive. A null or unknown type gives null, which setAdType receives
     * unchanged.
     */
    private fun String?.toGemiusBreakType() = when (this) {
        "overlay" -> AdData.AdType.PROMO
        "pauseMidroll" -> AdData.AdType.BREAK
        "preroll", "postroll", "midroll" -> AdData.AdType.SPOT

        // all other types are not supported
        else -> null
    }

    /**
     * Login, logout, favourites, profile, sign-up and view events are accepted and ignored by this
     * delegate.
     */
    override fun addLoginEvent(loginData: LoginData): Completable {
        return Completable.complete()
    }

    override fun addLogoutEvent(): Completable {
        return Completable.complete()
    }

    override fun addVideoProgress(
        progress: Int,
        videoMetaData: VideoMetaData
    ): Completable {
        // Progress falls back to the AnalyticsDelegate default behaviour.
        return super.addVideoProgress(progress, videoMetaData)
    }

    override fun addToFavourites(videoMetaData: VideoMetaData): Completable {
        return Completable.complete()
    }

    override fun addChangeProfileEvent(previousProfile: Profile, currentProfile: Profile): Completable {
        return Completable.complete()
    }

    override fun addShowSignUpFormEvent(): Completable {
        return Completable.complete()
    }

    override fun addViewEvent(name: String, type: String): Completable {
        return Completable.complete()
    }

    override fun updatePushToken(token: String): Completable {
        return super.updatePushToken(token)
    }

    /**
     * Membership test against the four player events in supportedEvents.
     */
    private fun EventType.isSupportedByGemius() = supportedEvents.contains(this)
}
