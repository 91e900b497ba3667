/*
 * Passes a playable item to AnalyticsRepo to set the program for the Gemius stream, and returns
 * the repository's Completable unchanged.
 */
package pl.draribex.foapp.domain.interactor.analytics.player

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.repo.analytics.AnalyticsRepo

class SetProductForGemiusStreamUseCase (private val analyticsRepo: AnalyticsRepo){
    operator fun invoke(item: PlaybackableItem): Completable  = analyticsRepo.setProgramForGemiusStream(item)
}
