/*
 * Sends Gemius Audience page-view events, while all other AnalyticsDelegate overrides here return
 * a Completable that completes without doing anything. View events are built inside
 * Completable.fromAction, so nothing is sent until the Completable is subscribed.
 */
package pl.draribex.foapp.data.source.analytics.gemius

import android.content.Context
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent
import io.reactivex.Completable
import pl.draribex.foapp.data.source.analytics.mapper.ViewDataMapper
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusInfoUseCase
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.LoginData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.analytics.AnalyticsDelegate
import timber.log.Timber

internal class GemiusAudienceDelegate(private val context: Context, private val getGemiusInfo: GetGemiusInfoUseCase): AnalyticsDelegate {

    override fun addLoginEvent(loginData: LoginData): Completable {
        return Completable.complete()
    }

    override fun addLogoutEvent(): Completable {
        return Completable.complete()
    }

    override fun addPlayerEvent(
        eventType: EventType,
        videoMetaData: VideoMetaData,
        technicalParameters: VideoTechnicalParameters,
        adParameters: VideoAdParameters,
    ): Completable {
        return Completable.complete()
    }

    override fun addAdEvent(
        eventType: EventType,
        videoAdMetaData: VideoAdParameters,
        videoMetaData: VideoMetaData,
    ): Completable {
        return Completable.complete()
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

    /**
     * Failures inside the action reach the subscriber as onError of the returned Completable
     * instead of being thrown to the caller.
     */
    override fun addViewEvent(name: String, type: String): Completable = Completable.fromAction {
        // Views of type WATCH complete without sending anything.
        if (type == "WATCH") {
            return@fromAction
        }
        // Missing Gemius configuration fails the Completable with a RuntimeException.
        // Configuration with an empty host or script identifier only logs and completes.
        val gemiusInfo = getGemiusInfo() ?: throw RuntimeException("gemiusInfo == null - cannot send view event")
        if(gemiusInfo.hitCollectorHost.isNotEmpty() && gemiusInfo.scriptIdentifier.isNotEmpty()) {
            // Each view becomes a full page view tagged with the configured host and script
            // identifier, with the name and type mapped to extra parameters by ViewDataMapper.
            AudienceEvent(context).apply {
                hitCollectorHost = gemiusInfo.hitCollectorHost
                scriptIdentifier = gemiusInfo.scriptIdentifier
                eventType = BaseEvent.EventType.FULL_PAGEVIEW
                extraParameters = ViewDataMapper.getViewParametersToMap(name, type)
            }.sendEvent()
        } else {
            // Both values are logged so the message shows which one is empty.
            Timber.d("Gemius Audience is disabled (host=${gemiusInfo.hitCollectorHost} id=${gemiusInfo.scriptIdentifier}). Skipping send of view event.")
        }
    }
}
