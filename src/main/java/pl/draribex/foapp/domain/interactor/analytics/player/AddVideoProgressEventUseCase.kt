/*
 * Forwards a playback progress value and its video metadata to AnalyticsRepo. The progress Int is
 * not range-checked here.
 */
package pl.draribex.foapp.domain.interactor.analytics.player

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class AddVideoProgressEventUseCase(private val analyticsRepo: AnalyticsRepo) {
    operator fun invoke(progress: Int, videoMetaData: VideoMetaData): Completable {
        return analyticsRepo.addVideoProgressEvent(progress, videoMetaData)
    }
}
