/*
 * Forwards an ad analytics event to AnalyticsRepo and returns the repository's Completable as is.
 * The event type, ad parameters and video metadata are passed straight through, with no checks or
 * changes here.
 */
package pl.draribex.foapp.domain.interactor.analytics.ads

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.parameters.VideoAdParameters
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddAdEventUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(
        eventType: EventType,
        videoAdParameters: VideoAdParameters,
        videoMetaData: VideoMetaData
    ): Completable {
        return analyticsRepo.addAdEvent(
            eventType,
            videoAdParameters,
            videoMetaData
        )
    }
}
