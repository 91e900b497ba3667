/*
 * Forwards a player analytics event of any type to AnalyticsRepo. Unlike AddPlayerErrorUseCase, it
 * needs non-null technical parameters and leaves the metadata unchanged.
 */
package pl.draribex.foapp.domain.interactor.analytics.player

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.analytics.parameters.VideoTechnicalParameters
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddPlayerEventUseCase(private val analyticsRepo: AnalyticsRepo) {
    /**
     * When the caller passes no ad parameters, a fresh VideoAdParameters() instance is sent in
     * their place.
     */
    operator fun invoke(
        eventType: EventType,
        videoData: VideoMetaData,
        videoTechnicalParameters: VideoTechnicalParameters,
        adParameters: VideoAdParameters = VideoAdParameters()
    ): Completable {
        return analyticsRepo.addPlayerEvent(
            eventType,
            videoData,
            videoTechnicalParameters,
            adParameters
        )
    }
}
